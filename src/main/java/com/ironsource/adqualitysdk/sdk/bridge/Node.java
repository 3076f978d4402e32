package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Represents a node in a order of queue which can be assembled in a
 * chain of nodes.
 *
 */
public abstract class Node {

    /**
     * An instance of the expression context.
     */
    private ExpressionContext source;

    /**
     * Constructor that defines the context of this node.
     * @param context An instance of the expression context in which to setup this node.
     */
    public Node(ExpressionContext context) {
        this.source = context;
    }

    /**
     * Resolves this node using the provided request and environment.
     *
     * @param request     The request.
     * @param environment The environment.
     * @return This node resolved into a value.
     */
    public abstract Value resolve(Scope request, Environment environment);

    /**
     * Evaluates this node according to a given request and environment.
     * <p>
     * <b>NOTE</b>: Evaluate differs from {@link #resolve(Scope, Environment)} as it continuously resolves
     * a node, allowing for resolving values of a node to another node.
     *
     * @param request     The request.
     * @param environment The environment.
     * @return The resulting value.
     */
    public final Value evaluate(Scope request, Environment environment) {
        // Resolution repeats while a result wraps another Node, so a chain of nodes collapses to
        // the first non-node value; a cycle of nodes never returns.
        Node current = this;
        while (true) {
            final Value result = current.resolve(request, environment);

            // A null result ends the chain at once and is passed through unchanged.
            if (result == null) {
                return result;
            } else if (result.getValue() instanceof Node) {
                current = (Node) result.getValue();
            } else {
                return result;
            }
        }
    }

    /**
     * Elements after the first are preceded by a decoded separator, and String elements are
     * wrapped in decoded delimiters on both sides; other objects are appended through their own
     * string form.
     */
    static String join(Object[] objects) {
        final StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Object object : objects) {
            if (!first) {
                result.append(decode(new int[]{161498813, -1405705881},
                        2 + TextUtils.indexOf("", "")).intern());
            }
            if (object instanceof String) {
                result.append(decode(new int[]{852117057, -1785976469},
                        1 + ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern());
                result.append(object);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Long.signum gives 1 for a positive timeout, giving the same one-char length as
                // the opening delimiter.
                result.append(decode(new int[]{852117057, -1785976469}, Long.signum(globalActionKeyTimeout)).intern());
            } else {
                result.append(object);
            }
            first = false;
        }
        return result.toString();
    }

    /**
     * Returns the status of the expression context of this node.
     *
     * @return The {@link #source} status, or -1 if there is no context.
     */
    public final int getCode() {
        // A node without a context reports -1, so -1 must not be used as a real status.
        return source != null 
            ? source.getIndex()
            : -1;
    }

    /**
     * Describes the expression context of this node.
     *
     * @return A prefix followed by the {@link #source}, or an empty string if there is no context.
     */
    public final String describeSource() {
        // Without a context the description is empty rather than a bare prefix.
        return source != null
                ? decode(new int[]{-227509207, -1832551586, -1560038442, -201318593, 707051139, 1799610078},
                11 + ExpandableListView.getPackedPositionType(0L)).intern() + source
                : "";
    }

    // Placeholder key material.
    private static int[] roundKeys = new int[18];

    private static String decode(final int[] x, int length) {
        String s;
        // All cipher state is static and shared, so decoding must hold CipherState.lock; keys are
        // cloned so permuting them leaves roundKeys untouched between calls.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so x must have an even length; two ints give a
            // four-char buffer.
            char[] result = new char[x.length << 1];
            int[] keys = roundKeys.clone();
            CipherState.index = 0;
            // The index advances by two, one int pair per block; an odd-length x would read past
            // its end.
            while (CipherState.index < x.length) {
                block[0] = (char) (x[CipherState.index] >> 16);
                block[1] = (char) x[CipherState.index];
                block[2] = (char) (x[CipherState.index + 1] >> 16);
                block[3] = (char) x[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseWords(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.transformWord(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                /* Left & right swap out */
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseWords(keys);
                result[CipherState.index << 1] = block[0];
                result[(CipherState.index << 1) + 1] = block[1];
                result[(CipherState.index << 1) + 2] = block[2];
                result[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed twice x.length; for
            // example two ints allow at most four.
            s = new String(result, 0, length);
        }
        return s;
    }
}
