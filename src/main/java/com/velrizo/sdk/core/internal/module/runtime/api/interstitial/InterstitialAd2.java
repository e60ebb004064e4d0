/*
 * An interstitial the app can show, with or without an Activity, and then destroy.
 */
package com.velrizo.sdk.core.internal.module.runtime.api.interstitial;

import android.app.Activity;

public interface InterstitialAd2 {
    void show();

    void show(Activity activity);

    void destroy();
}
