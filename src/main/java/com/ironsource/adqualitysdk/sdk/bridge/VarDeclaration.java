package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A var statement: declares the names of its nodes in the request's scope and runs them in order.
 */
public final class VarDeclaration extends Statement {
    private static long key = -6490723720603590030L;
    private List<Node> declarations;

    /**
     * Constructs a var declaration.
     *
     * @param declarations list of nodes to evaluate in order
     */
    public VarDeclaration(List<Node> declarations) {
        this.declarations = declarations;
    }

    /**
     * Resolves each node in order, declaring the variable names in the scope, and returns an empty {@link Value}.
     */
    @Override
    public Value evaluate(Scope request, Environment environment) {
        Iterator<Node> iterator = this.declarations.iterator();
        Variable t;
        while(iterator.hasNext()) {
            Node node = iterator.next();
            t = null;
            if (node instanceof Variable) {
                t = (Variable)node;
            } else if (node instanceof AssignmentNode) {
                t = ((AssignmentNode)node).getKey();
            }

            if (t != null) {
                request.declare(Arrays.asList(t.getName()));
            }

            node.resolve(request, environment);
        }

        return new Value(null);
    }

    @Override
    public String toString() {
        if (this.declarations != null) {
            return decode("", Color.blue(0)).intern()
                    + TextUtils.join(decode("", ViewConfiguration.getPressedStateDuration() >> 16).intern(), this.declarations)
                    + decode("", TextUtils.getTrimmedLength("")).intern();
        }
        return decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern();
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        synchronized (StringLock.lock) {
            char[] output = StringLock.prepare(key, input, length);
            StringLock.index = 4;
            while (StringLock.index < output.length) {
                StringLock.offset = StringLock.index - 4;
                output[StringLock.index] = (char) (int) (output[StringLock.index] ^ output[StringLock.index % 4] ^ StringLock.offset * key);
                StringLock.index++;
            }
            result = new String(output, 4, output.length - 4);
        }
        return result;
    }
}
