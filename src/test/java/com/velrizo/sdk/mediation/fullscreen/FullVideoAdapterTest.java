/*
 * Follows one full-screen video adapter from its first load to destroy and checks what its
 * RewardedAdListener gets. The first load in the JVM finds the mediation config not yet loaded, so
 * it creates no ad object and waits; idling the main looper lets the config arrive and the load
 * finish. Show then fills the extras and posts its show report with a delay. The mediation SDK's
 * events, called here directly, reach the listener with repeats dropped. A second adapter built
 * afterwards shows that later loads no longer wait.
 */
package com.velrizo.sdk.mediation.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.velrizo.sdk.CallRecorder;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdConfig.AdSlotKeys;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdContext;
import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdError2;
import com.velrizo.sdk.core.internal.module.runtime.api.AdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.rewarded.RewardedAdListener;
import com.velrizo.sdk.core.internal.module.runtime.api.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Runs in a JVM of its own: its first load meets the mediation SDK before its config has loaded. */
@RunWith(RobolectricTestRunner.class)
public class FullVideoAdapterTest {
    @Test
    public void firstLoadWaitsForTheConfigThenTheVideoLoadsShowsAndPassesItsEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallRecorder app = new CallRecorder("video listener");
        AdContext context = new AdContext(activity, (AdListener) app.of(RewardedAdListener.class),
                new UserInfo("user", "app", "coin", 5), "reports", "source", new AdContext.BidInfo(null));
        AdConfig config = new AdConfig(Map.of(AdSlotKeys.AD_UNIT_ID, "unit", AdSlotKeys.MEDIATION_APP_ID, "app",
                AdSlotKeys.MEDIATION_APP_NAME, "name"), true, 1, "sdk", "placement");
        FullVideoAdapter ad = new FullVideoAdapter(context, config);

        ad.load();
        // There is no ad object yet, because the load is waiting for the mediation config.
        assertNull(ad.getAdObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdVideoCached"), app.calls);
        // onAdLoaded's first argument is a list holding the adapter itself.
        assertEquals(List.of(ad), app.args.get(0)[0]);
        // The first UserInfo field becomes the slot's user id.
        assertEquals("user", ((GMFullVideoAd) ad.getAdObject()).adSlot.userId);

        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // the show-time eCPM is empty, so the loaded one stays
        assertEquals("0", ad.extras.get("EXTRA_KEY_ad_ecpm"));
        // The placement id comes from AD_UNIT_ID.
        assertEquals("unit", ad.extras.get("EXTRA_network_csj_placementId"));
        // The show report is posted with a delay: idle() alone does not reach it, but 500 ms of
        // fake time logs it exactly once.
        assertFalse(ShadowLog.getLogsForTag("AdEventReporter").stream().anyMatch(log -> log.msg.startsWith("show")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, ShadowLog.getLogsForTag("AdEventReporter").stream().filter(log -> log.msg.startsWith("show")).count());

        // Two clicks give one onAdClicked, and onSkippedVideo after onVideoComplete adds no second
        // completion.
        ad.onFullVideoAdClick();
        ad.onFullVideoAdClick();
        ad.onVideoComplete();
        ad.onSkippedVideo();
        ad.onFullVideoAdClosed();
        // An error after the close still reaches the listener, as onError with code 2001001000 at
        // args index 6, the seventh call.
        ad.onVideoError();
        assertEquals(List.of("onAdLoaded", "onAdVideoCached", "onAdShow", "onAdClicked", "onAdVideoCompleted",
                "onAdDismissed", "onError"), app.calls);
        assertEquals(2001001000, ((AdError2) app.args.get(6)[0]).code);
        ad.destroy();
        // Destroy drops the ad object.
        assertNull(ad.getAdObject());

        FullVideoAdapter later = new FullVideoAdapter(context, config);
        // Now that the config has loaded, a new adapter's load creates its ad object at once,
        // without the main looper running.
        later.load();
        assertNotNull(later.getAdObject());
    }
}
