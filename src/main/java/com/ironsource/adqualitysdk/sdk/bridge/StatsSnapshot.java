/*
 * Holds success and failure counts over a span whose start and end times come from
 * StringDecryptor.getCurrentTimeMillis; StatsProvider.getSnapshot builds it and nothing changes it
 * afterwards.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Counts of sent and failed requests over a time span. */
public final class StatsSnapshot {
    private final int successCount;
    private final int failureCount;
    private final long startTime;
    private final long endTime;

    /**
     * Package-private, so only code in this package, such as StatsProvider, makes snapshots.
     */
    StatsSnapshot(int successCount, int failureCount, long startTime, long endTime) {
        this.successCount = successCount;
        this.failureCount = failureCount;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
