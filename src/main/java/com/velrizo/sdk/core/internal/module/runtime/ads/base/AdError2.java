/*
 * An error code and message. toString joins them with a space, so the no-Activity error prints as
 * 2001002009 Activity is not available!
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.base;

public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
