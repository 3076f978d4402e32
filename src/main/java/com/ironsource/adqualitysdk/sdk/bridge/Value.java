package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Wraps a value together with three flags: {@link #enabled}, {@link #frozen} and {@link #locked}.
 */
public final class Value {

    /**
     * The value wrapped by this object.
     */
    private Object value;

    /**
     * Flag set through {@link #setEnabled(boolean)}.
     */
    private boolean enabled;

    /**
     * Flag set through {@link #freeze()}.
     */
    private boolean frozen;

    /**
     * Flag set through {@link #lock()}.
     */
    private boolean locked;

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
     * @return boolean value that of the field {@link #enabled}.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the {@link #enabled} flag.
     * @param enabled The new value of the flag.
     * @return This object instance.
     */
    public final Value setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * @return boolean value that of the field {@link #frozen}.
     */
    public final boolean isFrozen() {
        return frozen;
    }

    /**
     * Sets the {@link #frozen} flag.
     * @return This object instance.
     */
    public final Value freeze() {
        frozen = true;
        return this;
    }

    /**
     * @return boolean value that of the field {@link #locked}.
     */
    public final boolean isLocked() {
        return locked;
    }

    /**
     * Sets the {@link #locked} flag.
     * @return This object instance.
     */
    public final Value lock() {
        locked = true;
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
