package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char value;
    public static final Object lockObject = new Object();
    public static char temp;
    public static char state;
}
