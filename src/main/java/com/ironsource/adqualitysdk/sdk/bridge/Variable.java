/*
 * A script variable node: it holds a normalized name and resolves by looking that name up in the
 * request's scope. VarDeclaration reads getName to declare the name before it resolves the node.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A variable name of a script; it resolves to the variable's value in the request's scopes.
 */
public final class Variable extends Node {
    private String name;

    public Variable(String name, ExpressionContext context) {
        super(context);
        // Only the normalized form is kept, so getName, lookup, equals and hashCode all use the
        // same form of the name.
        this.name = Keys.normalize(name);
    }

    public final String getName() {
        return name;
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        // The scope is looked up again on each resolve and the result is wrapped in a new Value;
        // nothing is cached.
        return new Value(request.lookup(name));
    }

    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two variables are equal when their names are equal; two null names also count as equal.
        return name != null ? name.equals(((Variable) obj).name) : ((Variable) obj).name == null;
    }

    @Override
    public final int hashCode() {
        // This matches equals: equal names give equal hashes, and a null name hashes to 0.
        return name != null ? name.hashCode() : 0;
    }
}
