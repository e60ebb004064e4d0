package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.text.TextUtils;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): an interstitial ad. */
public class InterstitialAd extends MimoAd {
    /**
     * Both success callbacks fire before returning for any non-empty tag id, unlike the Mimo SDK,
     * which loads over the network.
     */
    public void loadAd(String tagId, InterstitialAdLoadListener listener) {
        if (TextUtils.isEmpty(tagId)) {
            listener.onAdLoadFailed(EMPTY_TAG_ID, EMPTY_TAG_ID_MESSAGE);
        } else {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    /**
     * Draws nothing and ignores the activity; only onAdShow fires, unlike the Mimo SDK, which
     * displays the interstitial.
     */
    public void showAd(Activity activity, InterstitialAdInteractionListener listener) {
        listener.onAdShow();
    }

    public interface InterstitialAdLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String message);
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onRenderFail(int code, String message);

        void onVideoEnd();
    }
}
