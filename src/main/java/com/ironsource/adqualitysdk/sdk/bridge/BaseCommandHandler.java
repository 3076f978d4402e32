/*
 * Reads typed arguments out of positional argument lists for the bridge handlers that extend this
 * class. getArg and hasArg apply the same type test, so callers can probe with hasArg before
 * fetching, and getArgList builds on both to pull out a nested list. decodeText rebuilds text from
 * a character table through a fixed series of transforms, using shared decoder state held under a
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public class BaseCommandHandler {

    /**
     * A null element passes through as null, a non-null element of another type raises
     * ClassCastException naming both classes, and an index outside the list raises the list's own
     * IndexOutOfBoundsException.
     */
    public static <T> T getArg(List<Object> argList, int index, Class<T> argClazz) {
        Object val = argList.get(index);
        if (val != null && !argClazz.isAssignableFrom(val.getClass())) {
            throw new ClassCastException(decodeText("", new int[]{}, false).intern() + val.getClass().getName() + decodeText("", new int[]{}, false).intern() + argClazz.getName());
        } else {
            return (T) val;
        }
    }

    /**
     * Never returns null: an index past the end, or an element that is null or not a List, yields
     * a new empty list.
     */
    protected static List<Object> getArgList(List<Object> argList, int index) {
        List<Object> arguments = new ArrayList<>();
        if (argList.size() <= index) {
            return arguments;
        } else {
            if (hasArg(argList, index, List.class)) {
                arguments = getArg(argList, index, List.class);
            }
            return arguments;
        }
    }

    /**
     * Unlike getArg, a null element counts as absent, but the index must still be within the list.
     */
    protected static <T> boolean hasArg(List<Object> argList, int index, Class<T> argClazz) {
        Object val = argList.get(index);
        return val != null && argClazz.isAssignableFrom(val.getClass());
    }


    private static char[] charTable = {};

    // Decodes a string from the character table; params hold offset, length, shift and rotation.
    private static String decodeText(String text, int[] params, boolean reverse) {
        try {
            byte[] textBytes;
            if (text != null) {
                textBytes = text.getBytes("");
            } else {
                textBytes = null;
            }

            // TextDecoderState.index is a shared loop counter, so the whole decode holds the lock
            // to keep concurrent calls from overwriting it.
            synchronized (TextDecoderState.lock) {
                char[] decoded;
                int offset = params[0];
                int len = params[1];
                int keyLen = params[2];
                int reverseStart = params[3];

                char[] data = new char[len];
                System.arraycopy(charTable, offset, data, 0, len);

                if (textBytes != null) {
                    decoded = new char[len];
                    TextDecoderState.index = 0;
                    int prevByte = 0;

                    // Each output char is twice the table char, plus one when the matching byte is
                    // 1, minus the previous output char: table chars 10 and 12 with bytes 1 and 0
                    // give 21, then 24 - 21 = 3.
                    while (TextDecoderState.index < len) {
                        if (textBytes[TextDecoderState.index] == 1) {
                            decoded[TextDecoderState.index] = (char) (((data[TextDecoderState.index] << 1) + 1) - prevByte);
                        } else {
                            decoded[TextDecoderState.index] = (char) ((data[TextDecoderState.index] << 1) - prevByte);
                        }

                        prevByte = decoded[TextDecoderState.index];
                        TextDecoderState.index++;
                    }
                    data = decoded;
                }

                // Rotates left by reverseStart: with len 5 and reverseStart 2, "abcde" becomes
                // "cdeab".
                if (reverseStart > 0) {
                    decoded = new char[len];
                    System.arraycopy(data, 0, decoded, 0, len);

                    int partLen = len - reverseStart;
                    System.arraycopy(decoded, 0, data, partLen, reverseStart);
                    System.arraycopy(decoded, reverseStart, data, 0, partLen);
                }

                if (reverse) {
                    decoded = new char[len];
                    TextDecoderState.index = 0;
                    while (TextDecoderState.index < len) {
                        decoded[TextDecoderState.index] = data[(len - TextDecoderState.index) - 1];
                        TextDecoderState.index++;
                    }
                    data = decoded;
                }

                if (keyLen > 0) {
                    TextDecoderState.index = 0;
                    while (TextDecoderState.index < len) {
                        data[TextDecoderState.index] = (char) (data[TextDecoderState.index] - params[2]);
                        TextDecoderState.index++;
                    }
                }

                return new String(data);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The RuntimeException return type exists only so the caller can write throw before the call
     * and still rethrow a checked Throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
