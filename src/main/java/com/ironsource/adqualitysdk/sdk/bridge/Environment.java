package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A script environment: one per active config group; its name tags what its scripts report, and
 * its global scope holds what its scripts share.
 */
public class Environment {
    private String name;
    private Request scope = new Request(null);

    public final String getName() {
        return name;
    }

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
}
