package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class RotationState {
    public static final Object lock = new Object();
    public static int index;
    public static int current;
    public static int shift;
}
