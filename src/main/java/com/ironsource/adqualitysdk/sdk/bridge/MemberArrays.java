package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection helpers of the script libraries: arrays of members, constructors and methods.
 */
public final class MemberArrays {
    private MemberArrays() {
    }

    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Makes an instance of the class through its constructor with the given parameter types.
     */
    public static Object newInstance(Class<?> cls, List<?> args, Class<?>[] types) throws Exception {
        Constructor<?> constructor = cls.getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args.toArray());
    }

    /**
     * Makes an instance of the class through the first constructor that takes the arguments.
     */
    public static Object newInstanceForArguments(Class<?> cls, List<?> args) throws Exception {
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                constructor.setAccessible(true);
                return constructor.newInstance(args.toArray());
            }
        }
        throw new NoSuchMethodException(cls.getName() + args);
    }

    /**
     * The method of that name and parameter types on the object's class (or the class itself)
     * or its superclasses; null when there is none.
     */
    public static Method findMethod(Object target, String name, List<Class<?>> types) {
        Class<?>[] parameterTypes = types.toArray(new Class<?>[0]);
        for (Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass(); cls != null;
                cls = cls.getSuperclass()) {
            try {
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // not declared here: the superclass is searched next
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] parameterTypes, List<?> args) {
        if (parameterTypes.length != args.size()) {
            return false;
        }
        for (int index = 0; index < parameterTypes.length; index++) {
            Object arg = args.get(index);
            Class<?> type = parameterTypes[index].isPrimitive()
                    ? Array.get(Array.newInstance(parameterTypes[index], 1), 0).getClass() : parameterTypes[index];
            if (arg == null ? parameterTypes[index].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
