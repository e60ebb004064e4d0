/*
 * A full-screen base that is also a RewardedAd. The inherited no-argument show, which always
 * fails, fills RewardedAd's show(), and subclasses supply the rest.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform;

import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdContext;
import com.velrizo.sdk.core.internal.module.runtime.api.rewarded.RewardedAd;

public abstract class BaseFullVideoAdapter extends BaseFullScreenAdapter implements RewardedAd {
    protected BaseFullVideoAdapter(AdContext adContext, AdConfig adConfig) {
        super(adContext, adConfig);
    }
}
