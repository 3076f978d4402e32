/*
 * Models the null literal as one shared node. The static block fills the decode tables and builds
 * the instance that getInstance hands out, and resolve wraps null in a fresh Value on every call.
 * toString returns text from the private decode routine, which walks byteTable backwards under a
 * shared lock and builds each char from the one before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class NullValue extends Node
{
    private static short[] shortTable;
    private static int offsetA;
    private static int offsetB;
    private static byte[] byteTable;
    private static int bias;
    private static int flowCounter;
    private static int flowState;
    private static NullValue instance;

    static {
        flowCounter = 0;
        flowState = 1;
        // The tables are filled before the instance is created, so nothing built here sees them
        // unset.
        initTables();
        instance = new NullValue();
        int step = flowState + 45;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    public NullValue() {
        super(ExpressionContext.create("", -1));
    }

    public static synchronized NullValue getInstance() {
        int zero = 2 % 2;
        int step = flowState + 117;
        flowCounter = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return instance;
        }
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        int zero = 2 % 2;
        // A new Value is made per call, so no two evaluations share the same Value object.
        Value value = new Value(null);
        int step = flowState + 45;
        flowCounter = step % 128;
        switch (step % 2 != 0 ? 28 : 96) {
            case 28:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return value;
        }
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        int step = flowState + 1;
        flowCounter = step % 128;
        int parity = step % 2;
        // The result is interned, so every call yields the same String instance.
        String text = decode(1179940879 - View.getDefaultSize(0, 0), -100 - ExpandableListView.getPackedPositionType(0L),
                (byte) View.getDefaultSize(0, 0), (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42),
                (android.os.Process.myTid() >> 22) + 721435210).intern();
        int step2 = flowCounter + 67;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return text;
    }

    // decodes an obfuscated string from byteTable or shortTable
    private static String decode(int base, int lengthSeed, byte shift, short delta, int position) {
        String result;
        // The DecoderState fields are static and shared between calls, hence the lock around the
        // whole walk.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + bias;
            int zero = 0;
            int fromTable;
            // A computed length of exactly -1 means the real length is read from the table at
            // offsetB + position, and reading then starts one entry further along.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[offsetB + position] + bias);
                } else {
                    length = (short) (shortTable[offsetB + position] + bias);
                }
            }
            // A length of 0 or less skips the loop and returns an empty string.
            if (length > 0) {
                DecoderState.index = position + length - 2 + offsetB + (fromTable != 0 ? 1 : zero);
                DecoderState.shift = shift;
                DecoderState.current = (char) (base + offsetA);
                builder.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.counter = 1;
                while (DecoderState.counter < length) {
                    if (byteTable != null) {
                        byte entry = byteTable[DecoderState.index--];
                        // Each char is the previous char plus the table entry with delta added,
                        // narrowed and then xored with shift. For example, previous 65 with a
                        // narrowed value of 3 and shift 0 gives 68. The index moves downward, so
                        // the table is consumed in reverse.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (entry + delta) ^ DecoderState.shift));
                    } else {
                        short entry = shortTable[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (entry + delta) ^ DecoderState.shift));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * shortTable is left null here, so decode reads byteTable while that is set.
     */
    static void initTables() {
        offsetB = -721435210;
        bias = 104;
        offsetA = -1179940769;
        byteTable = new byte[]{-42, -51, -35, 0};
    }
}
