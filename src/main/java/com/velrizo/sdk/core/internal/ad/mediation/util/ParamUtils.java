/*
 * Compares a bid price with the placement's floor. For example, a floor of 100 passes 100 and 150
 * but not 99.
 */
package com.velrizo.sdk.core.internal.ad.mediation.util;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;

public final class ParamUtils {
    private ParamUtils() {
    }

    /** True when the price is at least the config's floor price, 0 when it has none. */
    public static boolean checkPrice(AdConfig config, int price) {
        return price >= config.params.getInt(AdConfig.AdSlotKeys.FLOOR_PRICE, 0);
    }
}
