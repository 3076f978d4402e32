package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class XorDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;
    public static int key;

    // Stands in for hidden-string machinery that this project does not carry: hands its input back.
    public static char[] expand(long key, char[] chars, int seed) {
        return chars;
    }
}
