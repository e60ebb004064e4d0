/*
 * Loads a Mimo banner once the SDK has started, then shows it into the given container. The core's
 * callback is wrapped into a Mimo load listener before the start, so a start failure and a load
 * failure reach the same listener. A second wrapper is made at show time for the banner's
 * interaction events.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.MimoAdBase;
import com.velrizo.sdk.mimo.adapter.ListenerProxyFactory;

/** A Mimo banner ad, shown into the container. */
public class MimoBannerAd extends MimoAdBase {
    private BannerAd bannerAd;

    public MimoBannerAd(AdContext context, AdConfig config) {
        super(context, config);
    }

    @Override
    public void load(Object callback) {
        BannerAd.BannerLoadListener listener = ListenerProxyFactory.getInstance().bannerLoadListener(callback);
        startThenLoad(tagId -> {
            bannerAd = new BannerAd();
            bannerAd.loadAd(tagId, listener);
        }, listener::onAdLoadFailed);
    }

    @Override
    public void show(Activity activity, ViewGroup container, Object callback) {
        // bannerAd is set only after a successful start, so show needs a finished load.
        bannerAd.showAd(container, ListenerProxyFactory.getInstance().bannerInteractionListener(callback));
    }

    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
