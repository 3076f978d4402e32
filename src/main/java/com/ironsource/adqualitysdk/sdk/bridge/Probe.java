package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

/**
 * A probe: reads one thing about the device or the app from the Android APIs, named by its name, its
 * class and what it reads. The registry checks its class like an SDK's.
 */
abstract class Probe implements InfoProvider {
    private final String name;
    private final Class sdkClass;

    Probe(String name, Class sdkClass) {
        this.name = name;
        this.sdkClass = sdkClass;
    }

    /**
     * Whether the registry touches a provider's class itself; it resolves the class by its name
     * instead, so that a provider may name a class that it does not hold.
     */
    static boolean isEnabled() {
        return false;
    }

    @Override
    public final Class getSdkClass() {
        return sdkClass;
    }

    @Override
    public final String getName() {
        return name;
    }

    /** What the probe reads, or null where it can't be read. */
    @Override
    public abstract String getIdentifier();

    @Override
    public final RequestData getKeyPair() {
        return new SdkInfo.NamePair(name, getIdentifier());
    }

    @Override
    public final Descriptor getDescriptor() {
        return new ProbeAdapter(name);
    }

    /** The app's context, from the tracked Activity; null before one is tracked. */
    static Context context() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        return activity != null ? activity.getApplicationContext() : null;
    }
}
