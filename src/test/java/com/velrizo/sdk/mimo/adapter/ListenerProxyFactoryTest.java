/*
 * Checks how ListenerProxyFactory turns a core callback object into each Mimo listener type, and
 * how every Mimo event maps onto the callback's methods. Each listener posts its calls to the main
 * looper, so nothing arrives until the looper is idled; each recorder then lists the mapped calls
 * in the order the events fired. Interstitial, reward video, template and banner share one
 * callback between their load and interaction listeners, so both sets of calls land in one list.
 * It also covers how errors are built and which mapping wins when a callback implements several
 * types.
 */
package com.velrizo.sdk.mimo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.velrizo.sdk.CallRecorder;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.BannerCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.InterstitialCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeInteractionCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeLoadCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.RewardVideoCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.SplashCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.TemplateCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerProxyFactoryTest {
    private final ListenerProxyFactory factory = ListenerProxyFactory.getInstance();

    @Test
    public void eachListenerReachesItsCallbackOnTheMainThread() {
        CallRecorder splash = new CallRecorder("splash");
        // The factory takes the callback as a plain Object and picks the mapping from the
        // interfaces that object implements.
        SplashAd.SplashAdListener splashListener = factory.splashListener(splash.of(SplashCallback.class));
        splashListener.onAdLoaded();
        splashListener.onAdLoadFailed(1, "a");
        splashListener.onAdShow();
        splashListener.onAdClick();
        splashListener.onAdDismissed();

        CallRecorder interstitial = new CallRecorder("interstitial");
        Object interstitialCallback = interstitial.of(InterstitialCallback.class);
        InterstitialAd.InterstitialAdLoadListener interstitialLoad = factory.interstitialLoadListener(interstitialCallback);
        interstitialLoad.onAdRequestSuccess();
        interstitialLoad.onAdLoadSuccess();
        interstitialLoad.onAdLoadFailed(1, "a");
        InterstitialAd.InterstitialAdInteractionListener interstitialShow =
                factory.interstitialInteractionListener(interstitialCallback);
        interstitialShow.onAdClick();
        interstitialShow.onAdShow();
        interstitialShow.onAdClosed();
        interstitialShow.onRenderFail(1, "a");
        interstitialShow.onVideoEnd();

        CallRecorder reward = new CallRecorder("reward video");
        Object rewardCallback = reward.of(RewardVideoCallback.class);
        RewardVideoAd.RewardVideoLoadListener rewardLoad = factory.rewardVideoLoadListener(rewardCallback);
        rewardLoad.onAdRequestSuccess();
        rewardLoad.onAdLoadSuccess();
        rewardLoad.onAdLoadFailed(1, "a");
        RewardVideoAd.RewardVideoInteractionListener rewardShow = factory.rewardVideoInteractionListener(rewardCallback);
        rewardShow.onAdFailed("a");
        rewardShow.onAdClick();
        rewardShow.onAdPresent();
        rewardShow.onAdDismissed();
        rewardShow.onReward();
        rewardShow.onVideoComplete();
        rewardShow.onPicAdEnd();

        CallRecorder template = new CallRecorder("template");
        Object templateCallback = template.of(TemplateCallback.class);
        TemplateAd.TemplateAdLoadListener templateLoad = factory.templateLoadListener(templateCallback);
        templateLoad.onAdLoaded();
        templateLoad.onAdLoadFailed(1, "a");
        TemplateAd.TemplateAdInteractionListener templateShow = factory.templateInteractionListener(templateCallback);
        templateShow.onAdClick();
        templateShow.onAdShow();
        templateShow.onAdDismissed();
        templateShow.onAdRenderFailed(1, "a");

        CallRecorder nativeAd = new CallRecorder("native");
        NativeAd.NativeAdLoadListener nativeLoad = factory.nativeLoadListener(nativeAd.of(NativeLoadCallback.class));
        NativeAdData data = new NativeAdData();
        nativeLoad.onAdLoadSuccess(data);
        nativeLoad.onAdLoadFailed(1, "a");
        NativeAd.NativeAdInteractionListener nativeShow =
                factory.nativeInteractionListener(nativeAd.of(NativeInteractionCallback.class));
        nativeShow.onAdClick();
        nativeShow.onAdShow();

        CallRecorder banner = new CallRecorder("banner");
        Object bannerCallback = banner.of(BannerCallback.class);
        BannerAd.BannerLoadListener bannerLoad = factory.bannerLoadListener(bannerCallback);
        bannerLoad.onBannerAdLoadSuccess();
        bannerLoad.onAdLoadFailed(1, "a");
        BannerAd.BannerInteractionListener bannerShow = factory.bannerInteractionListener(bannerCallback);
        bannerShow.onAdClick();
        bannerShow.onAdShow();
        bannerShow.onAdDismiss();
        bannerShow.onRenderSuccess();
        bannerShow.onRenderFail(1, "a");

        // Nothing has been delivered yet, because every listener posts its call to the main
        // looper.
        assertEquals(List.of(), splash.calls);
        shadowOf(Looper.getMainLooper()).idle();
        // Splash: onAdShow arrives as onAdExposed and onAdClick as onAdClicked, and a load failure
        // becomes onAdError.
        assertEquals(List.of("onAdLoaded", "onAdError", "onAdExposed", "onAdClicked", "onAdDismissed"), splash.calls);
        // Interstitial: request success is onAdLoaded and load success is onAdVideoCached. One
        // onAdShow gives both onAdShow and onAdExposed, a render failure is a second onAdError,
        // and onVideoEnd becomes onAdVideoCompleted.
        assertEquals(List.of("onAdLoaded", "onAdVideoCached", "onAdError", "onAdClicked", "onAdShow", "onAdExposed",
                "onAdDismissed", "onAdError", "onAdVideoCompleted"), interstitial.calls);
        // Reward video: the load failure and onAdFailed both become onAdError, and onAdPresent
        // becomes onAdExposed. onVideoComplete and onPicAdEnd both become onVideoComplete.
        assertEquals(List.of("onAdLoaded", "onAdVideoCached", "onAdError", "onAdError", "onAdClicked", "onAdExposed",
                "onAdDismissed", "onReward", "onVideoComplete", "onVideoComplete"), reward.calls);
        // Template keeps Mimo's names for click and show, and a render failure becomes
        // onRenderFailed rather than onAdError.
        assertEquals(List.of("onAdLoaded", "onAdError", "onAdClick", "onAdShow", "onAdDismissed", "onRenderFailed"),
                template.calls);
        assertEquals(List.of("onAdLoaded", "onAdError", "onAdClick", "onAdShow"), nativeAd.calls);
        // The loaded NativeAdData reaches onAdLoaded wrapped in a one-item list.
        assertEquals(List.of(data), nativeAd.args.get(0)[0]);
        // Banner: seven events give six calls, since onRenderSuccess is not passed on and
        // onRenderFail becomes onAdError.
        assertEquals(List.of("onAdLoaded", "onAdError", "onAdClicked", "onAdExposed", "onAdDismissed", "onAdError"),
                banner.calls);
    }

    @Test
    public void errorsAreBuiltFromTheCodeAndMessageOrFromTheMessageAlone() {
        CallRecorder reward = new CallRecorder("reward video");
        Object rewardCallback = reward.of(RewardVideoCallback.class);
        factory.rewardVideoLoadListener(rewardCallback).onAdLoadFailed(404, "no fill");
        factory.rewardVideoInteractionListener(rewardCallback).onAdFailed("timeout");
        shadowOf(Looper.getMainLooper()).idle();

        AdError2 loadError = (AdError2) reward.args.get(0)[0];
        AdError2 showError = (AdError2) reward.args.get(1)[0];
        // A load failure keeps Mimo's code and message as they are.
        assertEquals(404, loadError.code);
        assertEquals("no fill", loadError.message);
        // onAdFailed has only a message, so the error takes code 3000 and puts a fixed prefix
        // before the message.
        assertEquals(3000, showError.code);
        assertEquals("广告渲染失败，msg：timeout", showError.message);
    }

    @Test
    public void aCallbackOfSeveralTypesIsServedAsTheFirstTypeThatMatches() {
        CallRecorder both = new CallRecorder("splash and template");
        // The recorder implements both TemplateCallback and SplashCallback. The result is the
        // splash mapping's onAdExposed, not the template's onAdShow, so the factory checks for
        // SplashCallback before TemplateCallback.
        factory.templateInteractionListener(both.of(TemplateCallback.class, SplashCallback.class)).onAdShow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdExposed"), both.calls);
    }
}
