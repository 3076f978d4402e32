package com.ironsource.adqualitysdk.sdk.bridge;

/** An SDK object that the adapters wrap so that its calls are reported; the target is what it wraps. */
interface TrackingHook {
    Object getTarget();

    default Object getValue() {
        return getTarget();
    }
}
