/*
 * Base of the app's ad listeners; only errors are common to every format.
 */
package com.velrizo.sdk.core.internal.module.runtime.api;

import com.velrizo.sdk.core.internal.module.runtime.ads.base.AdError2;

public interface AdListener {
    void onError(AdError2 error);
}
