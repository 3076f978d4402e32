/*
 * Unpacks positional bridge arguments and forwards them to the SDK registry obtained from
 * ServiceLocator, returning what the registry produces. The invoke methods first run a
 * BridgeHandler, wrapping its arguments in a PreparedCall subtype, and give the handler's response
 * plus a key to the registry. The static methods instead read the list's length and element types
 * as a class, an instance, a ClassFilterConfig and optional arguments. Layout errors surface as
 * ClassCastException or IndexOutOfBoundsException from getArg.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class InvocationDispatcher extends BaseCommandHandler {

    /**
     * Layout is [key, handler, handler args]; the third element is optional and becomes an empty
     * list when absent, but a list shorter than two throws. A null handler skips execution and
     * returns null.
     */
    public final List<Event> invokeAll(Scope request, Environment env, List<Object> args) {
        Object key = getArg(args, 0, Object.class);
        BridgeHandler handler = getArg(args, 1, BridgeHandler.class);
        List<Object> handlerArgs = getArgList(args, 2);

        if (handler != null) {
            PreparedCall response = handler.execute(new InvokeAllCall(handler, request, env, handlerArgs));
            return ServiceLocator.getInstance()
                    .getSdkRegistry()
                    .fieldEvents(key, response);
        }

        return null;
    }

    /**
     * Never returns null: a null event list is treated as empty, null events are skipped and every
     * other event is unwrapped with get(), so the result can be shorter than the event list.
     */
    public final List<Object> invokeAllValues(Scope request, Environment env, List<Object> args) {
        List<Object> values = new ArrayList<>();
        List<Event> events = invokeAll(request, env, args);

        for (Event event : events != null ? events : new ArrayList<Event>()) {
            if (event != null) {
                values.add(event.get());
            }
        }

        return values;
    }

    /**
     * Same layout and null handling as invokeAll, but it runs an InvokeAndWaitCall and asks the
     * registry for the first field event only.
     */
    public final <T> Event<T> invokeAndWait(Scope request, Environment env, List<Object> args) {
        Object key = getArg(args, 0, Object.class);
        BridgeHandler handler = getArg(args, 1, BridgeHandler.class);
        List<Object> handlerArgs = getArgList(args, 2);

        if (handler != null) {
            PreparedCall response = handler.execute(new InvokeAndWaitCall(handler, request, env, handlerArgs));
            return ServiceLocator.getInstance()
                    .getSdkRegistry()
                    .firstFieldEvent(key, response);
        }

        return null;
    }

    /**
     * Returns null both when no handler was given and when the registry returned no event.
     */
    public final Object invokeValue(Scope request, Environment env, List<Object> args) {
        Event<?> event = invokeAndWait(request, env, args);

        if (event != null) {
            return event.get();
        }

        return null;
    }

    /**
     * Size 2 is [class or instance, config]; size 3 is [class, config, arguments], [class,
     * instance, config] or [instance, config, arguments]; size 4 is [class, instance, config,
     * arguments]. For [obj, config, x] the class comes from obj.getClass(). Any other size, or a
     * null first element, leaves the class null, and every unset slot reaches the registry as
     * null.
     */
    public static Object resolveInvocation(List<Object> args) {
        int count = args.size();

        Class<?> clazz = null;
        Object instance = null;
        ClassFilterConfig config = null;
        Object arguments = null;

        switch (count) {
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    instance = getArg(args, 0, Object.class);

                    if (instance != null) {
                        clazz = instance.getClass();
                    }
                }

                config = getArg(args, 1, ClassFilterConfig.class);
                break;

            case 3:
                // With three elements a leading Class is ambiguous, so the type at index 1 decides
                // whether it is the config or the instance.
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);

                    if (args.get(1) instanceof ClassFilterConfig) {
                        config = getArg(args, 1, ClassFilterConfig.class);
                        arguments = getArg(args, 2, Object.class);
                    } else {
                        instance = getArg(args, 1, Object.class);
                        config = getArg(args, 2, ClassFilterConfig.class);
                    }
                } else {
                    instance = getArg(args, 0, Object.class);

                    if (instance != null) {
                        clazz = instance.getClass();
                    }

                    config = getArg(args, 1, ClassFilterConfig.class);
                    arguments = getArg(args, 2, Object.class);
                }
                break;

            case 4:
                clazz = getArg(args, 0, Class.class);
                instance = getArg(args, 1, Object.class);
                config = getArg(args, 2, ClassFilterConfig.class);
                arguments = getArg(args, 3, Object.class);
                break;
        }

        return ServiceLocator.getInstance()
                .getSdkRegistry()
                .firstFieldValue(clazz, instance, config, arguments);
    }

    /**
     * Follows resolveInvocation's layouts without the arguments slot: a three-element [instance,
     * config, x] ignores x, and size 4 is not matched, so it reaches the registry with all nulls.
     */
    public static List<Object> resolveTarget(List<Object> args) {
        int count = args.size();

        Class<?> clazz = null;
        Object instance = null;
        ClassFilterConfig config = null;

        switch (count) {
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    instance = getArg(args, 0, Object.class);

                    if (instance != null) {
                        clazz = instance.getClass();
                    }
                }

                config = getArg(args, 1, ClassFilterConfig.class);
                break;

            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);

                    if (args.get(1) instanceof ClassFilterConfig) {
                        config = getArg(args, 1, ClassFilterConfig.class);
                    } else {
                        instance = getArg(args, 1, Object.class);
                        config = getArg(args, 2, ClassFilterConfig.class);
                    }
                } else {
                    instance = getArg(args, 0, Object.class);

                    if (instance != null) {
                        clazz = instance.getClass();
                    }

                    config = getArg(args, 1, ClassFilterConfig.class);
                }
                break;
        }

        return ServiceLocator.getInstance()
                .getSdkRegistry()
                .fieldValues(clazz, instance, config);
    }

    /**
     * A Class first means index 1 is a field name read from the class; otherwise index 1 is a
     * path, given as a List copied into a JSONArray, as a JSONArray, or as a single String name,
     * looked up on the instance.
     */
    public static String evaluateString(List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class<?> clazz = getArg(args, 0, Class.class);
            String property = getArg(args, 1, String.class);

            return ServiceLocator.getInstance()
                    .getSdkRegistry()
                    .getFieldValue(clazz, property);
        } else {
            Object instance = getArg(args, 0, Object.class);
            Object property;

            if (args.get(1) instanceof List) {
                property = new JSONArray(getArg(args, 1, List.class));
                return ServiceLocator.getInstance()
                        .getSdkRegistry()
                        .getValueAtPath(instance, (JSONArray) property);
            } else if (args.get(1) instanceof JSONArray) {
                property = getArg(args, 1, JSONArray.class);
                return ServiceLocator.getInstance()
                        .getSdkRegistry()
                        .getValueAtPath(instance, (JSONArray) property);
            } else {
                property = getArg(args, 1, String.class);
                return ServiceLocator.getInstance()
                        .getSdkRegistry()
                        .getValue(instance, (String) property);
            }
        }
    }

    /**
     * The cast to List<String> is unchecked, and a null at index 1 throws NullPointerException
     * when unboxed to int.
     */
    public static BridgeHandler.MethodDispatcher toPair(List<Object> args) {
        List<String> methods = getArg(args, 0, List.class);
        int modifiers = getArg(args, 1, Integer.class);

        return new BridgeHandler.MethodDispatcher(methods, modifiers);
    }

    /**
     * Adds nothing to PreparedCall but its type; the constructor copies the handler's source and
     * action into the call.
     */
    private static class InvokeAndWaitCall extends PreparedCall {

        InvokeAndWaitCall(BridgeHandler handler, Scope request, Environment env, List<Object> args) {
            super(env, handler.getSource(), handler.getAction(), request, args);
        }
    }

    /**
     * Built the same way as InvokeAndWaitCall; invokeAll is its only caller.
     */
    private static class InvokeAllCall extends PreparedCall {

        InvokeAllCall(BridgeHandler handler, Scope request, Environment env, List<Object> args) {
            super(env, handler.getSource(), handler.getAction(), request, args);
        }
    }
}
