package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class PairDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int aValue;
    public static int bValue;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
