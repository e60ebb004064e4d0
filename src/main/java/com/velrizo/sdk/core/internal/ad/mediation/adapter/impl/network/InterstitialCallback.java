/*
 * The core's side of an interstitial ad: the load result, a separate video-cached step, and each
 * later step of its show until dismissal or the end of the video.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;

public interface InterstitialCallback {
    void onAdLoaded(Object ad);

    void onAdVideoCached();

    void onAdError(AdError2 error);

    void onAdClicked();

    void onAdShow();

    void onAdExposed();

    void onAdDismissed();

    void onAdVideoCompleted();
}
