package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

/**
 * Runtime implementation that repeatedly evaluates an expression while a condition holds.
 */
public final class WhileLoop extends Statement {
    private static char key2 = '\ubb7c';
    private static char key1 = '\ua55f';
    private static char key3 = '\u9c66';
    private static char key0 = '\u2d2f';
    private Node condition;
    private Statement body;

    /**
     * Constructs a while loop.
     *
     * @param condition the condition node
     * @param body      the expression evaluated on each pass while the condition is true
     */
    public WhileLoop(Node condition, Statement body) {
        this.condition = condition;
        this.body = body;
    }

    /**
     * Evaluates the body while the condition is true; stops on a break result
     * and returns a return one.
     */
    @Override
    public Value evaluate(Scope request, Environment environment) {
        Value value;
        while (condition.evaluate(request, environment).asBoolean()) {
            value = body.evaluate(request, environment);
            if (value.isBreak()) break;
            if (!value.isReturn()) continue;
            return value;
        }
        value = new Value(null);
        return value;
    }

    @Override
    public String toString() {
        return decode("", Color.alpha(0) + 7).intern() + this.condition
                + decode("", 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern() + this.body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && getClass() == o.getClass()) {
            WhileLoop that = (WhileLoop) o;
            if (this.condition != null) {
                if (!this.condition.equals(that.condition)) {
                    return false;
                }
            } else if (that.condition != null) {
                return false;
            }

            return this.body != null ? this.body.equals(that.body) : that.body == null;
        } else {
            return false;
        }
    }

    /**
     * @return condition and body hashcode
     */
    @Override
    public int hashCode() {
        int result = this.condition != null ? this.condition.hashCode() : 0;
        result = 31 * result + (this.body != null ? this.body.hashCode() : 0);
        return result;
    }

    /**
     * Decodes an obfuscated string constant, two characters at a time.
     */
    private static String decode(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        synchronized (BlockDecoderState.lock) {
            char[] output = new char[input.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (BlockDecoderState.index < input.length) {
                block[0] = input[BlockDecoderState.index];
                block[1] = input[BlockDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[BlockDecoderState.index] = block[0];
                output[BlockDecoderState.index + 1] = block[1];
                BlockDecoderState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
