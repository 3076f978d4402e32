/*
 * Gives ContinueStatement.decode its working variables: it sets cursor, key, current, previous and
 * counter under lock, so their values mean something only inside that block.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class DecoderState {
    /**
     * Separate from decoderLock and LOCK; only this one guards the fields in the shown decode.
     */
    public static final Object lock = new Object();
    public static int offset;
    public static int key;
    public static char currentChar;
    public static char previousChar;
    public static int counter;
    public static int position;
    public static char current;
    public static char previous;
    public static int index;
    public static final Object decoderLock = new Object();
    public static int xorKey;
    public static final Object LOCK = new Object();
    public static int cursor;
    public static int mask;
    public static int pos;
    public static int shift;
    public static int count;
    public static int step;
}
