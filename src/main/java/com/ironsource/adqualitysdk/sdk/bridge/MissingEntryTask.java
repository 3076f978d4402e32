/*
 * Sets the given Absence outcome on the registry's entry under the given name. A null entries map
 * or a name with no entry makes it do nothing rather than fail.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MissingEntryTask extends BaseTask {

    private ServiceRegistry registry;
    private String name;
    private ServiceEntry.Absence outcome;

    MissingEntryTask(ServiceRegistry registry, String name, ServiceEntry.Absence outcome) {
        this.registry = registry;
        this.name = name;
        this.outcome = outcome;
    }

    @Override
    public final void execute() {
        ServiceEntry serviceEntry = registry.entries != null ? registry.entries.get(name) : null;
        if (serviceEntry != null) {
            serviceEntry.setOutcome(outcome);
        }
    }
}
