package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;
import android.view.View;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): a native ad, whose view the app makes. */
public class NativeAd extends MimoAd {
    /**
     * Hands back an empty NativeAdData at once for any non-empty tag id, unlike the Mimo SDK,
     * which loads over the network.
     */
    public void loadAd(String tagId, NativeAdLoadListener listener) {
        if (TextUtils.isEmpty(tagId)) {
            listener.onAdLoadFailed(EMPTY_TAG_ID, EMPTY_TAG_ID_MESSAGE);
        } else {
            listener.onAdLoadSuccess(new NativeAdData());
        }
    }

    /** Shows the ad in the app's own view of it, whose click is the ad's click. */
    public void showAd(View adView, NativeAdInteractionListener listener) {
        adView.setOnClickListener(v -> listener.onAdClick());
        listener.onAdShow();
    }

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData data);

        void onAdLoadFailed(int code, String message);
    }

    public interface NativeAdInteractionListener {
        void onAdClick();

        void onAdShow();
    }
}
