/*
 * Tells whether a class can be loaded by name. Class.forName also runs the class's static
 * initialiser, and only ClassNotFoundException answers false.
 */
package com.velrizo.sdk.core.internal.ad.mediation.util;

public final class SdkUtils {
    private SdkUtils() {
    }

    public static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
