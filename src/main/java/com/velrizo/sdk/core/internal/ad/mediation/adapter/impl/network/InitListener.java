/*
 * Hears how a network SDK start ended; MimoAdBase loads only on complete.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

public interface InitListener {
    void onInitComplete();

    void onInitError();
}
