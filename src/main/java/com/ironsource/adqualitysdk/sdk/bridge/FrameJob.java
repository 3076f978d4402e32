package com.ironsource.adqualitysdk.sdk.bridge;

/** A job that FrameScheduler runs once a frame. */
public interface FrameJob {
    void perform();
}
