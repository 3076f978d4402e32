package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

/**
 * Describes what the scripts may reach of one SDK: its classes by name, its named functions and
 * its version. Ad-network adapters extend it; an EventManager is built over one.
 */
public abstract class Descriptor {
    private String name;

    public Descriptor(String name) {
        this.name = name;
    }

    /**
     * A function that the scripts call by name.
     */
    public interface Callback {
        default Object call(List<Object> args, CallContext context) { return invoke(args, context); }

        /** The same function under the name that some adapters implement; each implements one. */
        default Object invoke(List<Object> args, CallContext context) { return call(args, context); }
    }

    /**
     * The class that the scripts name, or null where the SDK does not hold it.
     */
    abstract Class resolveClass(String className);

    /**
     * The functions that the scripts call, by name.
     */
    abstract Map<String, Callback> getHandlers();

    /**
     * The version of the described SDK.
     */
    public abstract String getVersion();

    public boolean isEnabled() {
        return false;
    }

    /**
     * Whether the session's script is injected into WebViews.
     */
    public boolean isInjectable() {
        return isEnabled();
    }

    /**
     * The described SDK's version, as the config resolves it.
     */
    public String getSecret() {
        return getVersion();
    }

    /**
     * The name that the described SDK goes by.
     */
    public String getApiKey() {
        return name;
    }
}
