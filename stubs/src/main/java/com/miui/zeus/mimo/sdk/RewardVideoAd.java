package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.text.TextUtils;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): a reward video ad. */
public class RewardVideoAd extends MimoAd {
    /**
     * Answers before returning for any non-empty tag id, unlike the Mimo SDK, which loads over the
     * network.
     */
    public void loadAd(String tagId, RewardVideoLoadListener listener) {
        if (TextUtils.isEmpty(tagId)) {
            listener.onAdLoadFailed(EMPTY_TAG_ID, EMPTY_TAG_ID_MESSAGE);
        } else {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    /**
     * Plays nothing and never fires onReward or onVideoComplete, unlike the Mimo SDK, which plays
     * the video.
     */
    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        listener.onAdPresent();
    }

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String message);
    }

    public interface RewardVideoInteractionListener {
        void onAdFailed(String message);

        void onAdClick();

        void onAdPresent();

        void onAdDismissed();

        void onReward();

        void onVideoComplete();

        void onPicAdEnd();
    }
}
