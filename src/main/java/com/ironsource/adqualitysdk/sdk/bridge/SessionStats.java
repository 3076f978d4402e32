package com.ironsource.adqualitysdk.sdk.bridge;

/** The current session of the SDK: its id, how many sessions came before it and this one, when it began, how long it runs. */
final class SessionStats {
    private final String sessionId;
    private final int sessionCount;
    private final long timestamp;
    private final long duration;

    SessionStats(String sessionId, int sessionCount, long timestamp, long duration) {
        this.sessionId = sessionId;
        this.sessionCount = sessionCount;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    final String getSessionId() {
        return sessionId;
    }

    final int getSessionCount() {
        return sessionCount;
    }

    final long getTimestamp() {
        return timestamp;
    }

    final long getDuration() {
        return duration;
    }
}
