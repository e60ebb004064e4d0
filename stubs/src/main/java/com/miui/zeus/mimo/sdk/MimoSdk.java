package com.miui.zeus.mimo.sdk;

import android.content.Context;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): its start. */
public final class MimoSdk {
    private MimoSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, InitCallback callback) {
        if (context == null) {
            callback.fail(-1, "context is null");
        } else {
            callback.success();
        }
    }

    /** The stand-in serves the same placeholder either way. */
    public static void setPersonalizedAdEnabled(boolean enabled) {
    }
}
