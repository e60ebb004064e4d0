/*
 * One placement's configuration, all fixed at construction: slot values read by key, whether the
 * placement is enabled, its priority, the network SDK id and the network placement id. AdTracker
 * logs the SDK id and placement id with each event.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.base;

import java.util.Map;

/** One ad placement's configuration: its slot values and where it stands in the mediation. */
public class AdConfig {
    public final SlotConfig slotConfig;
    private final boolean enabled;
    private final int priority;
    private final String sdkId;
    private final String placementId;

    public AdConfig(Map<String, String> slotValues, boolean enabled, int priority, String sdkId, String placementId) {
        // The map is kept as given, so later changes to it show through getSlotValue.
        this.slotConfig = new SlotConfig(slotValues);
        this.enabled = enabled;
        this.priority = priority;
        this.sdkId = sdkId;
        this.placementId = placementId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPriority() {
        return priority;
    }

    public String getSdkId() {
        return sdkId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public static class SlotConfig {
        private final Map<String, String> values;

        SlotConfig(Map<String, String> values) {
            this.values = values;
        }

        public String getSlotValue(String key) {
            // Gives null for a key the map lacks.
            return values.get(key);
        }
    }

    /**
     * Keys for getSlotValue. The mediation app id and name match what SdkConfigHelper.initConfig
     * takes.
     */
    public static final class AdSlotKeys {
        public static final String AD_UNIT_ID = "ad_unit_id";
        public static final String MEDIATION_APP_ID = "mediation_app_id";
        public static final String MEDIATION_APP_NAME = "mediation_app_name";

        private AdSlotKeys() {
        }
    }
}
