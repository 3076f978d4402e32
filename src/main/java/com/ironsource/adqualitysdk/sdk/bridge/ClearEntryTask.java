package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearEntryTask extends BaseTask {

    private ServiceRegistry registry;
    private String name;
    private ServiceEntry.EntryCallback callback;

    ClearEntryTask(ServiceRegistry registry, String name, ServiceEntry.EntryCallback callback) {
        this.registry = registry;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ServiceEntry serviceEntry = registry.entries != null ? registry.entries.get(name) : null;
        if (serviceEntry != null) {
            serviceEntry.addCallback(callback);
        }
    }
}
