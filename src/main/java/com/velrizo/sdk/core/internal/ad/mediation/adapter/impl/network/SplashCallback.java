/*
 * The core's side of a splash ad: the loaded ad or an error, then its exposure, clicks and
 * dismissal.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;

public interface SplashCallback {
    void onAdLoaded(Object ad);

    void onAdError(AdError2 error);

    void onAdExposed();

    void onAdClicked();

    void onAdDismissed();
}
