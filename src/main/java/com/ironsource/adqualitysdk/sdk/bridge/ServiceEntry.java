package com.ironsource.adqualitysdk.sdk.bridge;

/** One network's state in ServiceRegistry: pending until it is resolved, cleared, unsupported or failed. */
final class ServiceEntry {
    enum EntryCallback { CLEAR, FAILED, UNSUPPORTED }

    enum ErrorCallback { MISSING }

    enum Resolution { RESOLVED }

    private final String name;
    // The entry's outcome: an EntryCallback, an ErrorCallback or a Resolution; null while pending.
    private Enum<?> outcome;

    ServiceEntry(String name) {
        this.name = name;
    }

    final synchronized boolean isActive() {
        return outcome == null;
    }

    final synchronized void addCallback(EntryCallback callback) {
        outcome = callback;
    }

    final synchronized void addCallback(ErrorCallback callback) {
        outcome = callback;
    }

    final synchronized void resolve(Resolution resolution) {
        outcome = resolution;
    }

    /** The network's name and state, as failure messages show it. */
    final synchronized String getValue() {
        return name + ": " + (outcome == null ? "pending" : outcome.name().toLowerCase());
    }
}
