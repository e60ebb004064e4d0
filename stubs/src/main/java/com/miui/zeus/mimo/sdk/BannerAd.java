package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;
import android.view.ViewGroup;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): a banner ad. */
public class BannerAd extends MimoAd {
    /**
     * Calls the listener before returning and accepts any non-empty tag id, unlike the Mimo SDK,
     * which answers after a network request.
     */
    public void loadAd(String tagId, BannerLoadListener listener) {
        if (TextUtils.isEmpty(tagId)) {
            listener.onAdLoadFailed(EMPTY_TAG_ID, EMPTY_TAG_ID_MESSAGE);
        } else {
            listener.onBannerAdLoadSuccess();
        }
    }

    public void showAd(ViewGroup container, BannerInteractionListener listener) {
        addPlaceholder(container, listener::onAdClick);
        listener.onAdShow();
    }

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int code, String message);
    }

    public interface BannerInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int code, String message);
    }
}
