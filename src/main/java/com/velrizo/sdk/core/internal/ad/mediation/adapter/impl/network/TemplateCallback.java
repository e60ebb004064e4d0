/*
 * The core's side of a template ad. Each show-time event names the ad, and a render failure is
 * reported apart from a load error.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;

public interface TemplateCallback {
    void onAdLoaded(Object ad);

    void onAdError(AdError2 error);

    void onAdClick(Object ad);

    void onAdShow(Object ad);

    void onAdDismissed(Object ad);

    void onRenderFailed(Object ad, AdError2 error);
}
