package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

/**
 * A variable looked up in the environment's global scope.
 *
 */
public final class GlobalVariable extends Node {

    /**
     * Name that this node looks up in the environment's context.
     */
    private String name;

    /**
     * Constructor for creating a global variable node.
     * @param name Name of the value.
     * @param context The expression context of this node.
     */
    public GlobalVariable(String name, ExpressionContext context) {
        super(context);
        this.name = Keys.normalize(name);
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        // The looked-up name is the name with a decoded suffix removed, so a name carrying that suffix
        // and one without it resolve to the same context entry.
        final Value value = new Value(environment.getScope().lookup(StringUtil.removeSuffix(name,
                decryptString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null,
                        "\u0085\u0085\u0084\u0083\u0082\u0081").intern())));
        // A missing entry still yields a non-null Value wrapping whatever lookup returned, so
        // callers cannot use null to detect an absent name.
        return value;
    }

    @Override
    public final String toString() {
        return name;
    }

    /**
     * Equality rests on name alone; the expression context is ignored, so two global variables from
     * different contexts with the same normalized name are equal.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final GlobalVariable o = (GlobalVariable) obj;

        if (name != null) {
            return name.equals(o.name);
        } else {
            return o.name == null;
        }
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals: the same name gives the same hash, and a null name hashes to
        // 0.
        return name != null ? name.hashCode() : 0;
    }

    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int key = 209;
    private static char[] lookupTable = {'\u00ff', '\u0134', '\u013d', '\u0132', '\u0144'};

    private static String decryptString(int i, int[] x, String s, String b) {
        byte[] bytes = null;
        char[] chars = null;
        if (b == null) {
            bytes = null;
        } else {
            try {
                bytes = b.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        if (s == null) {
            chars = null;
        } else {
            chars = s.toCharArray();
        }
        // The loop counters live in shared static CharState fields, so the whole decode must hold
        // CharState.lock or concurrent callers would corrupt each other's index.
        synchronized (CharState.lock) {
            char[] t = lookupTable;
            int k = key;
            if (useBytes) {
                CharState.length = bytes.length;
                char[] buf = new char[CharState.length];
                CharState.index = 0;
                while (CharState.index < CharState.length) {
                    // Input is read back to front, so the output length equals the input byte
                    // count and the first output char comes from the last byte.
                    buf[CharState.index] = (char) (t[bytes[CharState.length - 1 - CharState.index] + i] - k);
                    CharState.index++;
                }
                return new String(buf);
            } else if (useChars) {
                CharState.length = chars.length;
                char[] buf = new char[CharState.length];
                CharState.index = 0;
                while (CharState.index < CharState.length) {
                    buf[CharState.index] = (char) (t[chars[CharState.length - 1 - CharState.index] - i] - k);
                    CharState.index++;
                }
                return new String(buf);
            } else {
                CharState.length = x.length;
                char[] buf = new char[CharState.length];
                CharState.index = 0;
                while (CharState.index < CharState.length) {
                    buf[CharState.index] = (char) (t[x[CharState.length - 1 - CharState.index] - i] - k);
                    CharState.index++;
                }
                return new String(buf);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; the return
        // type only lets callers write throw rethrow(e).
        throw (T) t;
    }
}
