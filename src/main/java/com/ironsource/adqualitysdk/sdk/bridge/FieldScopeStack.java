/*
 * Keeps a stack of field lists, one per nested scope, where fields are always added to and removed
 * from the innermost scope. The constructor opens a base scope, and pushScope and popScope must be
 * called in balanced pairs around it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stack of field lists, one list per scope.
 *
 */

public final class FieldScopeStack {
    private List<List<Field>> fieldScopes = new ArrayList<List<Field>>();
    /**
     * Index of the innermost scope; it starts at -1 so the constructor's push brings it to 0.
     */
    private int depth = -1;

    public FieldScopeStack() {
        // Opens the base scope so addField works before any pushScope.
        depth++;
        fieldScopes.add(depth, new ArrayList<Field>());
    }

    final void addField(Field field) {
        fieldScopes.get(depth).add(field);
    }

    final void removeField(Field field) {
        fieldScopes.get(depth).remove(field);
    }

    final void pushScope() {
        depth++;
        fieldScopes.add(depth, new ArrayList<Field>());
    }

    final void popScope() {
        // Discards the innermost scope together with all fields added to it.
        fieldScopes.remove(depth);
        depth--;
    }

    /**
     * Returns the live list, outermost scope first, so changes made through it affect this stack.
     */
    final List<List<Field>> getScopes() {
        return fieldScopes;
    }

}
