/*
 * Starts the Mimo SDK once and reports the outcome to an InitListener on the main thread. On the
 * first call it also applies the configured personalised-ad setting. Static flags record whether
 * init has started and whether it succeeded. Small static helpers gate bid prices and pass results
 * to the singleton's inherited send.
 */
package com.velrizo.sdk.mimo.adapter;

import android.content.Context;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.AdapterManager;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.Config;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.InitListener;
import com.velrizo.sdk.core.internal.ad.mediation.util.Logger;
import com.velrizo.sdk.core.internal.ad.mediation.util.MainThread;
import com.velrizo.sdk.core.internal.ad.mediation.util.ParamUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MimoSdkHelper extends AdapterManager {

    /**
     * Created lazily by getInstance and used by sendAd.
     */
    private static MimoSdkHelper instance;
    /**
     * Set only in the SDK's success callback; once true, later init calls skip the SDK.
     */
    public static AtomicBoolean initialized = new AtomicBoolean();
    /**
     * Flips to true on the first init call and never resets.
     */
    private static AtomicBoolean initStarted = new AtomicBoolean();

    private MimoSdkHelper() {
    }

    public static synchronized MimoSdkHelper getInstance() {
        if (instance == null) {
            synchronized (MimoSdkHelper.class) {
                if (instance == null) {
                    instance = new MimoSdkHelper();
                }
            }
        }

        return instance;
    }


    /**
     * Until a success has been recorded, every call starts MimoSdk.init again, including calls
     * made while an earlier init is still pending. All listener notifications are posted to the
     * main thread.
     */
    public static void init(Context context, String appId, final InitListener listener) {
        // the personalised-ad setting is applied only on the first call, and only when configured
        if (initStarted.compareAndSet(false, true) && Config.personalizedAdState != -1) {
            // A state of 1 enables personalised ads; any other configured value except -1 disables
            // them.
            ListenerProxyFactory.getInstance().setPersonalizedAdEnabled(Config.personalizedAdState == 1);
        }

        // An already-initialised SDK still notifies the listener asynchronously, so callers see
        // the same timing on both paths.
        if (initialized.get()) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitComplete();
                }
            });
        } else {
            MimoSdk.init(context, new MimoSdk.InitCallback() {

                @Override
                public void fail(int code, String msg) {
                    MainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onInitError();
                        }
                    });
                }

                @Override
                public void success() {
                    // Set before the notification is posted, so any init call arriving afterwards
                    // skips the SDK.
                    initialized.set(true);
                    MainThread.post(new Runnable() {

                        @Override
                        public void run() {
                            listener.onInitComplete();
                        }
                    });
                }
            });

        }

    }



    /**
     * Ignores source and always returns -1, which canSend rejects.
     */
    public static int unknownPrice(Object source) {
        return -1;
    }

    /**
     * Prices of zero or below are refused before the config check, so -1 from unknownPrice gives
     * false.
     */
    public static boolean canSend(AdConfig config, int price) {
        if(price<=0) return false;

        return ParamUtils.checkPrice(config, price);
    }
    /**
     * Delegates to the singleton's inherited send with the same map, price and config.
     */
    public static void sendAd(Map<String, Object> map, int price, AdConfig config) {
        getInstance().send(map, price, config);
    }

    /**
     * Only logs; the object and code are not used.
     */
    public static void onSendFailed(Object object, int code) {
        Logger.log("xm send failed end");
    }

    /**
     * Only logs; the object and price are not used.
     */
    public static void onSendSuccess(Object object, int price) {
        Logger.log("xm send success end");
    }

}
