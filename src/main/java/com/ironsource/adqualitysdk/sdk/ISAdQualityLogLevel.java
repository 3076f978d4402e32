package com.ironsource.adqualitysdk.sdk;

/** How much the SDK logs: each level prints its own messages and those of the levels before it. */
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    public boolean shouldPrintLog(ISAdQualityLogLevel messageLevel) {
        return messageLevel.compareTo(this) <= 0;
    }
}
