package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class StreamCipherState {
    public static final Object LOCK = new Object();
    public static int index;
    public static char next;
}
