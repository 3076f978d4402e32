package com.ironsource.adqualitysdk.sdk.bridge;

/** A script environment: one per active config group; its name tags what its scripts report. */
public class Environment {
    private String name;

    public final String getName() {
        return name;
    }
}
