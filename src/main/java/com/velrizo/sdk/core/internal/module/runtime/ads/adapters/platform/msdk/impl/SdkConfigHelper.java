/*
 * Starts GMMediationAdSdk at most once per process, however many threads call initConfig. It also
 * turns a ConfigLoadListener into the SDK's config callback. Later calls with another id or name
 * are ignored.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform.msdk.impl;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/** Starts the mediation SDK and tells the adapters when its config has loaded. */
public final class SdkConfigHelper {
    private static final AtomicBoolean started = new AtomicBoolean();

    private SdkConfigHelper() {
    }

    public interface ConfigLoadListener {
        void configLoad();
    }

    public static GMSettingConfigCallback createCallback(ConfigLoadListener listener) {
        // The method reference compiles because GMSettingConfigCallback has a single abstract
        // method that configLoad can stand for.
        return listener::configLoad;
    }

    /** Starts the mediation SDK with the app's id and name on the first call only. */
    public static void initConfig(Context context, String appId, String appName) {
        // compareAndSet lets just one caller through. If initialize then throws, the flag stays
        // set and no later call retries.
        if (started.compareAndSet(false, true)) {
            GMMediationAdSdk.initialize(context, appId, appName);
        }
    }
}
