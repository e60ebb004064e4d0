/*
 * App-side events of a rewarded ad. Loading gives a list of ads, and errors come through the
 * inherited onError.
 */
package com.velrizo.sdk.core.internal.module.runtime.api.rewarded;

import com.velrizo.sdk.core.internal.module.runtime.api.AdListener;

import java.util.List;

public interface RewardedAdListener extends AdListener {
    void onAdLoaded(List<RewardedAd> ads);

    void onAdVideoCached();

    void onAdShow();

    void onAdClicked();

    void onAdDismissed();

    void onAdVideoCompleted();
}
