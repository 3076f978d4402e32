package com.ironsource.adqualitysdk.sdk.bridge;

/** Pairs that the info providers hand out. */
final class SdkMetadata {
    /** A config request named by its two parts. */
    static final class KeyPair extends RequestData.Simple {
        KeyPair(String method, String path) {
            super(method, path);
        }
    }
}
