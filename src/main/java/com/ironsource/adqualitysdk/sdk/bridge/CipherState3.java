package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class CipherState3 {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
    public static int charA;
    public static int charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
    public static int row;
    public static int col;
    public static final Object LOCK = new Object();
}
