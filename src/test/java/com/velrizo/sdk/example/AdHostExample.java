/*
 * Drives every ad type end to end under Robolectric, with CallRecorder proxies standing in for
 * both the app's listeners and the core's callbacks, so each delivered call is printed. The two
 * full-screen adapters are built from the runtime AdContext and AdConfig, loaded and shown, and
 * are then fed the mediation SDK's user events directly. The Mimo ads go through play, which
 * loads, shows into a fresh layout, clicks and destroys. Most results arrive through tasks posted
 * to the main looper, so each step is followed by runMainThread before the next one depends on it.
 */
package com.velrizo.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.velrizo.sdk.CallRecorder;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdAdapterBase;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.BannerCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.InterstitialCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeInteractionCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeLoadCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.RewardVideoCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.SplashCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.TemplateCallback;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig.AdSlotKeys;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdContext;
import com.velrizo.sdk.core.internal.module.runtime.api.AdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.interstitial.InterstitialAdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.rewarded.RewardedAdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.user.UserInfo;
import com.velrizo.sdk.mediation.fullscreen.FullVideoAdapter;
import com.velrizo.sdk.mediation.fullscreen.InterstitialAdapter;
import com.velrizo.sdk.mimo.adapter.MimoAdapter;
import com.velrizo.sdk.mimo.adapter.MimoSdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part: an app and its ad core that load and show every ad of this library, printing each call that
 * their listeners and callbacks get. Run alone: mvn -B test -Dtest=AdHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdHostExample {
    /**
     * One activity, built through its full lifecycle, serves every ad; play replaces its content
     * view each time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void runMainThread() {
        // Robolectric's main looper runs posted tasks only when told to. This runs those due
        // within 500 ms of fake time, which also covers the delayed show report that
        // FullVideoAdapterTest sees only after that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private AdContext appContext(String name, Class<?> listenerType) {
        // The cast holds only if listenerType extends AdListener, since the proxy implements just
        // that type. The reward name and amount, coins and 10, are what the interstitial slot's
        // reward fields get.
        return new AdContext(activity, (AdListener) new CallRecorder(name).of(listenerType),
                new UserInfo("user-1", "app-1", "coins", 10), "reports", "source-1", new AdContext.BidInfo(null));
    }

    /** The core loads the Mimo ad, shows it into a layout of its own, the user clicks it, and the core ends it. */
    private void play(String name, AdAdapterBase ad, Class<?> loadCallback, Class<?> showCallback) {
        System.out.println("== Mimo " + name);
        // A fresh layout as the content view keeps views from an earlier ad out of this ad's
        // click.
        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        // One recorder backs both the load and the show callback, so its printout runs in the
        // order the ad called them.
        CallRecorder core = new CallRecorder(name + " callback");
        ad.load(core.of(loadCallback));
        runMainThread();
        ad.show(activity, layout, core.of(showCallback));
        runMainThread();
        (layout.getChildCount() > 0 ? layout.getChildAt(0) : layout).performClick();
        runMainThread();
        // Destroy comes last; for the banner, MimoAdapterTest shows that it removes the ad's view
        // from the layout.
        ad.destroy();
    }

    @Test
    public void run() {
        // The true flag is the enabled flag of InterstitialAdapterTest; with it, a load error is
        // held until show. AD_UNIT_ID also becomes the placement id in the extras, here unit-1.
        AdConfig config = new AdConfig(Map.of(AdSlotKeys.AD_UNIT_ID, "unit-1", AdSlotKeys.MEDIATION_APP_ID, "app-1",
                AdSlotKeys.MEDIATION_APP_NAME, "Example"), true, 1, "msdk", "placement-1");

        System.out.println("== full-screen video");
        FullVideoAdapter video = new FullVideoAdapter(appContext("video listener", RewardedAdListener.class), config);
        // The load completes only once the main looper runs, first waiting for the mediation
        // config if that has not loaded yet. The listener then gets onAdLoaded and
        // onAdVideoCached.
        video.load();
        runMainThread();
        video.show(activity);
        runMainThread();
        // Show fills these extras. The eCPM key holds "0" here, since the show-time eCPM is empty
        // and the loaded one stays.
        System.out.println("extras: " + video.extras);
        // the user's events, as the mediation SDK passes them on
        video.onFullVideoAdClick();
        video.onVideoComplete();
        video.onFullVideoAdClosed();
        // Destroy clears the adapter's ad object.
        video.destroy();

        System.out.println("== interstitial");
        InterstitialAdapter interstitial =
                new InterstitialAdapter(appContext("interstitial listener", InterstitialAdListener.class), config);
        interstitial.load();
        runMainThread();
        interstitial.show(activity);
        runMainThread();
        System.out.println("extras: " + interstitial.extras);
        interstitial.onInterstitialFullClick();
        interstitial.onSkippedVideo();
        interstitial.onInterstitialFullClosed();
        interstitial.destroy();

        MimoAdapter mimo = new MimoAdapter();
        // Prints true with the Mimo SDK on the classpath, as MimoAdapterTest asserts.
        System.out.println("== Mimo available: " + mimo.isAvailable());
        // The mediation adapter base package has its own AdContext and AdConfig with the same
        // simple names as the imported runtime ones, so they are written out in full.
        com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext context =
                new com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext(activity);
        Bundle params = new Bundle();
        // APP_ID and AD_UNIT_ID, the tag id, must be set; an empty tag id makes load fail with
        // error -2.
        params.putString(com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig.AdSlotKeys.APP_ID, "mimo-app");
        params.putString(com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig.AdSlotKeys.AD_UNIT_ID, "mimo-tag");
        // This is the floor that canSend checks further down.
        params.putInt(com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig.AdSlotKeys.FLOOR_PRICE, 10);
        com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig mimoConfig =
                new com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig(params);
        play("banner", mimo.createBannerAd(context, mimoConfig), BannerCallback.class, BannerCallback.class);
        play("interstitial", mimo.createInterstitialAd(context, mimoConfig), InterstitialCallback.class,
                InterstitialCallback.class);
        play("template", mimo.createTemplateAd(context, mimoConfig), TemplateCallback.class, TemplateCallback.class);
        // Only the native ad splits load and interaction into two callback types; the other ads
        // use one type for both.
        play("native", mimo.createNativeAd(context, mimoConfig), NativeLoadCallback.class,
                NativeInteractionCallback.class);
        play("reward video", mimo.createRewardVideoAd(context, mimoConfig), RewardVideoCallback.class,
                RewardVideoCallback.class);
        play("splash", mimo.createSplashAd(context, mimoConfig), SplashCallback.class, SplashCallback.class);

        System.out.println("== Mimo bid price (floor 10)");
        // unknownPrice gives a value that canSend refuses even with no floor, as MimoSdkHelperTest
        // checks.
        System.out.println("unknown price: " + MimoSdkHelper.unknownPrice(null));
        // A price is sent only when it is positive and at least the floor, so 8 prints false and
        // 12 prints true.
        System.out.println("can send 8: " + MimoSdkHelper.canSend(mimoConfig, 8) + ", 12: "
                + MimoSdkHelper.canSend(mimoConfig, 12));
        Map<String, Object> bidNotice = new HashMap<>();
        // sendAd stores the price under the key price, so the map prints with price 12.
        MimoSdkHelper.sendAd(bidNotice, 12, mimoConfig);
        System.out.println("bid notice: " + bidNotice);
    }
}
