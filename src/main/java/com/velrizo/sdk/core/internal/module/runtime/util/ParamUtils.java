/*
 * Builds the JSON text of the slot custom data for the mediation SDK; the class only holds a
 * static helper and cannot be created.
 */
package com.velrizo.sdk.core.internal.module.runtime.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class ParamUtils {
    private ParamUtils() {
    }

    /** The app id and ad unit id as one JSON object text, sent to the mediation SDK as slot custom data. */
    public static String encode(String appId, String adUnitId) {
        Map<String, String> values = new HashMap<>();
        values.put("app_id", appId);
        values.put("ad_unit_id", adUnitId);
        // With app "a" and unit "u" the text holds two string fields, app_id "a" and ad_unit_id
        // "u".
        return new JSONObject(values).toString();
    }
}
