/*
 * Holds an error code and message that a network ad hands to the core's callbacks.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.base;

public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
