/*
 * When run, applies the stored resolution to one network's entry in the shared registry, looked up
 * by name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Marks a network's entry in ServiceRegistry as resolved. */
final class ResolveEntryTask extends BaseTask {
    private final ServiceRegistry registry;
    private final String name;
    private final ServiceEntry.Resolution resolution;

    ResolveEntryTask(ServiceRegistry registry, String name, ServiceEntry.Resolution resolution) {
        this.registry = registry;
        this.name = name;
        this.resolution = resolution;
    }

    @Override
    public final void execute() {
        // Does nothing if the registry has no entry map yet, or no entry under this name.
        ServiceEntry serviceEntry = registry.entries != null ? registry.entries.get(name) : null;
        if (serviceEntry != null) {
            serviceEntry.resolve(resolution);
        }
    }
}
