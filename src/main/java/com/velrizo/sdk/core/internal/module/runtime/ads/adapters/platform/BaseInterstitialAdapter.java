/*
 * A full-screen base that is also an InterstitialAd2. The inherited no-argument show, which always
 * fails, fills that interface's show(), and subclasses supply the rest.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform;

import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdContext;
import com.velrizo.sdk.core.internal.module.runtime.api.interstitial.InterstitialAd2;

public abstract class BaseInterstitialAdapter extends BaseFullScreenAdapter implements InterstitialAd2 {
    protected BaseInterstitialAdapter(AdContext adContext, AdConfig adConfig) {
        super(adContext, adConfig);
    }
}
