/*
 * When run, looks up a named ServiceEntry in a ServiceRegistry and attaches the given EventManager
 * to it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AttachCallbackTask extends BaseTask {

    private ServiceRegistry registry;
    private String name;
    private EventManager eventManager;
    private boolean flag;

    AttachCallbackTask(ServiceRegistry registry, String name, EventManager eventManager, boolean flag) {
        this.registry = registry;
        this.name = name;
        this.eventManager = eventManager;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        // The lookup reads the registry's package-visible map at execute time, not at
        // construction, so an entry added in between is still found; a null map or unknown name
        // makes execute do nothing.
        ServiceEntry serviceEntry = registry.entries != null ? registry.entries.get(name) : null;
        if (serviceEntry != null) {
            serviceEntry.attach(eventManager);
        }
    }
}
