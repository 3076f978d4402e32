package com.ironsource.adqualitysdk.sdk.bridge;

/** What an EventBuilder's events are handed to. */
public interface EventExecutor {
}
