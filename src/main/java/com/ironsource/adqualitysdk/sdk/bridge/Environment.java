package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The environment that scripts run in: its global scope and its name for logs.
 */
public class Environment {
    private Request scope = new Request(null);
    private String logTag;

    /**
     * The global scope of this environment's scripts; the requests of a run open inside it.
     */
    public final Request getScope() {
        return scope;
    }

    /**
     * A script's field read on the environment: the global variable of that name.
     */
    public final Object getProperty(String name) {
        return scope.lookup(name);
    }

    public final String getLogTag() {
        return logTag;
    }
}
