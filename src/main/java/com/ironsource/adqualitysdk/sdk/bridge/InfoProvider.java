package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An SDK that the registry looks for: its class (present when the SDK is in the app), its name, the
 * config request made for it, the Descriptor that the scripts reach it through, and its label.
 * Implementations name each of these differently; each overrides one name of a ring, and any name
 * of the ring gives that value.
 */
public interface InfoProvider {
    Class getSdkClass();

    default String getSdkClassName() {
        return getSdkClass().getName();
    }

    default String getSdkName() { return getName(); }
    default String getName() { return getSdkName(); }

    default RequestData getSdkPair() { return getKeyPair(); }
    default RequestData getKeyPair() { return getNamePair(); }
    default RequestData getNamePair() { return getSdkPair(); }

    default Descriptor getSdkExtra() { return getDescriptor(); }
    default Descriptor getDescriptor() { return getConfigValue(); }
    default Descriptor getConfigValue() { return getSdkExtra(); }

    default String getSdkLabel() { return getVersion(); }
    default String getVersion() { return getString(); }
    default String getString() { return getIdentifier(); }
    default String getIdentifier() { return getSdkLabel(); }
}
