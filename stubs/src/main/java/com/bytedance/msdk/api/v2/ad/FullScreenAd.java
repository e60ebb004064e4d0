package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.function.Consumer;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): what its full-screen video and interstitial ads share. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private boolean loaded;
    private boolean shown;

    protected FullScreenAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** On the main looper: fails for an empty ad unit id, else the ad is loaded and cached. */
    protected void load(Consumer<AdError> fail, Runnable loadedAndCached) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                fail.accept(new AdError(-1, "ad unit id is empty"));
            } else {
                loaded = true;
                loadedAndCached.run();
            }
        });
    }

    protected void show(Runnable onShow, Consumer<AdError> onShowFail) {
        if (loaded) {
            shown = true;
            onShow.run();
        } else {
            onShowFail.accept(new AdError(-2, "ad is not loaded"));
        }
    }

    /**
     * A loaded ad reports a fixed eCPM of "0" in this stub, unlike the mediation SDK, which
     * reports the price of the ad that was loaded.
     */
    public String getPreEcpm() {
        return loaded ? "0" : null;
    }

    public String getAdNetworkRitId() {
        return loaded ? adUnitId : null;
    }

    /** Known once the ad has shown; this stand-in has no eCPM to tell then. */
    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo("", adUnitId) : null;
    }

    public void destroy() {
        loaded = false;
    }
}
