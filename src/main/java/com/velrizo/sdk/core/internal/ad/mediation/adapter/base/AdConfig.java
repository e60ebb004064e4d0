/*
 * Holds one placement's parameters as a Bundle that adapters read by the string keys of
 * AdSlotKeys. The Mimo ads read the app id and tag id from it, and ParamUtils reads the floor
 * price.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.base;

import android.os.Bundle;

/** One ad placement's parameters, under the keys of {@link AdSlotKeys}. */
public class AdConfig {
    public final Bundle params;

    public AdConfig(Bundle params) {
        this.params = params;
    }

    public static final class AdSlotKeys {
        /** For template ads: "2" (the default) makes the ad's view fill its container. */
        public static final String SLOT_FILL = "slot_fill";
        /**
         * The network's app id, used to start its SDK.
         */
        public static final String APP_ID = "app_id";
        /** The ad network's tag id. */
        public static final String AD_UNIT_ID = "ad_unit_id";
        /** The lowest bid price sent, an int. */
        public static final String FLOOR_PRICE = "floor_price";

        private AdSlotKeys() {
        }
    }
}
