package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;
import android.view.ViewGroup;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): a template ad, drawn by the network into the app's container. */
public class TemplateAd extends MimoAd {
    /**
     * Answers before returning for any non-empty tag id, unlike the Mimo SDK, which loads over the
     * network.
     */
    public void loadAd(String tagId, TemplateAdLoadListener listener) {
        if (TextUtils.isEmpty(tagId)) {
            listener.onAdLoadFailed(EMPTY_TAG_ID, EMPTY_TAG_ID_MESSAGE);
        } else {
            listener.onAdLoaded();
        }
    }

    public void showAd(ViewGroup container, TemplateAdInteractionListener listener) {
        addPlaceholder(container, listener::onAdClick);
        listener.onAdShow();
    }

    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int code, String message);
    }

    public interface TemplateAdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdDismissed();

        void onAdRenderFailed(int code, String message);
    }
}
