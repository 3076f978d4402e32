package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class XorCipherState {
    public static final Object lock = new Object();
    public static int position;
    public static final Object LOCK = new Object();
    public static int key;
    public static int index;
}
