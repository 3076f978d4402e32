package com.ironsource.adqualitysdk.sdk;

/** Why the SDK's start failed, as its init listener hears it. */
public enum ISAdQualityInitError {
    AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK
}
