package com.ironsource.adqualitysdk.sdk.bridge;

/** An object that scripts create through BridgeHandlers.createMetrics and use by reflection. */
public final class CommandBridge {
}
