/*
 * One instance, made when the class loads, keeps a start time and success and failure counts, and
 * under its lock hands out snapshots that end at the time of asking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's request counts since it was loaded. */
public final class StatsProvider {
    private static final StatsProvider INSTANCE = new StatsProvider();
    private final long startTime = StringDecryptor.getCurrentTimeMillis();
    private int successCount;
    private int failureCount;

    public static StatsProvider getInstance() {
        return INSTANCE;
    }

    public synchronized StatsSnapshot getSnapshot() {
        return new StatsSnapshot(successCount, failureCount, startTime, StringDecryptor.getCurrentTimeMillis());
    }
}
