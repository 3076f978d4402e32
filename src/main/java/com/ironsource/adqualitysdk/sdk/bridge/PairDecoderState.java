package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class PairDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int charA;
    public static int charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
