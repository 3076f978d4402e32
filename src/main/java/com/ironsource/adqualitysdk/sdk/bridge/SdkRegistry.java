package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** Reads what the ad SDKs keep in their static fields, such as their versions, and the fields that scripts ask for. */
final class SdkRegistry {
    /** The value of the named static field of the class, as text; null where it can't be read. */
    String getFieldValue(Class type, String fieldName) {
        try {
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(null);
            return value != null ? value.toString() : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The named field of the object (declared by its class or a superclass), as text; null where there is none. */
    String getValue(Object instance, String fieldName) {
        Object value = read(instance, fieldName);
        return value != null ? value.toString() : null;
    }

    /** The value reached from the object by following the field names of the path, as text. */
    String getValueAtPath(Object instance, JSONArray path) {
        Object value = instance;
        for (int i = 0; value != null && i < path.length(); i++) {
            value = read(value, path.optString(i));
        }
        return value != null ? value.toString() : null;
    }

    private static Object read(Object instance, String fieldName) {
        try {
            return readField(instance, fieldName);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The named field of the object, declared by its class or a class above; null when there is none. */
    static Object readField(Object instance, String fieldName) throws ReflectiveOperationException {
        for (Class type = instance.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(instance);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        return null;
    }

    /**
     * The fields of the class that the config lets through: their type assignable to its target class (any
     * where none), the required modifiers present and the excluded absent; superclasses as far as it allows.
     */
    private static List<Field> fields(Class type, ClassFilterConfig config) {
        List<Field> out = new ArrayList<>();
        for (int depth = 0; type != null; type = type.getSuperclass(), depth++) {
            if (depth > 0 && (!config.isSearchSuperclasses() || (config.getSearchDepth() >= 0 && depth > config.getSearchDepth()))) {
                break;
            }
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if ((modifiers & config.getRequiredModifiers()) != config.getRequiredModifiers()
                        || (modifiers & config.getExcludedModifiers()) != 0
                        || (config.getTargetClass() != null && !config.getTargetClass().isAssignableFrom(field.getType()))) {
                    continue;
                }
                field.setAccessible(true);
                out.add(field);
            }
        }
        return out;
    }

    /** The values of those fields of the object (static fields where it is null). */
    List<Object> fieldValues(Class type, Object instance, ClassFilterConfig config) {
        List<Object> values = new ArrayList<>();
        for (Field field : fields(type, config)) {
            values.add(new FieldBinding<>(field, instance, null).get());
        }
        return values;
    }

    /** The first of those fields' value; given a value, that field is set to it first. */
    Object firstFieldValue(Class type, Object instance, ClassFilterConfig config, Object value) {
        for (Field field : fields(type, config)) {
            try {
                if (value != null) field.set(instance, value);
                return field.get(instance);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The fields of the object as events, each kept where the call's filter (its action, a BridgeHandler's
     * session) lets it through, asked with the call's scope, environment and arguments.
     */
    List<Event> fieldEvents(Object instance, PreparedCall call) {
        List<Event> events = new ArrayList<>();
        EventFilter filter = call.getAction() instanceof EventFilter ? (EventFilter) call.getAction() : null;
        for (Class type = instance == null ? null : instance.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                Event event = new FieldBinding<>(field, instance, null);
                if (filter == null || filter.matches(event, call.getScope(), call.getEnvironment(), call.getArguments())) {
                    events.add(event);
                }
            }
        }
        return events;
    }

    /** The first of those events, or null. */
    <T> Event<T> firstFieldEvent(Object instance, PreparedCall call) {
        List<Event> events = fieldEvents(instance, call);
        return events.isEmpty() ? null : events.get(0);
    }
}
