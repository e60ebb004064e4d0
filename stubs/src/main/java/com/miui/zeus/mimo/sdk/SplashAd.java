package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;
import android.view.ViewGroup;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): a splash ad, whose events all go to the listener given at its load. */
public class SplashAd extends MimoAd {
    private SplashAdListener listener;

    /**
     * Answers before returning for any non-empty tag id, unlike the Mimo SDK, which loads over the
     * network.
     */
    public void loadAd(String tagId, SplashAdListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(tagId)) {
            listener.onAdLoadFailed(EMPTY_TAG_ID, EMPTY_TAG_ID_MESSAGE);
        } else {
            listener.onAdLoaded();
        }
    }

    public void showAd(ViewGroup container) {
        addPlaceholder(container, listener::onAdClick);
        listener.onAdShow();
    }

    public interface SplashAdListener {
        void onAdLoaded();

        void onAdLoadFailed(int code, String message);

        void onAdShow();

        void onAdClick();

        void onAdDismissed();
    }
}
