/*
 * Hears a native ad's clicks and shows, each naming the ad.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

public interface NativeInteractionCallback {
    void onAdClick(Object ad);

    void onAdShow(Object ad);
}
