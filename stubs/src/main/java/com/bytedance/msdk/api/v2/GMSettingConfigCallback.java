package com.bytedance.msdk.api.v2;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): told when the SDK's config has loaded. */
public interface GMSettingConfigCallback {
    void configLoad();
}
