/*
 * Queues a runnable on a handler of the main looper, so it runs later on the UI thread, even when
 * posted from that thread.
 */
package com.velrizo.sdk.core.internal.ad.mediation.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
