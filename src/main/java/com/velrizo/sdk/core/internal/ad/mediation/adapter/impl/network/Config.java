/*
 * Holds one static, mutable setting that any class in the process can read and write directly.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

public final class Config {
    /** Personalised ads: 1 on, 0 off, -1 left as the network has them. */
    public static int personalizedAdState = -1;

    private Config() {
    }
}
