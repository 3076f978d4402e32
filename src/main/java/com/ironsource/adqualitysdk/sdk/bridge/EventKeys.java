package com.ironsource.adqualitysdk.sdk.bridge;

/** Keys of the SDK's event records. */
public final class EventKeys {
    public static final String[] REQUIRED_KEY = {"timestamp", "type"};
}
