package com.ironsource.adqualitysdk.sdk.bridge;

/** A script's listener that FrameScheduler runs once a frame while it is registered. */
public interface ListenerEntry extends FrameJob {
}
