package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A binary operator that works out its value from the operands' values itself.
 */
public abstract class BinaryLogicalOperation extends BinaryOperation {
    public BinaryLogicalOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }
}
