/*
 * Plays each ad type of MimoAdapter against a shared recorder that stands in for the core's
 * callbacks, using an Activity whose content view is a FrameLayout container. play loads, idles
 * the main looper, shows into the container and idles again. It then clicks the first view the ad
 * added, or else the container, idles once more and returns every call recorded so far. The
 * expected lists show which types draw into the container and take the click, and which show over
 * the activity.
 */
package com.velrizo.sdk.mimo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.velrizo.sdk.CallRecorder;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdAdapterBase;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig.AdSlotKeys;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.BannerCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.InterstitialCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeInteractionCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeLoadCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.RewardVideoCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.SplashCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.TemplateCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MimoAdapterTest {
    private final MimoAdapter adapter = new MimoAdapter();
    /**
     * JUnit makes a new instance per test, so each test starts with an empty recorder, but within
     * one test the calls of every play pile up in it.
     */
    private final CallRecorder core = new CallRecorder("core");
    private Activity activity;
    private FrameLayout container;
    private AdContext context;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // This AdContext is the mediation adapter base one, which takes only the activity.
        context = new AdContext(activity);
    }

    private static AdConfig config(String tagId, String slotFill) {
        Bundle params = new Bundle();
        params.putString(AdSlotKeys.APP_ID, "app");
        params.putString(AdSlotKeys.AD_UNIT_ID, tagId);
        // SLOT_FILL is left out entirely when null, which gives the template its default full
        // height.
        if (slotFill != null) {
            params.putString(AdSlotKeys.SLOT_FILL, slotFill);
        }
        return new AdConfig(params);
    }

    /** Loads the ad, shows it into the container and clicks what it shows: the core's callbacks' calls. */
    private List<String> play(AdAdapterBase ad, Class<?> loadCallback, Class<?> showCallback) {
        ad.load(core.of(loadCallback));
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity, container, core.of(showCallback));
        shadowOf(Looper.getMainLooper()).idle();
        (container.getChildCount() > 0 ? container.getChildAt(0) : container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return core.calls;
    }

    @Test
    public void isAvailableWithTheMimoSdk() {
        assertTrue(adapter.isAvailable());
    }

    @Test
    public void bannerShowsInTheContainerUntilDestroyed() {
        AdAdapterBase ad = adapter.createBannerAd(context, config("tag", null));
        assertEquals(List.of("onAdLoaded", "onAdExposed", "onAdClicked"),
                play(ad, BannerCallback.class, BannerCallback.class));
        ad.destroy();
        // Destroy takes the banner view back out of the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsOnTheActivity() {
        // The interstitial shows over the activity and gives onAdShow and onAdExposed, with no
        // click because the container stays empty.
        assertEquals(List.of("onAdLoaded", "onAdVideoCached", "onAdShow", "onAdExposed"), play(
                adapter.createInterstitialAd(context, config("tag", null)), InterstitialCallback.class,
                InterstitialCallback.class));
    }

    @Test
    public void templateFillsTheContainerUnlessSlotFillIsOtherThanTwo() {
        assertEquals(List.of("onAdLoaded", "onAdShow", "onAdClick"), play(
                adapter.createTemplateAd(context, config("tag", null)), TemplateCallback.class, TemplateCallback.class));
        // Without SLOT_FILL, the template view fills the container's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getChildAt(0).getLayoutParams().height);

        // The container is cleared so that child 0 is the second template's view; the recorder
        // still keeps the first play's calls.
        container.removeAllViews();
        play(adapter.createTemplateAd(context, config("tag", "1")), TemplateCallback.class, TemplateCallback.class);
        // A slot fill of "1" makes the view wrap its content.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void nativeAdShowsInTheAppsOwnView() {
        assertEquals(List.of("onAdLoaded", "onAdShow", "onAdClick"), play(
                adapter.createNativeAd(context, config("tag", null)), NativeLoadCallback.class,
                NativeInteractionCallback.class));
        // The first recorded call is onAdLoaded, whose argument is the list of loaded ads.
        List<?> ads = (List<?>) core.args.get(0)[0];
        assertEquals(1, ads.size());
        assertTrue(ads.get(0) instanceof NativeAdData);
    }

    @Test
    public void rewardVideoShowsOnTheActivity() {
        // onAdVideoCached follows onAdLoaded before show, and onAdExposed is the only call at show
        // time.
        assertEquals(List.of("onAdLoaded", "onAdVideoCached", "onAdExposed"), play(
                adapter.createRewardVideoAd(context, config("tag", null)), RewardVideoCallback.class,
                RewardVideoCallback.class));
    }

    @Test
    public void splashShowsInTheContainerAndTellsTheLoadCallback() {
        // Splash sends load, exposure and click to one SplashCallback. Its view goes into the
        // container, so the click lands on it.
        assertEquals(List.of("onAdLoaded", "onAdExposed", "onAdClicked"), play(
                adapter.createSplashAd(context, config("tag", null)), SplashCallback.class, SplashCallback.class));
    }

    @Test
    public void loadWithAnEmptyTagIdFailsWithTheNetworksError() {
        adapter.createBannerAd(context, config("", null)).load(core.of(BannerCallback.class));
        // The error still arrives through a main-looper task, not during load itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdError"), core.calls);
        AdError2 error = (AdError2) core.args.get(0)[0];
        assertEquals(-2, error.code);
        assertEquals("tag id is empty", error.message);
    }
}
