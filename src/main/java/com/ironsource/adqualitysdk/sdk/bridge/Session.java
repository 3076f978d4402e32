/*
 * Reads four strings and one flag from a JSON object once, in the constructor, and exposes them
 * through getters. Each JSON key is built at run time by decodeText from the static table t. A
 * null JSON object leaves the four strings null and the flag false. Because optString and
 * optBoolean supply an empty string and false for missing keys, a non-null object always yields
 * non-null strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class Session {
    private String primary;
    private String secondary;
    private String tertiary;
    private String quaternary;
    private boolean enabled;

    public Session(JSONObject sdkIdentity) {
        if (sdkIdentity != null) {
            float maxVolume = AudioTrack.getMaxVolume();
            // The comparison chain maps the volume's sign to 1, 0 or -1; for a maximum volume of
            // 1.0F it gives 1, so n is 127.
            primary = sdkIdentity.optString(decodeText(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, null, "").intern());
            secondary = sdkIdentity.optString(decodeText(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null, "").intern());
            tertiary = sdkIdentity.optString(decodeText(ImageFormat.getBitsPerPixel(0) + 128, null, null, "").intern());
            quaternary = sdkIdentity.optString(decodeText(TextUtils.getTrimmedLength("") + 127, null, null, "").intern());
            enabled = sdkIdentity.optBoolean(decodeText(View.resolveSizeAndState(0, 0, 0) + 127, null, null, "").intern());
        }
    }

    public final String getPrimary() {
        return primary;
    }

    public final String getSecondary() {
        return secondary;
    }

    public final String getTertiary() {
        return tertiary;
    }

    public final String getQuaternary() {
        return quaternary;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Subtracted from every table value read by decodeText.
     */
    private static int charOffset = 237;
    /**
     * With useKeyBytes true, decodeText always takes the byte path, and the two later branches are
     * not reached.
     */
    private static boolean useKeyBytes = true;
    private static boolean useCipherChars = true;

    /**
     * Decodes an obfuscated string constant by reverse lookup in the character table.
     */
    private static String decodeText(int n, int[] codes, String cipher, String encoded) {
        // The try covers getBytes, which declares a checked exception; the catch passes anything
        // thrown on unchanged through rethrow.
        try {
            byte[] key = encoded != null ? encoded.getBytes("") : null;
            char[] c = cipher != null ? cipher.toCharArray() : null;
            // The lock is needed because length and index are shared static fields of StringLock2.
            synchronized (StringLock2.lock) {
                final char[] TC = t;
                int old = n;
                final int K = charOffset;
                char[] out;
                if (useKeyBytes) {
                    StringLock2.length = key.length;
                    out = new char[StringLock2.length];

                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        // Key bytes are read from the last one back, so the output is in reverse
                        // order. Each byte plus n indexes t, then charOffset is subtracted; for
                        // example, byte 3 with n 127 reads t[130] and yields t[130] - 237.
                        out[StringLock2.index] = (char) (TC[key[StringLock2.length - 1 - StringLock2.index] + old] - K);
                        StringLock2.index++;
                    }
                    return new java.lang.String(out);
                } else if (useCipherChars) {
                    StringLock2.length = c.length;
                    out = new char[StringLock2.length];

                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        // This path and the int path both subtract n from each entry, where the
                        // byte path adds it.
                        out[StringLock2.index] = (char) (TC[c[StringLock2.length - 1 - StringLock2.index] - old] - K);
                        StringLock2.index++;
                    }
                    return new java.lang.String(out);
                } else {
                    StringLock2.length = codes.length;
                    out = new char[StringLock2.length];

                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        out[StringLock2.index] = (char) (TC[codes[StringLock2.length - 1 - StringLock2.index] - old] - K);
                        StringLock2.index++;
                    }
                    return new java.lang.String(out);
                }
            }
        } catch (Throwable undeclared) {
            // Writing throw here lets the compiler see that the method ends, even though rethrow
            // never returns.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any throwable, checked ones included, propagates
        // unwrapped.
        throw (T) thrown;
    }

    private static char[] t = {};
}
