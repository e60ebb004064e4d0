/*
 * Loads a Mimo native ad once the SDK starts. show binds the ad into the container, which is the
 * app's view of it, with an interaction listener wrapped from the show callback. Start and load
 * failures both reach the load listener made from the load callback.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.display;

import android.app.Activity;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.MimoAdBase;
import com.velrizo.sdk.mimo.adapter.ListenerProxyFactory;

/** A Mimo native ad: the container is the app's view of the ad. */
public class MimoNativeAd extends MimoAdBase {
    private NativeAd nativeAd;

    public MimoNativeAd(AdContext context, AdConfig config) {
        super(context, config);
    }

    @Override
    public void load(Object callback) {
        NativeAd.NativeAdLoadListener listener = ListenerProxyFactory.getInstance().nativeLoadListener(callback);
        startThenLoad(tagId -> {
            nativeAd = new NativeAd();
            nativeAd.loadAd(tagId, listener);
        }, listener::onAdLoadFailed);
    }

    @Override
    public void show(Activity activity, ViewGroup container, Object callback) {
        // nativeAd is null until a start has succeeded, so call show only after a load.
        nativeAd.showAd(container, ListenerProxyFactory.getInstance().nativeInteractionListener(callback));
    }

    @Override
    public void destroy() {
        // The null check covers a destroy after a failed start, or one with no load at all.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
