/*
 * An EventFilter decides whether an Event passes: an optional type matcher runs first, and an
 * optional condition callback runs only when the type test passes. Builder fills one filter
 * through chained calls, where each where-method replaces any earlier matcher. The three
 * TypeMatcher subclasses compare the stored class with either the event's value or its field's
 * declared type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class EventFilter {
    private TypeMatcher typeMatcher;
    private Callback condition;

    public static final class Builder {
        /**
         * Matches when the field's declared type is klass or a subtype of it.
         */
        public final Builder whereAssignableTo(Class klass) {
            filter.typeMatcher = new AssignableTypeMatcher(klass);
            return this;
        }

        public final Builder whereTypeEquals(Class klass) {
            filter.typeMatcher = new ExactTypeMatcher(klass);
            return this;
        }

        public final Builder whereInstanceOf(Class klass) {
            filter.typeMatcher = new InstanceOfMatcher(klass);
            return this;
        }

        public final Builder withCondition(Callback callback) {
            filter.condition = callback;
            return this;
        }

        public final EventFilter build() {
            return filter;
        }

        /**
         * build returns this same object without copying, so a setter called after build still
         * changes the built filter.
         */
        private EventFilter filter = new EventFilter();
    }

    /**
     * Returns false if the matcher rejects; otherwise the condition's boolean, or true when there
     * is no condition.
     */
    public final boolean matches(Event event, Scope req, Environment env, List<Object> params) {
        if (typeMatcher != null && !typeMatcher.test(event)) {
            return false;
        } else if (condition != null) {
            // The copy keeps the caller's list intact; for example, params [a, b] reach the
            // callback as [event, a, b].
            var args = new ArrayList<Object>(params);
            args.add(0, event);
            return condition.invoke(req, env, args).asBoolean();
        } else {
            return true;
        }
    }

    abstract static class TypeMatcher {
        TypeMatcher(Class cl) {
            type = cl;
        }

        abstract boolean test(Event event);

        final Class getTargetType() {
            return type;
        }

        private Class type;
    }

    static final class InstanceOfMatcher
            extends TypeMatcher {
        InstanceOfMatcher(Class cl) {
            super(cl);
        }

        @Override
        final boolean test(Event event) {
            // Tests the runtime value, not the declared type, so a null value never matches.
            return getTargetType().isInstance(event.get());
        }
    }

    static final class ExactTypeMatcher
            extends TypeMatcher {
        ExactTypeMatcher(Class cl) {
            super(cl);
        }

        @Override
        public final boolean test(Event event) {
            // Exact equality, so a field declared as a subclass of the target does not match.
            return getTargetType().equals(event.getField().getType());
        }
    }

    static final class AssignableTypeMatcher
            extends TypeMatcher {
        AssignableTypeMatcher(Class cl) {
            super(cl);
        }

        @Override
        public final boolean test(Event event) {
            return getTargetType().isAssignableFrom(event.getField().getType());
        }
    }

}
