/*
 * Finds the Activity behind a Context by following getBaseContext through its wrappers.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class AdActivityUtils {
    private AdActivityUtils() {
    }

    /** The Activity itself, or the one found by unwrapping ContextWrappers; else null. */
    public static Activity findActivity(Context context) {
        // A context that is not a wrapper ends the walk with null, and a null context gives null
        // at once.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
