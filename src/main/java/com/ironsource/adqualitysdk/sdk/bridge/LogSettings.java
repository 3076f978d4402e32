package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** The SDK's log settings: the level Logger prints at and its two mode flags. */
public final class LogSettings {
    private static final LogSettings INSTANCE = new LogSettings();
    private volatile ISAdQualityLogLevel level = ISAdQualityLogLevel.ERROR;
    private volatile boolean disabled;
    private volatile boolean enabled;
    private volatile SdkCore core;

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public ISAdQualityLogLevel getLevel() {
        return level;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLevel(ISAdQualityLogLevel level) {
        this.level = level;
    }

    /** The SDK's core, once started: script commands send their events through it. */
    public SdkCore getCore() {
        return core;
    }

    public void setCore(SdkCore core) {
        this.core = core;
    }
}
