package com.ironsource.adqualitysdk.sdk.bridge;

/** Run once the SDK's start has finished (AppState). */
public abstract class InitCallback {
    public abstract void onInitialized();
}
