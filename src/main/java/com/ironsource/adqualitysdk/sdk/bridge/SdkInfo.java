package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.function.Supplier;

/**
 * An SDK that has an adapter and no info class of its own: its name, its class and its adapter,
 * both made when asked (the class is there only when the SDK is in the app). Its label is the
 * version that the adapter reads from the SDK.
 */
final class SdkInfo implements InfoProvider {
    private final String name;
    private final Supplier<Class> sdkClass;
    private final Supplier<Descriptor> adapter;

    SdkInfo(String name, Supplier<Class> sdkClass, Supplier<Descriptor> adapter) {
        this.name = name;
        this.sdkClass = sdkClass;
        this.adapter = adapter;
    }

    @Override
    public Class getSdkClass() {
        return sdkClass.get();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public RequestData getKeyPair() {
        return new NamePair(name, getIdentifier());
    }

    @Override
    public Descriptor getDescriptor() {
        return adapter.get();
    }

    @Override
    public String getIdentifier() {
        return getDescriptor().getVersion();
    }

    /** A config request named by its two parts. */
    static final class NamePair extends RequestData.Simple {
        NamePair(String method, String path) {
            super(method, path);
        }
    }
}
