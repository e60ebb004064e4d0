/*
 * Gets a native load's result: a list that may hold several ads, or one error.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;

import java.util.List;

public interface NativeLoadCallback {
    void onAdLoaded(List<?> ads);

    void onAdError(AdError2 error);
}
