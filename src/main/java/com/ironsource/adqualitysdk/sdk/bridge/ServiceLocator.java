/*
 * One eagerly made instance hands out a single shared SdkRegistry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands the adapters the services they share. */
final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    /**
     * Created once with the locator, so each call returns this same registry.
     */
    private final SdkRegistry sdkRegistry = new SdkRegistry();

    static ServiceLocator getInstance() {
        return INSTANCE;
    }

    SdkRegistry getSdkRegistry() {
        return sdkRegistry;
    }
}
