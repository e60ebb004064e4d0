/*
 * Writes debug lines to Android's log, under the fixed AdMediation tag or under a caller's own
 * tag.
 */
package com.velrizo.sdk.core.internal.ad.mediation.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "AdMediation";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
