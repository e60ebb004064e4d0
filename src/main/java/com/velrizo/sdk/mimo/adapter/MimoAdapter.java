/*
 * Plugs the Mimo network into the mediation layer. It reports whether the Mimo SDK is present and
 * builds a new Mimo-specific ad wrapper for each requested format from the given context and
 * config. For templates, the slot-fill setting picks between two implementations.
 */
package com.velrizo.sdk.mimo.adapter;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdAdapterBase;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdapterBase;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.banner.MimoBannerAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.display.MimoInterstitialAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.display.MimoNativeAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.reward.MimoRewardVideoAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.splash.MimoSplashAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.template.MimoSlotFillTemplateAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.template.MimoTemplateAd;
import com.velrizo.sdk.core.internal.ad.mediation.util.Logger;
import com.velrizo.sdk.core.internal.ad.mediation.util.SdkUtils;

public class MimoAdapter extends AdapterBase {

    /**
     * Checks for the SDK entry class by name, so the adapter reports unavailable when the Mimo SDK
     * is not on the classpath.
     */
    @Override
    public boolean isAvailable() {
        return SdkUtils.classExists("com.miui.zeus.mimo.sdk.MimoSdk");
    }

    /**
     * Each create call returns a new wrapper; nothing is cached or shared between requests.
     */
    @Override
    public AdAdapterBase createBannerAd(AdContext context, AdConfig config) {
        return new MimoBannerAd(context, config);
    }

    @Override
    public AdAdapterBase createInterstitialAd(AdContext context, AdConfig config) {
        return new MimoInterstitialAd(context, config);
    }

    @Override
    public AdAdapterBase createTemplateAd(AdContext context, AdConfig config) {
        // A missing slot-fill key defaults to "2".
        String fill = config.params.getString(AdConfig.AdSlotKeys.SLOT_FILL, "2");
        Logger.logWithTag("XMHTAG", "slotFill is " + fill);
        // "2", compared case-insensitively, selects the slot-fill template; any other value, such
        // as "1", selects the plain template.
        if (fill.equalsIgnoreCase("2")) {
            return new MimoSlotFillTemplateAd(context, config);
        } else {
            return new MimoTemplateAd(context, config);
        }
    }

    @Override
    public AdAdapterBase createNativeAd(AdContext context, AdConfig config) {
        return new MimoNativeAd(context, config);
    }

    @Override
    public AdAdapterBase createRewardVideoAd(AdContext context, AdConfig config) {
        return new MimoRewardVideoAd(context, config);
    }

    @Override
    public AdAdapterBase createSplashAd(AdContext context, AdConfig config) {
        return new MimoSplashAd(context, config);
    }
}
