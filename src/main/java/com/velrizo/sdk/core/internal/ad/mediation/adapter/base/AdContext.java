/*
 * Carries the Android Context that a network SDK is started with.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.base;

import android.content.Context;

public class AdContext {
    public final Context context;

    public AdContext(Context context) {
        this.context = context;
    }
}
