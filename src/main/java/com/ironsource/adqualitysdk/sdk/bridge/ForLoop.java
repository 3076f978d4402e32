/*
 * Runs a for statement as a tree node whose init, test, update and body are child nodes evaluated
 * against the caller's Scope and Environment. evaluate runs the loop, using runOptional so that a
 * missing init or update is skipped, and reads the flags on the body's Value to decide whether to
 * return, stop or go on. toString rebuilds source-like text from the four parts, joined by
 * literals that decipher produces. equals and hashCode compare and combine the parts one field at
 * a time. The static branchCounter and branchToggle fields are shared by all instances and
 * rewritten by most methods, and their parity at call time picks the path each method takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ForLoop extends Statement {
    /**
     * Shared by every ForLoop and rewritten on each call, so concurrent calls on any instance can
     * change which branch another call takes.
     */
    private static int branchCounter = 0;
    private static int branchToggle = 1;
    // Placeholder for the 18-word string cipher key.
    private static int[] cipherKey = new int[18];
    private Statement body;
    /**
     * init and update may be null, and runOptional then returns a null-wrapping Value instead of
     * evaluating them.
     */
    private Node init;
    private Node test;
    private Node update;

    /**
     * Stores the given references as they are, with no copying and no null checks.
     */
    public ForLoop(Node init, Node test, Node update, Statement body) {
        this.init = init;
        this.test = test;
        this.update = update;
        this.body = body;
    }

    /**
     * Init runs once. The test is evaluated before each pass and must be non-null. A body value
     * that is a return (and not a break) is returned at once. A break value stops the loop. Any
     * other value runs the update and loops again.
     */
    @Override
    public final Value evaluate(Scope request, Environment environment) {
        int zero = 2 % 2;
        // The loop path runs only when branchCounter + 25 is odd; for example, branchCounter 0
        // gives 25, which is odd. branchToggle keeps that sum mod 128.
        int next = branchCounter + 25;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            // No child Scope is made here, so init, test, update and body all read and write the
            // same request Scope, unlike the steps of SequenceStep.
            runOptional(this.init, request, environment);
            while (true) {
                // The test is evaluated again before every pass. A true result maps to case 80,
                // which runs the body; false falls through to the default.
                switch (this.test.evaluate(request, environment).asBoolean() ? 80 : 32) {
                    case 80:
                        {
                            Value run = this.body.evaluate(request, environment);
                            // The break check comes first, so a value flagged as both break and
                            // return ends the loop and is not handed back.
                            if (!run.isBreak()) {
                                int next2 = branchCounter + 19;
                                branchToggle = next2 % 128;
                                if (next2 % 2 != 0) {
                                    // The body's own Value is returned, so its return flag reaches
                                    // the caller unchanged and the update is skipped.
                                    if (run.isReturn()) {
                                        int next3 = branchToggle + 65;
                                        branchCounter = next3 % 128;
                                        int parity = next3 % 2;
                                        return run;
                                    }
                                    // The update's result is thrown away. A continue value from
                                    // the body also reaches this point, so continue still runs the
                                    // update before the next test.
                                    runOptional(this.update, request, environment);
                                    continue;
                                }
                                run.isReturn();
                                try {
                                    ((ForLoop) null).baseHashCode();
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Both a false test and a break body value end up here. The loop then yields a
                // null-wrapping Value, never the body's value.
                return new Value(null);
            }
        }
        runOptional(this.init, request, environment);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Evaluates an optional header part. On the default path a null node gives a fresh
     * null-wrapping Value, so callers need no null check, and a non-null node's result is returned
     * as is. Which path runs depends on whether branchCounter + 49 is odd.
     */
    private static Value runOptional(Node node, Scope request, Environment environment) {
        int zero = 2 % 2;
        int next = branchCounter + 49;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                if (node != null) {
                    int next2 = branchToggle + 15;
                    branchCounter = next2 % 128;
                    int parity = next2 % 2;
                    return node.evaluate(request, environment);
                }
                return new Value(null);
        }
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        // Text order is: opening literal, init if present, separator, test, the same separator,
        // update if present, closing literal, then body with no space between.
        StringBuilder sb = new StringBuilder();
        // Four ints decipher to eight chars. The platform delay shifted right by 16 is 0 for
        // ordinary small values, so the first 5 chars are kept.
        sb.append(decipher(new int[]{-314339005, 1028538581, -1275436480, -1743129246},
                5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
        Node node = this.init;
        int one = 1;
        switch (node != null ? 1 : 0) {
            case 0:
                break;
            default:
                {
                    int next = branchToggle + 59;
                    branchCounter = next % 128;
                    switch (next % 2 != 0 ? 86 : 65) {
                        case 65:
                            {
                                // append(Object) goes through String.valueOf, so the part's own
                                // toString supplies the text.
                                sb.append(this.init);
                                break;
                            }
                        default:
                            {
                                sb.append(this.init);
                                try {
                                    int quotient = 11 / 0;
                                    break;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                    }
                    break;
                }
        }
        // Two ints give four chars, of which 2 are kept; the same array and length are used again
        // after the test, so both separators match.
        sb.append(decipher(new int[]{13117581, 176066218}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2)
                .intern());
        // test is appended with no null check; a null test prints as the text null rather than
        // failing.
        sb.append(this.test);
        sb.append(decipher(new int[]{13117581, 176066218}, 2 - Drawable.resolveOpacity(0, 0)).intern());
        // A missing update leaves an empty slot between the second separator and the closing
        // literal.
        if (this.update != null) {
            int next = branchToggle + 11;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                sb.append(this.update);
                try {
                    ((ForLoop) null).baseHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            sb.append(this.update);
            int next2 = branchCounter + 77;
            branchToggle = next2 % 128;
            switch (next2 % 2 == 0 ? 0 : one) {
                default:
                    break;
            }
        }
        return sb.append(decipher(new int[]{580041893, 524321270}, TextUtils.indexOf("", "", 0, 0) + 2).intern())
                .append(this.body).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        switch (this == obj ? 0 : 1) {
            case 0:
                return true;
            default:
                // The classes must match exactly, and since the class is final this means another
                // ForLoop.
                if (obj != null && getClass() == obj.getClass()) {
                    ForLoop other = (ForLoop) obj;
                    // init is compared null-aware: null matches only null, and otherwise init's
                    // own equals decides, which also handles a null other.init.
                    switch (this.init != null ? 0 : 1) {
                        case 1:
                            switch (other.init != null ? 38 : 29) {
                                case 38:
                                    return false;
                                default:
                                    break;
                            }
                            break;
                        default:
                            {
                                int next = branchToggle + 31;
                                branchCounter = next % 128;
                                if (next % 2 != 0) {}
                                if (!this.init.equals(other.init)) {
                                    return false;
                                }
                                break;
                            }
                    }
                    // test and update follow the same null-aware rule as init, checked in that
                    // order, and the first mismatch returns false.
                    if (this.test != null) {
                        if (!this.test.equals(other.test)) {
                            return false;
                        }
                    } else {
                        switch (other.test != null ? 1 : 0) {
                            case 1:
                                return false;
                            default:
                                break;
                        }
                    }
                    if (this.update != null) {
                        int next = branchCounter + 101;
                        branchToggle = next % 128;
                        int parity = next % 2;
                        if (!this.update.equals(other.update)) {
                            return false;
                        }
                    } else if (other.update != null) {
                        return false;
                    }
                    // With a non-null body, the result is simply body's equals on the other body.
                    if (this.body != null) {
                        return this.body.equals(other.body);
                    }
                    switch (other.body == null ? 1 : 0) {
                        case 1:
                            {
                                int next = branchCounter + 51;
                                branchToggle = next % 128;
                                return next % 2 != 0;
                            }
                        default:
                            return false;
                    }
                }
                return false;
        }
    }

    /**
     * Uses the usual times-31 scheme in the order init, test, update, body, with each missing part
     * counting as 0 and overflow wrapping silently. For hashes 1, 2, 3, 4: ((1*31+2)*31+3)*31+4 =
     * 31810.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int initHash;
        if (this.init != null) {
            initHash = this.init.hashCode();
        } else {
            int next = branchCounter + 61;
            branchToggle = next % 128;
            int parity = next % 2;
            initHash = 0;
        }
        int partial = initHash * 31;
        int testHash;
        switch (this.test != null ? 91 : 12) {
            case 91:
                testHash = this.test.hashCode();
                break;
            default:
                testHash = 0;
                break;
        }
        int partial2 = (partial + testHash) * 31;
        int updateHash;
        if (this.update != null) {
            updateHash = this.update.hashCode();
            int next = branchCounter + 3;
            branchToggle = next % 128;
            int parity = next % 2;
        } else {
            updateHash = 0;
        }
        int partial3 = (partial2 + updateHash) * 31;
        int bodyHash;
        switch (this.body != null ? 0 : 1) {
            case 0:
                {
                    int next = branchCounter + 19;
                    branchToggle = next % 128;
                    if (next % 2 != 0) {
                        bodyHash = this.body.hashCode();
                        break;
                    }
                    this.body.hashCode();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            default:
                bodyHash = 0;
                break;
        }
        int hash = partial3 + bodyHash;
        int next = branchCounter + 31;
        branchToggle = next % 128;
        if (next % 2 == 0) {
            try {
                int quotient = 87 / 0;
                return hash;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hash;
    }

    // Decrypts an obfuscated literal with a 16-round Feistel-style cipher keyed by cipherKey.
    private static String decipher(int[] encrypted, int length) {
        // The first of each pair of chars of the result comes from the high 16 bits of an int and
        // the second from the low 16 bits.
        String result;
        // left, right and index are static fields of CipherState, so the whole block holds its
        // lock; any other code using them must take the same lock.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Two chars per int, so four ints give eight chars.
            char[] output = new char[encrypted.length << 1];
            // The working copy is what CipherState.reverseWords gets, once before the rounds and
            // once after each block is written out, so cipherKey itself is never passed to it.
            int[] key = (int[]) cipherKey.clone();
            CipherState.index = 0;
            // Each pass consumes two ints and reads index + 1, so encrypted must have an even
            // length or the read runs past its end.
            while (CipherState.index < encrypted.length) {
                block[0] = (char) (encrypted[CipherState.index] >> 16);
                block[1] = (char) encrypted[CipherState.index];
                block[2] = (char) (encrypted[CipherState.index + 1] >> 16);
                block[3] = (char) encrypted[CipherState.index + 1];
                // Rebuilding from the two 16-bit halves gives back the original int bits, since
                // the high half is shifted into place and the low half is zero-extended.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseWords(key);
                // Each of the 16 rounds xors left with key[round], mixes it through transformWord
                // into right, and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.transformWord(CipherState.left ^= key[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap, then xors in key[16] and key[17], so all 18 key
                // words are used.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                int leftWord = CipherState.left;
                int rightWord = CipherState.right;
                // The unsigned shift and the char cast keep exactly 16 bits of each half, so the
                // sign of the int has no effect.
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseWords(key);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // length must not exceed the output size; for example, two ints give 4 chars and
            // length 2 keeps the first two.
            result = new String(output, 0, length);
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
