/*
 * A single shared instance, created when the class loads, whose name for the mediation SDK is the
 * constant msdk.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform.msdk;

public final class SdkRegistry {
    private static final SdkRegistry INSTANCE = new SdkRegistry();

    private SdkRegistry() {
    }

    public static SdkRegistry getInstance() {
        return INSTANCE;
    }

    /** The mediation SDK's name. */
    public String getSdkName() {
        return "msdk";
    }
}
