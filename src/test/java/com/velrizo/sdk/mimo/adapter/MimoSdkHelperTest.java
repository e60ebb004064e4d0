/*
 * Checks MimoSdkHelper's one-time SDK start and its bid price rules. init reports to its
 * InitListener only through the main looper, and it starts the SDK only while the static
 * initialized flag is false. When it does start the SDK, it logs the personalized-ad state from
 * Config under the AdMediation tag. canSend and sendAd decide on the bid price and record it,
 * against the config's floor price.
 */
package com.velrizo.sdk.mimo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.velrizo.sdk.CallRecorder;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig.AdSlotKeys;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.Config;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.InitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Runs in a JVM of its own: its init test is the first start of the Mimo SDK. */
@RunWith(RobolectricTestRunner.class)
public class MimoSdkHelperTest {
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("AdMediation").stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void initStartsTheSdkOnceAndTellsTheListenerOnTheMainThread() {
        CallRecorder app = new CallRecorder("init listener");
        InitListener listener = (InitListener) app.of(InitListener.class);
        // When the SDK starts, state 0 is logged as "xm ap false".
        Config.personalizedAdState = 0;

        MimoSdkHelper.init(RuntimeEnvironment.getApplication(), "app", listener);
        // Nothing has arrived yet, because the listener is told from a main-looper task.
        assertEquals(List.of(), app.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInitComplete"), app.calls);
        assertTrue(logged("xm ap false"));

        // not started again: a start without a context would fail
        Config.personalizedAdState = 1;
        MimoSdkHelper.init(null, "app", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInitComplete", "onInitComplete"), app.calls);
        assertFalse(logged("xm ap true"));

        // Clearing the flag makes init start the SDK again, and with a null context that start
        // fails as onInitError.
        MimoSdkHelper.initialized.set(false);
        MimoSdkHelper.init(null, "app", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInitComplete", "onInitComplete", "onInitError"), app.calls);
    }

    @Test
    public void bidPriceIsSentOnlyWhenPositiveAndAtLeastTheFloorPrice() {
        AdConfig noFloor = new AdConfig(new Bundle());
        Bundle params = new Bundle();
        params.putInt(AdSlotKeys.FLOOR_PRICE, 10);
        AdConfig floor = new AdConfig(params);

        // Without a floor, a price must still be positive: the unknown price and 0 are refused,
        // and 1 is sent.
        assertFalse(MimoSdkHelper.canSend(noFloor, MimoSdkHelper.unknownPrice(new Object())));
        assertFalse(MimoSdkHelper.canSend(noFloor, 0));
        assertTrue(MimoSdkHelper.canSend(noFloor, 1));
        // With a floor of 10 the price must reach it: 9 is refused and 10 is sent.
        assertFalse(MimoSdkHelper.canSend(floor, 9));
        assertTrue(MimoSdkHelper.canSend(floor, 10));

        Map<String, Object> bidNotice = new HashMap<>();
        MimoSdkHelper.sendAd(bidNotice, 12, floor);
        // sendAd puts the price, unchanged, under the key "price".
        assertEquals(12, bidNotice.get("price"));
    }
}
