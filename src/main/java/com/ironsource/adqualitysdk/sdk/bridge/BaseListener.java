package com.ironsource.adqualitysdk.sdk.bridge;

/** The base of the SDK's listener types (ServiceRegistry.Listener). */
public interface BaseListener {
}
