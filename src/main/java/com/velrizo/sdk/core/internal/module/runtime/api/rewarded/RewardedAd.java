/*
 * A rewarded ad the app can show, with or without an Activity, and then destroy.
 */
package com.velrizo.sdk.core.internal.module.runtime.api.rewarded;

import android.app.Activity;

public interface RewardedAd {
    void show();

    void show(Activity activity);

    void destroy();
}
