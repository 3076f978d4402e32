/*
 * Runs a block of statements in order inside one new child Scope. On its main path it stops at the
 * first step whose Value signals return, break or continue and hands that Value back. The steps
 * array is fixed at construction and is the only state that toString, equals and hashCode use.
 * toString wraps each step's text between literals built by decode, while equals and hashCode
 * defer to Arrays. As in ForLoop, the static branchCounter and branchToggle fields are rewritten
 * on most calls, and their parity picks the path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class SequenceStep extends Statement {
    private static int branchCounter = 0;
    private static int branchToggle = 1;
    /**
     * Subtracted from every shifted char in decode, so a char's net shift is offset minus 122.
     */
    private static int charOffset = 122;
    private Statement[] steps;

    /**
     * The list is copied into a new array, so later changes to the list are not seen. An empty
     * list gives a block with no steps, and a null list throws.
     */
    public SequenceStep(List<Statement> list) {
        steps = new Statement[list.size()];
        list.toArray(steps);
    }

    @Override
    public final Value evaluate(Scope request, Environment environment) {
        int zero = 2 % 2;
        // This is what an empty block returns.
        Value value = new Value(null);
        // All steps share one child Scope. A binding made by an earlier step is seen by later
        // steps, but not by the request the caller passed in.
        Scope scope = new Scope(request);
        Statement[] steps = this.steps;
        int length = steps.length;
        int index = 0;
        while (index < length) {
            // Every step gets the same child scope, never the caller's request directly.
            value = steps[index].evaluate(scope, environment);
            // A value that reports a return ends the sequence at once and is returned. A value that
            // does not goes on to the break and continue checks.
            switch (!value.isReturn() ? 1 : 0) {
                case 1:
                    {
                        int next = branchToggle + 119;
                        branchCounter = next % 128;
                        if (next % 2 == 0) {
                            switch (!value.isBreak() ? 7 : 40) {
                                case 7:
                                    {
                                        int next2 = branchCounter + 39;
                                        branchToggle = next2 % 128;
                                        if (next2 % 2 != 0) {
                                            // A break value, or a continue one, also ends the
                                            // sequence early. Only a value that is neither
                                            // return, break nor continue lets the next step run.
                                            if (value.isContinue()) {
                                                return value;
                                            }
                                            // The index moves on only after a value with none of
                                            // the three flags.
                                            index++;
                                            int next3 = branchToggle + 53;
                                            branchCounter = next3 % 128;
                                            switch (next3 % 2 != 0 ? 83 : 28) {
                                                default:
                                                    continue;
                                            }
                                        }
                                        value.isContinue();
                                        try {
                                            ((SequenceStep) null).baseHashCode();
                                            throw null;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                default:
                                    return value;
                            }
                        }
                        value.isBreak();
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                default:
                    break;
            }
            // Reached when the step's value reports a return, which is then handed back without
            // running the remaining steps.
            return value;
        }
        return value;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        // The text is an opening literal, then a prefix literal, the step text and a suffix
        // literal for each step, then a closing literal.
        StringBuilder builder = new StringBuilder();
        builder.append(decode(true, 188 - Gravity.getAbsoluteGravity(0, 0), -TextUtils.indexOf("", '0', 0),
                1 - TextUtils.indexOf("", '0', 0), "9\uffc8").intern());
        Statement[] steps = this.steps;
        int length = steps.length;
        int next = branchToggle + 103;
        branchCounter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                break;
            default:
                {
                    int remainder = 5 % 2;
                    break;
                }
        }
        int index = 0;
        while (true) {
            switch (index < length ? 30 : 10) {
                case 30:
                    {
                        int next2 = branchToggle + 55;
                        branchCounter = next2 % 128;
                        int parity = next2 % 2;
                        // Unlike ForLoop's append(Object), this calls toString directly, so a null
                        // step throws NullPointerException.
                        Statement step = steps[index];
                        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 155;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        builder.append(decode(false, offset,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5,
                                "\0\0\0\0").intern());
                        builder.append(step.toString());
                        int offset2 = 132 - View.MeasureSpec.getSize(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        builder.append(decode(true, offset2, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1,
                                Color.rgb(0, 0, 0) + 16777217, "\0").intern());
                        index++;
                        continue;
                    }
                default:
                    {
                        int offset3 = 247 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // Emitted after the loop ends, including for a block with no steps, where
                        // only the opening and closing literals appear.
                        return builder.append(decode(true, offset3,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1,
                                1 - (ViewConfiguration.getEdgeSlop() >> 16), "\0").intern()).toString();
                    }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        if (this == obj) {
            int next = branchCounter + 107;
            branchToggle = next % 128;
            int parity = next % 2;
            return true;
        }
        // The classes must match exactly, and then the arrays are compared element by element in
        // order, so the same steps in a different order are not equal.
        if (obj != null && getClass() == obj.getClass()) {
            SequenceStep sequenceStep = (SequenceStep) obj;
            switch (steps != null ? 1 : 0) {
                case 0:
                    {
                        if (sequenceStep.steps == null) {
                            int next = branchToggle + 73;
                            branchCounter = next % 128;
                            return next % 2 == 0;
                        }
                        int next = branchToggle + 13;
                        branchCounter = next % 128;
                        switch (next % 2 != 0 ? 97 : 6) {
                            case 6:
                                return false;
                            default:
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                        }
                    }
                default:
                    return Arrays.equals(steps, sequenceStep.steps);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int next = branchCounter + 123;
        branchToggle = next % 128;
        int parity = next % 2;
        switch (steps != null ? 1 : 0) {
            case 0:
                {
                    int next2 = branchCounter + 87;
                    branchToggle = next2 % 128;
                    int parity2 = next2 % 2;
                    return 0;
                }
            default:
                {
                    int next2 = branchCounter + 115;
                    branchToggle = next2 % 128;
                    if (next2 % 2 == 0) {}
                    // Arrays.hashCode combines the element hashes in array order, which matches
                    // the order-sensitive Arrays.equals used in equals.
                    return Arrays.hashCode(steps);
                }
        }
    }

    // Decodes an obfuscated literal: shifts each char, rotates the result and optionally reverses it.
    private static String decode(boolean reverse, int offset, int rotation, int length, String encoded) {
        // A null encoded gives a null source; that is harmless only when length is 0, because any
        // read then throws.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The loop index and current char live in shared static fields of RotationState. The whole
        // decode therefore holds that lock, and any other user of those fields must take the same
        // lock.
        synchronized (RotationState.lock) {
            // length must not exceed the encoded string's length, because every char up to length
            // is read from source.
            char[] decoded = new char[length];
            RotationState.index = 0;
            while (RotationState.index < length) {
                RotationState.current = source[RotationState.index];
                // Char arithmetic wraps within 16 bits. For example, 'A' (65) with offset 132
                // becomes 65 + 132 - 122 = 75.
                decoded[RotationState.index] = (char) (RotationState.current + offset);
                decoded[RotationState.index] -= charOffset;
                RotationState.index++;
            }
            // Rotates left by rotation. For example, length 4 with rotation 1 turns [a,b,c,d] into
            // [b,c,d,a]. A rotation of zero or less skips this step, and a rotation greater than
            // length throws in arraycopy.
            if (rotation > 0) {
                RotationState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - RotationState.shift, RotationState.shift);
                System.arraycopy(copy, RotationState.shift, decoded, 0, length - RotationState.shift);
            }
            // The reversal is applied after the rotation, so the order of the two steps changes
            // the result.
            if (reverse) {
                char[] reversed = new char[length];
                RotationState.index = 0;
                while (RotationState.index < length) {
                    reversed[RotationState.index] = decoded[length - RotationState.index - 1];
                    RotationState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from Statement, bypassing this class's override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
