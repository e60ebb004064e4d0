/*
 * Builds one report per instance: chained calls set the event and error, then report logs them
 * with the context's target and source and the config's SDK and placement ids. A fresh tracker
 * starts at event 0 with no error, so a report made without event() reads as an error event.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.base;

import com.velrizo.sdk.core.internal.module.runtime.util.Logger;

/** Reports one event of one ad: 0 error, 1 show, 2 close, 3 click, 5 loaded, 6 requested. */
public class AdTracker {
    private static final String TAG = "AdTracker";
    private final AdContext adContext;
    private final AdConfig adConfig;
    private int event;
    private AdError2 error;

    public AdTracker(AdContext adContext, AdConfig adConfig) {
        this.adContext = adContext;
        this.adConfig = adConfig;
    }

    public AdTracker event(int event) {
        this.event = event;
        return this;
    }

    public AdTracker error(AdError2 error) {
        this.error = error;
        return this;
    }

    /**
     * Makes this a click event. True only for the first click of these extras: its time, or the current time when
     * time is 0, is kept in slot 0, and a repeat click answers false.
     */
    public boolean track(AdConfig config, Object view, long time, Object[] extras) {
        // The event is set before the repeat check, so a later report logs a click even when this
        // answers false.
        event = 3;
        if (extras[0] != null) {
            return false;
        }
        // For example, time 0 stores the current millis and time 1500 stores 1500, boxed as a
        // Long.
        extras[0] = time != 0 ? time : System.currentTimeMillis();
        return true;
    }

    public void report() {
        Logger.log(TAG, "target = " + adContext.reportTarget + ", source = " + adContext.sourceId
                + ", sdk = " + adConfig.getSdkId() + ", placement = " + adConfig.getPlacementId()
                + ", event = " + event + ", error = " + error);
    }
}
