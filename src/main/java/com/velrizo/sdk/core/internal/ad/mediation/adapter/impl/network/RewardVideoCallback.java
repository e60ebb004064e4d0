/*
 * The core's side of a reward video. Unlike the other formats, its load event carries no ad, and
 * the reward and the video's end come as separate events.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;

public interface RewardVideoCallback {
    void onAdLoaded();

    void onAdVideoCached();

    void onAdError(AdError2 error);

    void onAdClicked();

    void onAdExposed();

    void onAdDismissed();

    void onReward();

    void onVideoComplete();
}
