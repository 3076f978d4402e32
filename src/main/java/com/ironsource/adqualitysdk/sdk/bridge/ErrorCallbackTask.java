package com.ironsource.adqualitysdk.sdk.bridge;

final class ErrorCallbackTask extends BaseTask {

    private ServiceRegistry registry;
    private String name;
    private ServiceEntry.ErrorCallback callback;

    ErrorCallbackTask(ServiceRegistry registry, String name, ServiceEntry.ErrorCallback callback) {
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
