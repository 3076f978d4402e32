package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A script environment: one per active config group; its name tags what its scripts report, and
 * its global scope holds what its scripts share.
 */
public class Environment {
    private String name;
    private Request scope = new Request(null);
    private EventManager manager;
    private Storage storage;
    private Descriptor descriptor;
    private ClassNode node;
    private AdConfig2.Router router;
    private boolean stopped;

    public Environment() {
    }

    /**
     * The environment of a config group's scripts: the node holds the group with the groups it
     * inherits from; the router is where the environments and what they share are registered.
     */
    public Environment(EventManager manager, Storage storage, Descriptor descriptor, ClassNode node, AdConfig2.Router router) {
        this.manager = manager;
        this.storage = storage;
        this.descriptor = descriptor;
        this.node = node;
        this.router = router;
        this.name = node.getName();
    }

    public final ClassNode getNode() {
        return node;
    }

    /**
     * Ends the handling of events: the scripts get none after this.
     */
    public final synchronized void stop() {
        stopped = true;
    }

    /**
     * Hands an event to the scripts: the group's function of the event's name (or the function
     * that a group it inherits from holds under that name) runs with the event's values.
     */
    public final void handle(String eventName, List<Object> params) {
        Callback callback;
        synchronized (this) {
            if (stopped || node == null) {
                return;
            }
            callback = node.lookupField(eventName);
        }
        if (callback != null) {
            callback.invoke(new Request(scope), this, params);
        }
    }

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
