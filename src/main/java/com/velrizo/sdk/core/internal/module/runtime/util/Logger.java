/*
 * Writes one debug line to Android's log under the caller's tag.
 */
package com.velrizo.sdk.core.internal.module.runtime.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
