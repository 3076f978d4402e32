package com.ironsource.adqualitysdk.sdk.bridge;

/** An object that scripts create through BridgeHandlers.createRegistry and use by reflection. */
public final class Registry {
}
