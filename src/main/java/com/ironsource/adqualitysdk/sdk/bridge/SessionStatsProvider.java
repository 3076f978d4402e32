/*
 * Holds the session id, count and start time under one lock; startSession replaces all three, and
 * getCurrentStats copies them with the time elapsed since.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

/** Holds the SDK's session: each start of the SDK (SdkCore.start) begins a new one. */
final class SessionStatsProvider {
    private static final SessionStatsProvider INSTANCE = new SessionStatsProvider();
    private String sessionId = UUID.randomUUID().toString();
    /**
     * Zero until the first startSession makes it 1.
     */
    private int sessionCount;
    private long startTime = StringDecryptor.getCurrentTimeMillis();

    static SessionStatsProvider getInstance() {
        return INSTANCE;
    }

    final synchronized void startSession() {
        sessionId = UUID.randomUUID().toString();
        sessionCount++;
        startTime = StringDecryptor.getCurrentTimeMillis();
    }

    final synchronized SessionStats getCurrentStats() {
        // A session started at 1000 ms and read at 4500 ms gives a duration of 3500.
        return new SessionStats(sessionId, sessionCount, startTime, StringDecryptor.getCurrentTimeMillis() - startTime);
    }
}
