package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class FeistelState {
    public static final Object lock = new Object();
    public static int position;
    public static int left;
    public static int right;

    // Stands in for hidden-string machinery that this project does not carry: hands its input back.
    public static void prepareKeys(int[] keys) {
    }

    // Stands in for hidden-string machinery that this project does not carry: hands its input back.
    public static int roundFunction(int value) {
        return value;
    }
}
