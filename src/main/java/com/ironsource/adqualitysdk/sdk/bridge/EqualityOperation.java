/*
 * Routes an equality test by operand kind: two Numbers use the inherited numeric compare, and two
 * Strings go to compareStrings. Every other pair, including mixed kinds and nulls, goes to
 * compareReferences, so a subclass only supplies those two checks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An (in)equality: numbers by their compare result, strings by their text, others by reference.
 */
public abstract class EqualityOperation extends ComparisonOperation {
    public EqualityOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    abstract boolean compareStrings(String left, String right);

    abstract boolean compareReferences(Object left, Object right);

    @Override
    final boolean compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return super.compare(left, right);
        }
        if (left instanceof String && right instanceof String) {
            return compareStrings((String) left, (String) right);
        }
        return compareReferences(left, right);
    }
}
