/*
 * Evaluates both operands, left then right, and compares them as numbers or as strings; the
 * subclass's accepts decides which sign of the compare result counts as true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A comparison of two numbers or two strings; the subclass tells which compare results hold.
 */
public abstract class ComparisonOperation extends BinaryOperation {
    public ComparisonOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    abstract boolean accepts(int comparison);

    @Override
    public final Value resolve(Scope request, Environment environment) {
        Object left = getLeft().evaluate(request, environment).getValue();
        return new Value(compare(left, getRight().evaluate(request, environment).getValue()));
    }

    boolean compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            // Only a Double switches to a floating compare; other numbers compare as longs after
            // truncation, so Float 2.5 against Integer 2 compares 2 with 2 and gives 0.
            return accepts(left instanceof Double || right instanceof Double
                    ? Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue())
                    : Long.compare(((Number) left).longValue(), ((Number) right).longValue()));
        }
        if (left instanceof String && right instanceof String) {
            return accepts(((String) left).compareTo((String) right));
        }
        // Mixed or null operands give false, whatever accepts would say.
        return false;
    }
}
