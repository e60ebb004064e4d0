/*
 * Bundles what one ad needs: the Android context, and the listener that hears its errors. It also
 * holds the user's info, the report target and source id that AdTracker logs, and bid info whose
 * payload may be null.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.base;

import android.content.Context;

import com.velrizo.sdk.core.internal.module.runtime.api.AdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.user.UserInfo;

/** What the app hands to one ad: where it runs, who hears of it and where its reports go. */
public class AdContext {
    public final Context context;
    public final AdListener listener;
    public final UserInfo userInfo;
    public final String reportTarget;
    public final String sourceId;
    public final BidInfo bidInfo;

    public AdContext(Context context, AdListener listener, UserInfo userInfo, String reportTarget, String sourceId,
            BidInfo bidInfo) {
        this.context = context;
        this.listener = listener;
        this.userInfo = userInfo;
        this.reportTarget = reportTarget;
        this.sourceId = sourceId;
        this.bidInfo = bidInfo;
    }

    public static class BidInfo {
        /**
         * The array is held as given, so changes made by its owner show through getPayload.
         */
        private final byte[] payload;

        /** @param payload the bid's payload, or null when the ad came without one */
        public BidInfo(byte[] payload) {
            this.payload = payload;
        }

        public byte[] getPayload() {
            return payload;
        }
    }
}
