package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.FullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): an interstitial ad. */
public class GMInterstitialFullAd extends FullScreenAd {
    public GMAdSlotInterstitialFull adSlot;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        adSlot = slot;
        load(callback::onInterstitialFullLoadFail, () -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing and ignores the activity, and no close event ever fires, unlike the mediation
     * SDK, which displays the interstitial.
     */
    public void showAd(Activity activity) {
        show(() -> listener.onInterstitialFullShow(), error -> listener.onInterstitialFullShowFail(error));
    }
}
