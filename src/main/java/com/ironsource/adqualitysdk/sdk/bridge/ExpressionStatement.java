package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Runtime wrapper that delegates evaluation to an underlying node.
 */
public class ExpressionStatement extends Statement {
    private static char[] encoded = {';'};
    private static long key = -4336262852201845467L;
    private Node wrapped;

    /**
     * Constructs an expression statement.
     *
     * @param wrapped the inner node to delegate evaluation into.
     */
    public ExpressionStatement(Node wrapped) {
        this.wrapped = wrapped;
    }

    final Node getWrapped() {
        return this.wrapped;
    }

    /**
     * Evaluates the wrapped node when present.
     * @param request the runtime request
     * @param environment the runtime environment
     * @return evaluation result or empty {@link Value}
     */
    @Override
    public Value evaluate(Scope request, Environment environment) {
        Value result;
        if (this.wrapped != null) {
            result = this.wrapped.evaluate(request, environment);
        } else {
            result = new Value(null);
        }

        return result;
    }

    @Override
    public String toString() {
        String result;
        if (this.wrapped != null) {
            result = new StringBuilder().append(this.wrapped).append(decode((char) KeyEvent.keyCodeFromString(""),
                    ViewConfiguration.getMinimumFlingVelocity() >> 16, Color.green(0) + 1).intern()).toString();
        } else {
            result = decode((char) (ExpandableListView.getPackedPositionChild(0L) + 1), Color.red(0),
                    1 - View.resolveSizeAndState(0, 0, 0)).intern();
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ExpressionStatement that = (ExpressionStatement)o;
            return this.wrapped != null ? this.wrapped.equals(that.wrapped) : that.wrapped == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.wrapped != null ? this.wrapped.hashCode() : 0;
    }

    /**
     * Decodes an obfuscated string constant from the encoded characters.
     */
    private static String decode(char mask, int offset, int length) {
        String result;
        synchronized (CharDecoderState.lock) {
            char[] output = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                output[CharDecoderState.index] = (char) (int) (encoded[CharDecoderState.index + offset] ^ CharDecoderState.index * key ^ mask);
                CharDecoderState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
