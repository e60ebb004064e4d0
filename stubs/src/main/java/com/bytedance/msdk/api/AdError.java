package com.bytedance.msdk.api;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): an error of a load or a show. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
