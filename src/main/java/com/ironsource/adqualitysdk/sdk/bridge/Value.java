package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Wraps a value together with three flags: {@link #returns}, {@link #breaks} and {@link #continues}.
 */
public final class Value {

    /**
     * The value wrapped by this object.
     */
    private Object value;

    /**
     * Flag set through {@link #setReturn(boolean)}.
     */
    private boolean returns;

    /**
     * Flag set through {@link #markBreak()}.
     */
    private boolean breaks;

    /**
     * Flag set through {@link #markContinue()}.
     */
    private boolean continues;

    /**
     * Defines a constructor that wraps a value.
     * @param value The value to wrap in this instance of the object.
     */
    public Value(Object value) {
        this.value = value;
    }

    /**
     * Gets the value stored in this object.
     * @return A instance of an object which can have multiple different types such as an integer,
     * a string, etc.
     */
    public final Object getValue() {
        return value;
    }

    /**
     * Converts the wrapped value to a boolean. Null is false; booleans are returned as they are;
     * integers, longs and doubles are true when not zero; strings are true when not empty;
     * any other type is true.
     * @return The wrapped value interpreted as a boolean.
     */
    public final boolean asBoolean() {
        if (value == null) {
            return false;
        }

        if (value instanceof Boolean) {
            return (boolean) value;
        }

        if (value instanceof Integer) {
            return ((int) value != 0);
        }

        if (value instanceof Long) {
            return ((long) value != 0);
        }

        if (value instanceof Double) {
            return ((double) value != 0);
        }

        if (value instanceof String) {
            return !TextUtils.isEmpty((String) value);
        }

        return true;
    }

    /**
     * Returns the wrapped value as a {@link Number}.
     * <p>
     * The value needs to be either an integer, a long or a double. If it is none of these,
     * then it will simply return null.
     * @return An instance of the number that represents that of the value stored in this
     * object instance, or null if the types did not match.
     */
    public final Number asNumber() {
        if (value instanceof Integer) {
            return (Integer) value;
        }

        if (value instanceof Long) {
            return (Long) value;
        }

        if (value instanceof Double) {
            return (Double) value;
        }

        return null;
    }

    /**
     * @return boolean value that of the field {@link #returns}.
     */
    public final boolean isReturn() {
        return returns;
    }

    /**
     * Sets the {@link #returns} flag.
     * @param returns The new value of the flag.
     * @return This object instance.
     */
    public final Value setReturn(boolean returns) {
        this.returns = returns;
        return this;
    }

    /**
     * @return boolean value that of the field {@link #breaks}.
     */
    public final boolean isBreak() {
        return breaks;
    }

    /**
     * Sets the {@link #breaks} flag.
     * @return This object instance.
     */
    public final Value markBreak() {
        breaks = true;
        return this;
    }

    /**
     * @return boolean value that of the field {@link #continues}.
     */
    public final boolean isContinue() {
        return continues;
    }

    /**
     * Sets the {@link #continues} flag.
     * @return This object instance.
     */
    public final Value markContinue() {
        continues = true;
        return this;
    }

    @Override
    public final String toString() {
        return value instanceof String
                ? unscramble(Drawable.resolveOpacity(0, 0) + 1, "|", (byte) (MotionEvent.axisFromString("") + 91)).intern()
                        + value
                        + unscramble((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, "|", (byte) (Drawable.resolveOpacity(0, 0) + 90)).intern()
                : String.valueOf(value);
    }

    private static char radix = '\u0001';
    private static char[] quoteChars = {'"'};

    private static String unscramble(int size, String quotes, byte mod) {
        char[] source = quotes != null ? quotes.toCharArray() : null;
        synchronized (CipherState3.lock) {
            char[] table = quoteChars;
            char sRadix = radix;
            char[] buf = new char[size];
            if (size % 2 != 0) {
                buf[--size] = (char) (source[size] - mod);
            }
            if (size > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < size) {
                    CipherState3.first = source[CipherState3.index];
                    CipherState3.second = source[CipherState3.index + 1];
                    if (CipherState3.first == CipherState3.second) {
                        buf[CipherState3.index] = (char) (CipherState3.first - mod);
                        buf[CipherState3.index + 1] = (char) (CipherState3.second - mod);
                    } else {
                        CipherState3.row1 = CipherState3.first / sRadix;
                        CipherState3.col1 = CipherState3.first % sRadix;
                        CipherState3.row2 = CipherState3.second / sRadix;
                        CipherState3.col2 = CipherState3.second % sRadix;
                        if (CipherState3.col1 == CipherState3.col2) {
                            CipherState3.row1 = (CipherState3.row1 + sRadix - 1) % sRadix;
                            CipherState3.row2 = (CipherState3.row2 + sRadix - 1) % sRadix;
                            int firstIndex = CipherState3.row1 * sRadix + CipherState3.col1;
                            int secondIndex = CipherState3.row2 * sRadix + CipherState3.col2;
                            buf[CipherState3.index] = table[firstIndex];
                            buf[CipherState3.index + 1] = table[secondIndex];
                        } else if (CipherState3.row1 == CipherState3.row2) {
                            CipherState3.col1 = (CipherState3.col1 + sRadix - 1) % sRadix;
                            CipherState3.col2 = (CipherState3.col2 + sRadix - 1) % sRadix;
                            int firstIndex = CipherState3.row1 * sRadix + CipherState3.col1;
                            int secondIndex = CipherState3.row2 * sRadix + CipherState3.col2;
                            buf[CipherState3.index] = table[firstIndex];
                            buf[CipherState3.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState3.row1 * sRadix + CipherState3.col2;
                            int secondIndex = CipherState3.row2 * sRadix + CipherState3.col1;
                            buf[CipherState3.index] = table[firstIndex];
                            buf[CipherState3.index + 1] = table[secondIndex];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            return new String(buf);
        }
    }
}
