/*
 * Loads a Mimo splash ad after the SDK starts and shows it into the container. One listener, made
 * from the load callback, receives start failures, load results and every later splash event. That
 * is why show passes no listener of its own and makes no use of its activity or callback.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.SplashAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.MimoAdBase;
import com.velrizo.sdk.mimo.adapter.ListenerProxyFactory;

/** A Mimo splash ad, shown into the container; its events go to the callback given at its load. */
public class MimoSplashAd extends MimoAdBase {
    private SplashAd splashAd;

    public MimoSplashAd(AdContext context, AdConfig config) {
        super(context, config);
    }

    @Override
    public void load(Object callback) {
        SplashAd.SplashAdListener listener = ListenerProxyFactory.getInstance().splashListener(callback);
        startThenLoad(tagId -> {
            splashAd = new SplashAd();
            splashAd.loadAd(tagId, listener);
        }, listener::onAdLoadFailed);
    }

    @Override
    public void show(Activity activity, ViewGroup container, Object callback) {
        // splashAd is null until the start succeeds, so show must follow a load.
        splashAd.showAd(container);
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
