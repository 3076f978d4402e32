/*
 * The base for operators that turn both operands into numbers and combine them; a subclass
 * supplies only calculate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A binary operator on the numbers of its operands.
 */
public abstract class ArithmeticOperation extends BinaryOperation {
    public ArithmeticOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    public abstract Number calculate(Number left, Number right);

    @Override
    public final Value resolve(Scope request, Environment environment) {
        // The left operand is evaluated and converted before the right one, so any side effects of
        // the left come first.
        Number left = getLeft().evaluate(request, environment).asNumber();
        return new Value(calculate(left, getRight().evaluate(request, environment).asNumber()));
    }
}
