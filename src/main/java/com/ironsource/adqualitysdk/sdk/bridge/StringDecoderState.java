package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int position;
    public static int key;
    public static char current;
    public static char previous;
    public static int counter;
}
