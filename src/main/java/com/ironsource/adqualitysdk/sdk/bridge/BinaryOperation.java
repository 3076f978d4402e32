package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A node with a left and a right operand and the symbol of its operator.
 */
public abstract class BinaryOperation extends Node {
    private Node left;
    private Node right;

    public BinaryOperation(Node left, Node right, ExpressionContext context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    public final Node getLeft() {
        return left;
    }

    public final Node getRight() {
        return right;
    }

    /**
     * The operator's text between the operands; an index has none of its own.
     */
    public String getSymbol() {
        return "";
    }

    @Override
    public String toString() {
        return new StringBuilder().append(left).append(getSymbol()).append(right).toString();
    }
}
