/*
 * Shared base of the full-screen adapters. Each keeps its context and config, and a failed show is
 * tracked as event 0 through AdTracker before the app's listener hears of it. A successful show is
 * reported as event 1 by trackShow. The no-argument show always fails, since only show(Activity)
 * can display.
 */
package com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform;

import android.app.Activity;

import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdContext;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdError2;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdTracker;

import java.util.HashMap;
import java.util.Map;

/** What the full-screen video and interstitial adapters share. */
public abstract class BaseFullScreenAdapter {
    protected final AdContext adContext;
    protected final AdConfig adConfig;
    /** The eCPM and network placement, for the app. */
    public final Map<String, Object> extras = new HashMap<>();

    protected BaseFullScreenAdapter(AdContext adContext, AdConfig adConfig) {
        this.adContext = adContext;
        this.adConfig = adConfig;
    }

    public abstract String getSdkName();

    public abstract void load();

    public abstract Object getAdObject();

    public abstract void show(Activity activity);

    public abstract void destroy();

    /** There is no Activity to show on. */
    public void show() {
        // The code is fixed. Going through onShowError means the error is tracked first and then
        // passed to the listener.
        onShowError(new AdError2(2001002009, "Activity is not available!"));
    }

    protected void onShowError(AdError2 error) {
        new AdTracker(adContext, adConfig)
                .event(0)
                .error(error)
                .report();
        // The report is made before the listener call, so it is logged even if the listener
        // throws.
        adContext.listener.onError(error);
    }

    protected void trackShow() {
        new AdTracker(adContext, adConfig)
                .event(1)
                .report();
    }
}
