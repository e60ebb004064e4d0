/*
 * Loads a Mimo interstitial after the SDK starts and shows it on the given activity; the container
 * plays no part. The load listener made from the core's callback gets both start and load
 * failures, and show wraps its own callback into an interaction listener.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.display;

import android.app.Activity;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.MimoAdBase;
import com.velrizo.sdk.mimo.adapter.ListenerProxyFactory;

/** A Mimo interstitial ad, shown on the activity. */
public class MimoInterstitialAd extends MimoAdBase {
    private InterstitialAd interstitialAd;

    public MimoInterstitialAd(AdContext context, AdConfig config) {
        super(context, config);
    }

    @Override
    public void load(Object callback) {
        InterstitialAd.InterstitialAdLoadListener listener = ListenerProxyFactory.getInstance().interstitialLoadListener(callback);
        startThenLoad(tagId -> {
            interstitialAd = new InterstitialAd();
            interstitialAd.loadAd(tagId, listener);
        }, listener::onAdLoadFailed);
    }

    @Override
    public void show(Activity activity, ViewGroup container, Object callback) {
        // interstitialAd stays null until the SDK start succeeds, so show must follow a load.
        interstitialAd.showAd(activity, ListenerProxyFactory.getInstance().interstitialInteractionListener(callback));
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
