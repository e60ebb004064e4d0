/*
 * Adapts a mediation SDK's interstitial full-screen ad to the host framework's interstitial
 * contract. It passes load, show, click, close and video events to the listener in the AdContext
 * and records tracking events along the way. load() initializes the mediation config and either
 * calls loadAd() directly or leaves configCallback to do it once the config arrives. The ad slot
 * carries the user's reward amount and name and turns on bid notification. Showing goes through
 * showAd(), which lets only the first attempt per adapter proceed, and completion is signaled at
 * most once whether the video finishes or is skipped.
 */
package com.velrizo.sdk.mediation.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.velrizo.sdk.core.internal.module.runtime.CommonUtils;
import com.velrizo.sdk.core.internal.module.runtime.api.AdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.interstitial.InterstitialAd2;
import com.velrizo.sdk.core.internal.module.runtime.api.interstitial.InterstitialAdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.user.UserInfo;
import com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform.AdActivityUtils;
import com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform.BaseInterstitialAdapter;
import com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform.msdk.SdkRegistry;
import com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform.msdk.impl.SdkConfigHelper;
import com.velrizo.sdk.core.internal.module.runtime.ads.adapters.platform.msdk.impl.SdkConfigHelper.ConfigLoadListener;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig.AdSlotKeys;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdContext;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdError2;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdEventReporter;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdTracker;
import com.velrizo.sdk.core.internal.module.runtime.util.Logger;
import com.velrizo.sdk.core.internal.module.runtime.util.MainThread;
import com.velrizo.sdk.core.internal.module.runtime.util.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterstitialAdapter extends BaseInterstitialAdapter implements GMInterstitialFullAdListener {
    private static final String TAG = "CITAG";
    private GMInterstitialFullAd interstitialAd;
    private Object[] sdkExtras = CommonUtils.createExtras(); // 上报额外信息
    /**
     * Set by the first showAd call that finds an ad, and never cleared. A repeated show request,
     * or one after a fallback to the base class show, is ignored.
     */
    private AtomicBoolean showStarted = new AtomicBoolean();
    /**
     * Guards onRewardComplete, so the completion report and listener signal happen at most once
     * per adapter, even when both the complete and skipped callbacks fire.
     */
    private AtomicBoolean rewardComplete = new AtomicBoolean();
    /**
     * Stays false until the SDK reports a load. Before then reportError forwards errors to the
     * listener only when the config is disabled.
     */
    private boolean adLoaded;
    /**
     * One instance per adapter, so load() registers and destroy() unregisters the same object. Its
     * config notification leads to loadAd().
     */
    private GMSettingConfigCallback configCallback = SdkConfigHelper.createCallback(new ConfigLoadListener() {
        @Override
        public void configLoad() {
            Logger.log(TAG, "configLoad");
            onConfigLoad(InterstitialAdapter.this);
        }
    });

    public InterstitialAdapter(AdContext context, AdConfig config) {
        super(context, config);
    }

    /**
     * A null or finishing Activity falls back to the base class show. Otherwise this adapter
     * becomes the ad's listener right before showing, so the show callbacks below receive the
     * events. Example: after a load, a first call with a valid Activity shows the ad, and any
     * later call returns because showStarted is already true.
     */
    private void showAd(Activity activity) {
        Logger.log(TAG, "showAd activity = " + activity);
        if (interstitialAd != null &&
                showStarted.compareAndSet(false, true)) {
            Logger.log(TAG, "show");
            if (activity == null) {
                super.show();
            } else if (activity.isFinishing()) {
                super.show();
            } else {
                interstitialAd.setAdInterstitialFullListener(this);
                interstitialAd.showAd(activity);
            }
        }
    }

    public static void onConfigLoad(InterstitialAdapter adapter) {
        adapter.loadAd();
    }

    public static void showAdFrom(InterstitialAdapter adapter, Activity activity) {
        adapter.showAd(activity);
    }

    /**
     * Every error is tracked, but an enabled config hides errors that come before a load from the
     * listener.
     */
    private void reportError(AdError2 error2) {
        new AdTracker(adContext, adConfig)
                .event(0)
                .error(error2)
                .report();
        if (adLoaded || !adConfig.isEnabled()) {
            adContext.listener.onError(error2);
        }
    }

    public static Object[] getExtras(InterstitialAdapter adapter) {
        return adapter.sdkExtras;
    }

    /**
     * Example: a landscape configuration gives 2, and portrait or an undefined orientation gives
     * 1.
     */
    private int getOrientation() {
        Context context = adContext.context;
        return context.getResources()
                .getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE ?
                2 : 1;
    }

    /**
     * Fails through onError with a fixed code when no Activity can be found from the context.
     * Otherwise the ad field is set before the request, so destroy() can release an ad whose load
     * is still pending. The custom data holds the encoded app id and ad unit id under "pangle",
     * and results come back through the anonymous callback into onAdLoad, onAdCached or onError.
     */
    private void loadAd() {
        Activity activity = AdActivityUtils.findActivity(adContext.context);
        if (activity == null) {
            onError(2001002009, "Activity is not available!");
        } else {
            interstitialAd = new GMInterstitialFullAd(activity, adConfig.slotConfig.getSlotValue(AdSlotKeys.AD_UNIT_ID));
            new AdTracker(adContext, adConfig)
                    .event(6)
                    .report();
            Map<String, Object> extra = new HashMap<>();
            String appId = adContext.userInfo.getAppId();
            String adUnitId = adConfig.slotConfig.getSlotValue(AdSlotKeys.AD_UNIT_ID);
            extra.put("pangle", ParamUtils.encode(appId, adUnitId));
            Logger.log(TAG, "uid = " + adContext.userInfo.getUserId() + ", extra = " + extra);
            // Reward amount and name are taken from the user info as given, and bid notification
            // is turned on for this slot.
            GMAdSlotInterstitialFull adSlot =
                    new GMAdSlotInterstitialFull.Builder()
                    .setCustomData(extra)
                    .setUserID(adContext.userInfo.getUserId())
                    // 激励数量
                    .setRewardAmount(adContext.userInfo.getRewardAmount())
                    .setRewardName(adContext.userInfo.getRewardName())
                    .setOrientation(getOrientation())
                    .setBidNotify(true)
                    .build();
            interstitialAd.loadAd(
                    adSlot,
                    new GMInterstitialFullAdLoadCallback() {
                        @Override
                        public void onInterstitialFullLoadFail(AdError adError) {
                            onError(adError.code, adError.message);
                        }

                        @Override
                        public void onInterstitialFullAdLoad() {
                            onAdLoad();
                        }

                        @Override
                        public void onInterstitialFullCached() {
                            onAdCached();
                        }
                    });
        }
    }

    /**
     * Whichever of onVideoComplete and onSkippedVideo fires first reports extras event 2 and
     * signals onAdVideoCompleted to an InterstitialAdListener. Example: completion followed by a
     * skip reports once, because the second compareAndSet fails.
     */
    private void onRewardComplete() {
        if (rewardComplete.compareAndSet(false, true)) {
            AdEventReporter.reportExtrasEvent(sdkExtras, 2);
            AdListener listener = adContext.listener;
            if (listener instanceof InterstitialAdListener) {
                ((InterstitialAdListener) listener).onAdVideoCompleted();
            }
        }
    }

    /**
     * Prefers the show-time eCPM and placement id over the load-time ones, field by field, when
     * the show info exists and the field is non-empty. Exceptions are caught and printed, so a
     * failure here cannot stop the load or show callbacks.
     */
    private void recordEcpm() {
        try {
            String ecpm = interstitialAd.getPreEcpm();
            String rit = interstitialAd.getAdNetworkRitId();
            GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
            if (showEcpm != null) {
                if (!TextUtils.isEmpty(showEcpm.getPreEcpm())) {
                    ecpm = showEcpm.getPreEcpm();
                }
                if (!TextUtils.isEmpty(showEcpm.getAdNetworkRitId())) {
                    rit = showEcpm.getAdNetworkRitId();
                }
            }
            Logger.log(TAG, "rit = " + rit + ", epm = " + ecpm);
            extras.put("EXTRA_KEY_ad_ecpm", ecpm);
            extras.put("EXTRA_network_csj_placementId", rit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSdkName() {
        return SdkRegistry.getInstance()
                .getSdkName();
    }

    /**
     * Requests the ad now when the mediation config has already loaded; otherwise it waits for
     * configCallback.
     */
    @Override
    public void load() {
        UserInfo userInfo = adContext.userInfo;
        if (userInfo != null) {
            userInfo.getUserId();
        }
        SdkConfigHelper.initConfig(adContext.context,
                adConfig.slotConfig.getSlotValue(AdSlotKeys.MEDIATION_APP_ID),
                adConfig.slotConfig.getSlotValue(AdSlotKeys.MEDIATION_APP_NAME));
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * After this, showAd finds no ad and does nothing, and a config that arrives late no longer
     * starts a load.
     */
    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    //----
    // GMInterstitialFullAdLoadCallback
    public void onAdLoad() {
        // Sets adLoaded before anything else, so later errors reach the listener. It then records
        // eCPM and passes a one-element list holding this adapter to an InterstitialAdListener.
        Logger.log(TAG, "onFullVideoAdLoad ");
        adLoaded = true;
        new AdTracker(adContext, adConfig)
                .event(5)
                .report();
        recordEcpm();

        List<InterstitialAd2> ads = new ArrayList<>();
        ads.add(this);
        AdListener listener = adContext.listener;
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdLoaded(ads);
        }
    }

    public void onAdCached() {
        Logger.log(TAG, "onFullVideoCached");
        AdListener listener = adContext.listener;
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdVideoCached();
        }
    }

    public void onError(int code, String message) {
        reportError(new AdError2(code, message));
    }


    //----
    // GMInterstitialFullAdListener
    @Override
    public void onInterstitialFullClick() {
        Logger.log(TAG, "onAdVideoBarClick");
        // The listener's click signal depends on the tracker's track result, while the report
        // always goes out.
        AdEventReporter.reportExtras(sdkExtras, false, true);
        AdTracker tracker = new AdTracker(adContext, adConfig);
        boolean clicked = tracker.track(adConfig, null, 0L, sdkExtras);
        tracker.report();
        if (clicked) {
            AdListener listener = adContext.listener;
            if (listener instanceof InterstitialAdListener) {
                ((InterstitialAdListener) listener).onAdClicked();
            }
        }
    }

    @Override
    public void onInterstitialFullClosed() {
        Logger.log(TAG, "onAdClose");
        new AdTracker(adContext, adConfig)
                .event(2)
                .report();
        AdListener listener = adContext.listener;
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdDismissed();
        }
    }

    @Override
    public void onInterstitialFullShow() {
        // The reports run on the main thread 500 ms later and read sdkExtras only then. Besides
        // the show, ad info, payload and extras reports, this adapter also reports extras event 3.
        // The extras update, listener notification and trackShow below run at once.
        Logger.log(TAG, "onAdShow");
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                AdEventReporter.reportShow(adContext.reportTarget, getExtras(InterstitialAdapter.this), adContext.sourceId, adConfig.getPriority());
                AdEventReporter.reportAdInfo(adContext.reportTarget, adConfig.getSdkId(), adConfig.getPlacementId());
                byte[] payload = adContext.bidInfo.getPayload();
                if (payload != null) {
                    AdEventReporter.reportPayload(adContext.reportTarget, payload);
                }
                AdEventReporter.reportExtras(getExtras(InterstitialAdapter.this), true, true);
                AdEventReporter.reportExtrasEvent(getExtras(InterstitialAdapter.this), 3);
            }
        }, 500L);
        if (interstitialAd != null) {
            // The placement id from the ad is stored when non-empty, and recordEcpm then rewrites
            // it, preferring the show-time value.
            if (!TextUtils.isEmpty(interstitialAd.getAdNetworkRitId())) {
                extras.put("EXTRA_network_csj_placementId", interstitialAd.getAdNetworkRitId());
            }
            recordEcpm();
        }
        AdListener listener = adContext.listener;
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdShow();
        }
        trackShow();
    }

    @Override
    public void onInterstitialFullShowFail(@NonNull AdError adError) {
        Logger.log(TAG, "onRewardedAdShowFail");
        // Show failures are wrapped in AdError2 and sent to the base class's onShowError rather
        // than to reportError.
        onShowError(new AdError2(adError.code, adError.message));
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        Logger.log(TAG, "onRewardVerify");
    }

    @Override
    public void onVideoComplete() {
        Logger.log(TAG, "onVideoComplete");
        // Completion and skipping both end in onRewardComplete, which lets only the first of them
        // through.
        onRewardComplete();
    }

    @Override
    public void onVideoError() {
        Logger.log(TAG, "onVideoError");
        // Playback errors take the show-error path with a fixed code and message.
        onShowError(new AdError2(2001001000, "视频加载失败!"));
    }

    @Override
    public void onSkippedVideo() {
        Logger.log(TAG, "onSkippedVideo");
        onRewardComplete();
    }

    @Override
    public void show() {
        // Only an Activity context can be shown directly; any other context uses the base class
        // show.
        if (adContext.context instanceof Activity) {
            showAd((Activity) adContext.context);
        } else {
            super.show();
        }
    }

    @Override
    public void show(final Activity activity) {
        try {
            // Posting to the decor view runs the show on the window's UI thread. A missing
            // Activity or window throws, and the catch then calls showAd directly; with a null
            // Activity that ends in super.show().
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    showAdFrom(InterstitialAdapter.this, activity);
                }
            });
        } catch (Exception e) {
            Logger.log(TAG, "show #3 " + e.getMessage());
            showAd(activity);
        }
    }

    /**
     * No action is taken for this callback or for the one below.
     */
    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
