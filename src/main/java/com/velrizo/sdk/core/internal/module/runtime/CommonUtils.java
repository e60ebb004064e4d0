/*
 * Makes the one-slot array that AdTracker.track fills with a first click time.
 */
package com.velrizo.sdk.core.internal.module.runtime;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** One ad's extra report info: slot 0 holds the time of its first tracked click. */
    public static Object[] createExtras() {
        return new Object[1];
    }
}
