/*
 * Loads a Mimo template ad once the SDK starts and shows it into the container at the size Mimo
 * gives it; MimoSlotFillTemplateAd builds on it to fill the container. Start and load failures
 * both reach the load listener made from the load callback.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.template;

import android.app.Activity;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.MimoAdBase;
import com.velrizo.sdk.mimo.adapter.ListenerProxyFactory;

/** A Mimo template ad, shown into the container at its own size. */
public class MimoTemplateAd extends MimoAdBase {
    private TemplateAd templateAd;

    public MimoTemplateAd(AdContext context, AdConfig config) {
        super(context, config);
    }

    @Override
    public void load(Object callback) {
        TemplateAd.TemplateAdLoadListener listener = ListenerProxyFactory.getInstance().templateLoadListener(callback);
        startThenLoad(tagId -> {
            templateAd = new TemplateAd();
            templateAd.loadAd(tagId, listener);
        }, listener::onAdLoadFailed);
    }

    @Override
    public void show(Activity activity, ViewGroup container, Object callback) {
        // templateAd is null until a start has succeeded, so show needs a finished load. The
        // interaction listener is made fresh from this call's callback.
        templateAd.showAd(container, ListenerProxyFactory.getInstance().templateInteractionListener(callback));
    }

    @Override
    public void destroy() {
        if (templateAd != null) {
            templateAd.destroy();
        }
    }
}
