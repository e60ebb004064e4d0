/*
 * A network adapter reports through isAvailable whether it can be used. It builds one
 * AdAdapterBase per format from the same context and config, and each returned ad then runs its
 * own load, show and destroy.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.base;

/** An ad network's adapter: it makes the network's ad of each format. */
public abstract class AdapterBase {
    public abstract boolean isAvailable();

    public abstract AdAdapterBase createBannerAd(AdContext context, AdConfig config);

    public abstract AdAdapterBase createInterstitialAd(AdContext context, AdConfig config);

    public abstract AdAdapterBase createTemplateAd(AdContext context, AdConfig config);

    public abstract AdAdapterBase createNativeAd(AdContext context, AdConfig config);

    public abstract AdAdapterBase createRewardVideoAd(AdContext context, AdConfig config);

    public abstract AdAdapterBase createSplashAd(AdContext context, AdConfig config);
}
