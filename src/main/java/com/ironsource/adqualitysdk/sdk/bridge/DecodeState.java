package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int cursor;
    public static int index;
    public static int current;
    public static int shift;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;
}
