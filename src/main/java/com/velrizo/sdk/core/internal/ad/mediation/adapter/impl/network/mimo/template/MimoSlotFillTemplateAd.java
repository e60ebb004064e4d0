/*
 * A template ad whose show first lets MimoTemplateAd add the ad's view, then sets every child of
 * the container to MATCH_PARENT in both directions.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo.template;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;

/** A Mimo template ad whose view fills the container. */
public class MimoSlotFillTemplateAd extends MimoTemplateAd {
    public MimoSlotFillTemplateAd(AdContext context, AdConfig config) {
        super(context, config);
    }

    @Override
    public void show(Activity activity, ViewGroup container, Object callback) {
        super.show(activity, container, callback);
        // Every child is resized, including any the container held before the show, so the
        // container should hold only the ad.
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Setting the params again makes the view lay itself out with the new size.
            view.setLayoutParams(params);
        }
    }
}
