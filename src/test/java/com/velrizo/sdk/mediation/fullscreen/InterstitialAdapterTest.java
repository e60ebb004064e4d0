/*
 * Checks the interstitial adapter's load, show, destroy and error paths against an
 * InterstitialAdListener recorder. The tests run in name order, so the destroy test runs first and
 * meets the mediation config still unloaded; the later tests rely on the config having loaded by
 * then. The enabled flag passed to AdConfig decides whether a load error without an Activity goes
 * to the listener at once or waits for show.
 */
package com.velrizo.sdk.mediation.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.velrizo.sdk.CallRecorder;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig.AdSlotKeys;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdContext;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdError2;
import com.velrizo.sdk.core.internal.module.runtime.api.AdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.interstitial.InterstitialAdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.user.UserInfo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Runs in a JVM of its own, by name: its first test loads before the mediation config has loaded. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InterstitialAdapterTest {
    /**
     * Every adapter gets the same user, ids and slot; only the context, the recorder and the
     * enabled flag vary.
     */
    private static InterstitialAdapter adapter(Context context, CallRecorder app, boolean enabled) {
        return new InterstitialAdapter(new AdContext(context, (AdListener) app.of(InterstitialAdListener.class),
                new UserInfo("user", "app", "coin", 5), "reports", "source", new AdContext.BidInfo(null)),
                new AdConfig(Map.of(AdSlotKeys.AD_UNIT_ID, "unit", AdSlotKeys.MEDIATION_APP_ID, "app",
                        AdSlotKeys.MEDIATION_APP_NAME, "name"), enabled, 1, "sdk", "placement"));
    }

    @Test
    public void destroyBeforeTheConfigLoadsStopsTheWaitingLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallRecorder app = new CallRecorder("destroyed before the config");
        InterstitialAdapter ad = adapter(activity, app, true);

        // The load waits for the config, so destroy comes while it is still pending. After idling
        // there is still no ad object, and the listener has heard nothing.
        ad.load();
        assertNull(ad.getAdObject());
        ad.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ad.getAdObject());
        assertEquals(List.of(), app.calls);
    }

    @Test
    public void interstitialLoadsShowsAndTellsOfCompletionOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallRecorder app = new CallRecorder("interstitial listener");
        InterstitialAdapter ad = adapter(activity, app, true);

        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        GMAdSlotInterstitialFull slot = ((GMInterstitialFullAd) ad.getAdObject()).adSlot;
        // The reward name and amount come from the third and fourth UserInfo fields.
        assertEquals("coin", slot.rewardName);
        assertEquals(5, slot.rewardAmount);
        assertTrue(slot.bidNotify);
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ad.onVideoComplete();
        // The skip after completion adds no second onAdVideoCompleted.
        ad.onSkippedVideo();
        ad.onInterstitialFullClosed();
        assertEquals(List.of("onAdLoaded", "onAdVideoCached", "onAdShow", "onAdVideoCompleted", "onAdDismissed"),
                app.calls);
        // With no eCPM from show, the extras keep "0".
        assertEquals("0", ad.extras.get("EXTRA_KEY_ad_ecpm"));
        ad.destroy();
        assertNull(ad.getAdObject());
    }

    @Test
    public void withoutAnActivityTheLoadErrorReachesTheListenerOnlyWhenTheConfigIsNotEnabled() {
        // An application context, not an Activity, so both loads fail.
        Context application = RuntimeEnvironment.getApplication();
        CallRecorder enabledApp = new CallRecorder("enabled");
        CallRecorder disabledApp = new CallRecorder("not enabled");
        InterstitialAdapter enabled = adapter(application, enabledApp, true);

        enabled.load();
        adapter(application, disabledApp, false).load();
        // After idling, the enabled adapter has told its listener nothing, while the not-enabled
        // one has already passed on onError.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), enabledApp.calls);
        assertEquals(List.of("onError"), disabledApp.calls);
        assertEquals(2001002009, ((AdError2) disabledApp.args.get(0)[0]).code);

        // show() without an activity hands over the held error at once, without the main looper
        // running.
        enabled.show();
        assertEquals(List.of("onError"), enabledApp.calls);
    }
}
