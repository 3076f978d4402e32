package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's state: whether its start has finished, and the settings its parts read. */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isResendAllowed() {
        return false;
    }

    public boolean isSamplingEnabled() {
        return false;
    }

    public double getSampleRate() {
        return 100.0;
    }
}
