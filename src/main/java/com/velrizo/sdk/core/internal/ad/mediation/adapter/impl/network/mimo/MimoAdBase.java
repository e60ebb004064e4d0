/*
 * Base of the Mimo ad classes; every load goes through startThenLoad. That method starts the Mimo
 * SDK with the placement's app id and, only on success, hands the placement's tag id to the
 * subclass's load step. A failed start instead goes to the load listener's failure method, so the
 * subclass's ad object stays null and show must not be called.
 */
package com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.mimo;

import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdAdapterBase;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdConfig.AdSlotKeys;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdContext;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.InitListener;
import com.velrizo.sdk.mimo.adapter.MimoSdkHelper;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** What the Mimo ad classes share: the Mimo SDK is started before each load. */
public abstract class MimoAdBase extends AdAdapterBase {
    protected MimoAdBase(AdContext context, AdConfig config) {
        super(context, config);
    }

    /**
     * Starts the Mimo SDK, then loads the network's tag id; a failed start fails the load with a code and a
     * message.
     */
    protected void startThenLoad(Consumer<String> load, BiConsumer<Integer, String> fail) {
        MimoSdkHelper.init(adContext.context, adConfig.params.getString(AdSlotKeys.APP_ID), new InitListener() {
            @Override
            public void onInitComplete() {
                // The tag id is read from the config when the start completes, not when load was
                // called.
                load.accept(adConfig.params.getString(AdSlotKeys.AD_UNIT_ID));
            }

            @Override
            public void onInitError() {
                // The fixed code -1 marks a failed SDK start, as distinct from a failure reported
                // by the network's own load.
                fail.accept(-1, "Mimo SDK failed to start");
            }
        });
    }
}
