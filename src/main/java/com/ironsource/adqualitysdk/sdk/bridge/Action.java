package com.ironsource.adqualitysdk.sdk.bridge;

/** A step that waits in SettingsStore until the network is up. */
public interface Action {
    void execute();
}
