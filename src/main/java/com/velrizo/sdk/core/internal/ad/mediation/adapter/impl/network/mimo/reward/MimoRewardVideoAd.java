/*
 * Loads a Mimo reward video after the SDK starts and shows it on the given activity; the container
 * plays no part. The load listener wrapped from the core's callback receives both start and load
 * failures, while show wraps its own callback for the playback, reward and close events.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.reward;

import android.app.Activity;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.MimoAdBase;
import com.velrizo.sdk.mimo.adapter.ListenerProxyFactory;

/** A Mimo reward video ad, shown on the activity. */
public class MimoRewardVideoAd extends MimoAdBase {
    private RewardVideoAd rewardVideoAd;

    public MimoRewardVideoAd(AdContext context, AdConfig config) {
        super(context, config);
    }

    @Override
    public void load(Object callback) {
        RewardVideoAd.RewardVideoLoadListener listener = ListenerProxyFactory.getInstance().rewardVideoLoadListener(callback);
        startThenLoad(tagId -> {
            rewardVideoAd = new RewardVideoAd();
            rewardVideoAd.loadAd(tagId, listener);
        }, listener::onAdLoadFailed);
    }

    @Override
    public void show(Activity activity, ViewGroup container, Object callback) {
        // rewardVideoAd is null until the start succeeds, so show must follow a load.
        rewardVideoAd.showAd(activity, ListenerProxyFactory.getInstance().rewardVideoInteractionListener(callback));
    }

    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }
}
