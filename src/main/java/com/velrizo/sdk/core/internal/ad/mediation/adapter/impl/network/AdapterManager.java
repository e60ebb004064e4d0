/*
 * Writes the price into the given bid notice map under "price" and logs it. The map is changed in
 * place, so the caller sees the price, and any earlier price is overwritten.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.util.Logger;

import java.util.Map;

/** Sends a network's bid price with the bid notice. */
public class AdapterManager {
    public void send(Map<String, Object> bidNotice, int price, AdConfig config) {
        bidNotice.put("price", price);
        Logger.log("send price " + price);
    }
}
