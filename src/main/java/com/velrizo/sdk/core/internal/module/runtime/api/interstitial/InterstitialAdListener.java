/*
 * App-side events of interstitial loading and showing. A load hands over a list, so one request
 * may yield several ads.
 */
package com.velrizo.sdk.core.internal.module.runtime.api.interstitial;

import com.velrizo.sdk.core.internal.module.runtime.api.AdListener;

import java.util.List;

public interface InterstitialAdListener extends AdListener {
    void onAdLoaded(List<InterstitialAd2> ads);

    void onAdVideoCached();

    void onAdShow();

    void onAdClicked();

    void onAdDismissed();

    void onAdVideoCompleted();
}
