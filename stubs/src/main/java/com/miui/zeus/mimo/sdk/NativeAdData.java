package com.miui.zeus.mimo.sdk;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): a loaded native ad, which the app lays out itself. */
public class NativeAdData {
}
