/*
 * Holds one fixed value as an expression node. Each resolve wraps that value in a new Value, and
 * toString, equals and hashCode all follow the held value, with null matching only null and
 * hashing to 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ConstantValue<T> extends Node {
    private T value;

    public ConstantValue(T value, ExpressionContext context) {
        super(context);
        this.value = value;
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        return new Value(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ConstantValue constant = (ConstantValue)other;
            return this.value != null ? this.value.equals(constant.value) : constant.value == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }
}
