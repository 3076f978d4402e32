/*
 * Evaluates a script if statement. The condition node is evaluated, and its boolean picks which
 * branch statement runs in the same scope and environment. With no else branch, a false condition
 * yields a Boolean.FALSE value. toString rebuilds the statement text from decoded, interned pieces
 * placed around the condition and the branches. equals and hashCode both use the condition and the
 * two branches, treating nulls alike.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class IfStatement extends Statement {
    // Counters that only drive control-flow obfuscation.
    private static int state = 0;
    private static int lastState = 1;
    /**
     * Used by every decode call, so changing it changes every piece that toString appends.
     */
    private static long key = 1662227905879116393L;
    /**
     * May be null, meaning there is no else branch; equals, hashCode and toString all allow for
     * that.
     */
    private Statement whenFalse;
    /**
     * evaluate calls this without a null check, so it must be set for evaluation, although equals
     * and hashCode accept null.
     */
    private Node condition;
    private Statement whenTrue;

    public IfStatement(Node condition, Statement whenTrue, Statement whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Value evaluate(Scope request, Environment environment) {
        int r = 2 % 2;
        // The branch's own result is returned, so the value of the if is the value of whichever
        // branch ran.
        if (this.condition.evaluate(request, environment).asBoolean()) {
            int i = state + 87;
            lastState = i % 128;
            int parity = i % 2;
            return this.whenTrue.evaluate(request, environment);
        } else if (this.whenFalse == null) {
            // A false condition with no else branch still returns a Value instead of null.
            return new Value(Boolean.FALSE);
        } else {
            int j = state + 105;
            lastState = j % 128;

            switch (j % 2 != 0 ? 'G' : 'Q') {
                case 'G':
                    return this.whenFalse.evaluate(request, environment);
                default:
                    Value value = this.whenFalse.evaluate(request, environment);
                    int trap = 34 / 0;
                    return value;
            }
        }
    }

    @Override
    public final String toString() {
        int r = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // The decoded pieces are appended in a fixed order: one before the condition, one after
        // it, one before each branch, and one between the branches.
        sb.append(decode("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern());
        sb.append(this.condition);
        sb.append(decode("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        // Which piece goes before the true branch depends on whether that branch is a
        // SequenceStep.
        if (this.whenTrue instanceof SequenceStep) {
            int i = lastState + 53;
            state = i % 128;
            sb.append(decode("", i % 2 != 0 ? 0 >>> TextUtils.indexOf("", "", 1, 1) : TextUtils.indexOf("", "", 0, 0) + 1).intern());
        } else {
            sb.append(decode("", (android.os.Process.myTid() >> 22) + 1).intern());
        }
        sb.append(this.whenTrue);
        // With no else branch, nothing follows the text of the true branch.
        if (this.whenFalse != null) {
            boolean falseIsSequence = this.whenFalse instanceof SequenceStep;

            if (falseIsSequence) {
                sb.append(decode("", -MotionEvent.axisFromString("")).intern());
            } else {
                sb.append(decode("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
            }
            sb.append(decode("", -TextUtils.lastIndexOf("", '0')).intern());
            if (falseIsSequence) {
                int j = state + 113;
                lastState = j % 128;
                int parity = j % 2 == 0 ? 0 : 1;
                sb.append(decode("", -android.os.Process.getGidForName("")).intern());
                if (parity == 0) {
                    throw null;
                }
            } else {
                sb.append(decode("", -ImageFormat.getBitsPerPixel(0)).intern());
            }
            sb.append(this.whenFalse);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        int r = 2 % 2;
        if (this == obj) {
            int i = lastState + 17;
            state = i % 128;

            switch (i % 2 != 0 ? 1 : 0) {
                case 1:
                    super.hashCode();
                    throw null;
                default:
                    return true;
            }
        }
        // The classes must match exactly; null or any other type gives false.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IfStatement other = (IfStatement) obj;
        // Each part is compared null-safely: two nulls match, and one null against a non-null does
        // not.
        if (this.condition != null) {
            int i = state + 21;
            lastState = i % 128;
            if (i % 2 == 0) {
                boolean equals = this.condition.equals(other.condition);
                int trap = 71 / 0;
                if (!equals) {
                    return false;
                }
            } else if (!this.condition.equals(other.condition)) {
                return false;
            }
        } else if (other.condition != null) {
            return false;
        }
        if (this.whenTrue != null ? !this.whenTrue.equals(other.whenTrue) : other.whenTrue != null) {
            return false;
        }
        // When this has an else branch, the result is that branch's equals, which gets
        // other.whenFalse even when it is null.
        if (this.whenFalse != null) {
            return this.whenFalse.equals(other.whenFalse);
        }
        if (other.whenFalse == null) {
            int i = state + 111;
            lastState = i % 128;
            int parity = i % 2;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int r = 2 % 2;
        int hashCode;
        if (this.condition != null) {
            int i = state + 115;
            lastState = i % 128;
            if (i % 2 == 0) {
                this.condition.hashCode();
                super.hashCode();
                throw null;
            }
            hashCode = this.condition.hashCode();
        } else {
            int i = lastState + 91;
            state = i % 128;
            if (i % 2 != 0) {
                int ignored = 2 / 2;
            }
            hashCode = 0;
        }
        // The result is ((c * 31) + t) * 31 + f, with 0 for each null part. For example, c=1, t=2,
        // f=3 gives 31, then 33, then 1023, then 1026. Parts that are equal give equal hashes.
        int result = hashCode * 31;
        int trueHash;
        if (this.whenTrue != null) {
            trueHash = this.whenTrue.hashCode();
        } else {
            int i = lastState + 123;
            state = i % 128;
            int parity = i % 2;
            trueHash = 0;
        }
        result = (result + trueHash) * 31;
        int falseHash = 0;
        if (this.whenFalse != null) {
            int i = state + 31;
            lastState = i % 128;
            if (i % 2 == 0) {
                this.whenFalse.hashCode();
                super.hashCode();
                throw null;
            }
            falseHash = this.whenFalse.hashCode();
        }
        return result + falseHash;
    }

    // Decodes an obfuscated string constant with the shared key stream.
    private static String decode(String str, int seed) {
        // A null str leaves chars null, and it is handed to DecodeHelper.decodeChars as it is.
        char[] chars = str != null ? str.toCharArray() : null;
        // DecodeHelper.cursor and index are shared static fields, so the whole pass runs under
        // DecodeHelper.lock.
        synchronized (DecodeHelper.lock) {
            char[] decrypted = DecodeHelper.decodeChars(key, chars, seed);
            DecodeHelper.cursor = 4;
            // The first four decrypted chars act as a rolling key. Each later char is XORed with
            // decrypted[cursor % 4] and with index * key, keeping the low 16 bits. For example,
            // cursor 6 uses decrypted[2] and 2 * key.
            while (DecodeHelper.cursor < decrypted.length) {
                DecodeHelper.index = DecodeHelper.cursor - 4;
                decrypted[DecodeHelper.cursor] = (char) ((decrypted[DecodeHelper.cursor] ^ decrypted[DecodeHelper.cursor % 4] ^ (((long) DecodeHelper.index) * key)));
                DecodeHelper.cursor++;
            }
            // The four leading key chars are left out, so decrypted must hold at least four chars
            // or the String constructor throws.
            return new String(decrypted, 4, decrypted.length - 4);
        }
    }
}
