/*
 * Base for one ad of one network. A subclass keeps the placement's context and config, loads with
 * a callback, shows into an activity or a container, and frees the network's ad in destroy.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.base;

import android.app.Activity;
import android.view.ViewGroup;

/** One ad of one network. The callbacks are the core's callbacks of the ad's format. */
public abstract class AdAdapterBase {
    protected final AdContext adContext;
    protected final AdConfig adConfig;

    protected AdAdapterBase(AdContext adContext, AdConfig adConfig) {
        this.adContext = adContext;
        this.adConfig = adConfig;
    }

    public abstract void load(Object callback);

    public abstract void show(Activity activity, ViewGroup container, Object callback);

    public abstract void destroy();
}
