/*
 * Static reporters, each of which writes its arguments as one debug log line under the
 * AdEventReporter tag. Arrays are printed with Arrays.toString, so a null array shows as null and
 * a byte payload as its signed values.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.base;

import com.velrizo.sdk.core.internal.module.runtime.util.Logger;

import java.util.Arrays;

/** Reports what an ad's show and clicks carry, each as one line to the log. */
public final class AdEventReporter {
    private static final String TAG = "AdEventReporter";

    private AdEventReporter() {
    }

    public static void reportShow(String target, Object[] extras, String sourceId, int priority) {
        Logger.log(TAG, "show: target = " + target + ", extras = " + Arrays.toString(extras)
                + ", source = " + sourceId + ", priority = " + priority);
    }

    public static void reportAdInfo(String target, String sdkId, String placementId) {
        Logger.log(TAG, "ad info: target = " + target + ", sdk = " + sdkId + ", placement = " + placementId);
    }

    public static void reportPayload(String target, byte[] payload) {
        Logger.log(TAG, "payload: target = " + target + ", payload = " + Arrays.toString(payload));
    }

    /**
     * atShow and flag are logged exactly as given; nothing here reads them.
     */
    public static void reportExtras(Object[] extras, boolean atShow, boolean flag) {
        Logger.log(TAG, "extras: " + Arrays.toString(extras) + ", at show = " + atShow + ", flag = " + flag);
    }

    public static void reportExtrasEvent(Object[] extras, int event) {
        Logger.log(TAG, "extras event " + event + ": " + Arrays.toString(extras));
    }
}
