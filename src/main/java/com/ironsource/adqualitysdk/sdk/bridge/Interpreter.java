package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The script reader's part that its rules call: a rule gets the parsed parts that it matched as
 * arguments and builds a node from them; a part that does not fit is a script error.
 */
public final class Interpreter {

    /**
     * A rule of the reader, applied to the parts that it matched.
     */
    interface Invokable {
        Object apply(List arguments);
    }

    /**
     * A parsed part handed to a rule.
     */
    static final class Argument {
        private Object value;

        Argument(Object value) {
            this.value = value;
        }

        final Object getValue() {
            return value;
        }
    }

    /**
     * The node among the parts: the first part that is one.
     */
    private Node nodeOf(List<Argument> arguments) {
        for (Argument argument : arguments) {
            if (argument.getValue() instanceof Node) {
                return (Node) argument.getValue();
            }
        }
        return null;
    }

    private void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    static Node firstNode(Interpreter interpreter, List<Interpreter.Argument> arguments) {
        return interpreter.nodeOf(arguments);
    }

    static void fail(Interpreter interpreter, String message) {
        interpreter.fail(message);
    }
}
