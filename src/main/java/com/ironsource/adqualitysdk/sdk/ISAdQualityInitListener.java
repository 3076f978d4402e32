package com.ironsource.adqualitysdk.sdk;

/** The host app's listener for the end of the SDK's start. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
