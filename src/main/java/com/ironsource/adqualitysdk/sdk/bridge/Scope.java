package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A variable scope of a running script: its own variables and the scope around it.
 */
public final class Scope {
    private Map<String, Object> variables;
    private Scope parent;

    public Scope(Scope parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Scope(Map<String, Object> variables, Scope parent) {
        this.variables = variables;
        this.parent = parent;
    }

    /**
     * Declares the names in this scope, so that setting them no longer reaches an outer scope.
     */
    public final void declare(List<String> names) {
        for (String name : names) {
            if (!variables.containsKey(name)) {
                variables.put(name, null);
            }
        }
    }

    /**
     * Sets the variable in the nearest scope that holds the name, else in this scope.
     */
    public final void setVariable(String name, Object value) {
        Scope scope = this;
        while (scope != null && !scope.variables.containsKey(name)) {
            scope = scope.parent;
        }
        (scope != null ? scope : this).variables.put(name, value);
    }

    /**
     * Reads the variable from the nearest scope that holds the name; null when none does.
     */
    public final Object lookup(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        return null;
    }
}
