package com.ironsource.adqualitysdk.sdk.bridge;

/** One network's state in ServiceRegistry: pending until it is resolved, cleared, unsupported or failed. */
final class ServiceEntry {
    enum Failure { CLEAR, FAILED, UNSUPPORTED }

    enum Absence { MISSING }

    enum Resolution { RESOLVED }

    private final String name;
    // The network's manager, once its config loaded.
    private EventManager manager;
    // The entry's outcome: a Failure, an Absence or a Resolution; null while pending.
    private Enum<?> outcome;

    ServiceEntry(String name) {
        this.name = name;
    }

    final synchronized boolean isActive() {
        return outcome == null;
    }

    final synchronized void attach(EventManager manager) {
        this.manager = manager;
    }

    final synchronized void setOutcome(Failure failure) {
        outcome = failure;
    }

    final synchronized void setOutcome(Absence absence) {
        outcome = absence;
    }

    final synchronized void resolve(Resolution resolution) {
        outcome = resolution;
    }

    /** The network's name, its SDK's version once its manager is attached, and its state, as failure messages show it. */
    final synchronized String getValue() {
        return name + (manager != null ? " " + manager.getSecret() : "") + ": "
                + (outcome == null ? "pending" : outcome.name().toLowerCase());
    }
}
