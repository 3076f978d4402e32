package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Values that the listener scripts hand over: hooking an object behind an interface, and emptiness. */
final class ValueUtils {

    private ValueUtils() {
    }

    /** An object of the interface that passes each call through the hook on to the target. */
    static Object createProxy(Class type, Object target, InvocationHook hook) {
        hook.target = target;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, hook);
    }

    /** Whether the value is null or holds nothing: an empty text, collection, map, array or JSON value. */
    static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map) value).isEmpty();
        }
        if (value instanceof JSONObject) {
            return ((JSONObject) value).length() == 0;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).length() == 0;
        }
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }
}
