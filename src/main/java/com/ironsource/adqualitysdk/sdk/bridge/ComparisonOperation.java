package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An (in)equality: numbers by their compare result, strings by their text, others by reference.
 */
public abstract class ComparisonOperation extends BinaryExpression {
    public ComparisonOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    abstract boolean stringEquals(String left, String right);

    abstract boolean sameReference(Object left, Object right);

    @Override
    final boolean compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return super.compare(left, right);
        }
        if (left instanceof String && right instanceof String) {
            return stringEquals((String) left, (String) right);
        }
        return sameReference(left, right);
    }
}
