/*
 * Gives scripts reflective helpers: construct an instance of a class, convert a number to a char,
 * get the array class for an element type, and test whether an object has a named method. invoke
 * passes to MemberArrays, using explicit parameter types when a third argument is supplied and
 * otherwise choosing from the arguments alone. On failure it logs the class name, the arguments
 * and any types, then returns null. Log text comes from a private decode helper, which rebuilds a
 * string from a slice of a static char table, and rethrow carries its failures out unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectFunctions extends BaseCommandHandler {
    private static char[] encodedChars = {};

    /**
     * Constructs an instance rather than calling a method. The arguments default to an empty list
     * when only the class is given.
     */
    public static Object invoke(Environment environment, List<Object> list) {
        Class<?> cls = getArg(list, 0, Class.class);
        List arguments = new ArrayList<>();
        if (list.size() > 1) {
            arguments = getArg(list, 1, List.class);
        }
        List typeList = list.size() > 2 ? getArg(list, 2, List.class) : null;
        try {
            if (typeList != null) {
                // The types list is copied into a Class array so it can be passed to a constructor
                // lookup. Its elements must all be Class objects, or toArray throws.
                Class[] types = new Class[typeList.size()];
                typeList.toArray(types);
                return MemberArrays.newInstance(cls, arguments, types);
            }
            return MemberArrays.newInstanceForArguments(cls, arguments);
        } catch (Exception e) {
            String tag = environment.getName();
            StringBuilder message = new StringBuilder()
                    .append(decode("", new int[]{}, true).intern()).append(cls.getName())
                    .append(decode("", new int[]{}, false).intern())
                    .append(arguments);
            String typesPart;
            if (typeList != null) {
                // The types are appended only when they were supplied, so a call without types
                // logs just the class and arguments.
                typesPart = new StringBuilder()
                        .append(decode("", new int[]{}, false).intern())
                        .append(typeList).toString();
            } else {
                typesPart = "";
            }
            AdLog.logError(tag, message.append(typesPart).toString(), e);
            return null;
        }
    }

    public static char toChar(List<Object> list) {
        // The cast keeps only the low 16 bits. For example, 65601 becomes 65601 − 65536 = 65,
        // which is 'A'.
        return (char) getArg(list, 0, Number.class).intValue();
    }

    public static Class arrayClass(List<Object> list) {
        // A zero-length array is created only to obtain its class. For example, String.class
        // yields String[].class.
        return Array.newInstance(getArg(list, 0, Class.class), 0).getClass();
    }

    public static boolean hasMethod(List<Object> list) {
        // True when MemberArrays finds a method with the given name on the object, matched against
        // the list in the third argument.
        return MemberArrays.findMethod(getArg(list, 0, Object.class), getArg(list, 1, String.class), getArg(list, 2, List.class)) != null;
    }

    // Rebuilds a string from a slice of the encoded char table; params holds offset, length, shift and rotation.
    private static String decode(String flagString, int[] params, boolean reverse) {
        try {
            byte[] flags = flagString != null ? flagString.getBytes("") : null;
            String result;
            // DecodeState.index is a shared static counter, so the lock keeps concurrent decodes
            // from interleaving.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                // Copies length chars starting at offset, so offset + length must fit inside
                // encodedChars.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        // Each char is doubled, the flag bit is added, and the previous decoded
                        // char is subtracted. For example, 50 with flag 1 after a previous 0 gives
                        // 101, and that 101 becomes the next previous.
                        if (flags[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end. With length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal happens after rotation, and the shift is applied last. Changing this
                // order changes the output.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        // Subtracts params[2], the same value as shift, from every char.
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
