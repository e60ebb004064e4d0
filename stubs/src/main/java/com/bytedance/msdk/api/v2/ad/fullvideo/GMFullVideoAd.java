package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.FullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): a full-screen video ad. */
public class GMFullVideoAd extends FullScreenAd {
    public GMAdSlotFullVideo adSlot;
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        adSlot = slot;
        load(callback::onFullVideoLoadFail, () -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing and ignores the activity, and no close or complete event ever fires, unlike
     * the mediation SDK.
     */
    public void showFullAd(Activity activity) {
        show(() -> listener.onFullVideoAdShow(), error -> listener.onFullVideoAdShowFail(error));
    }
}
