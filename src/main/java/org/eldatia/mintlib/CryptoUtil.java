package org.eldatia.mintlib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The XOR cipher of the values the library stores or sends: the same call encrypts and decrypts. */
class CryptoUtil {
    private static final String STORE_KEY = "mintlib";

    /** text XOR key, character by character; base64: the result as Base64 of its UTF-8 bytes. */
    static String crypt(String key, String text, boolean base64) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key.charAt(i % key.length()));
        }
        String out = new String(chars);
        return base64 ? Base64.encodeToString(out.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : out;
    }

    static String encrypt(String key, String text, boolean base64) {
        return crypt(key, text, base64);
    }

    /** A value to store. */
    static String encrypt(String text) {
        return crypt(STORE_KEY, text, true);
    }

    /** A stored value back. */
    static String decrypt(String stored) {
        if (stored == null) return null;
        return crypt(STORE_KEY, new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8), false);
    }
}
