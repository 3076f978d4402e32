package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class StringLock3 {
    public static final Object lock = new Object();
    public static int counter;
    public static int index;
    public static int position;
}
