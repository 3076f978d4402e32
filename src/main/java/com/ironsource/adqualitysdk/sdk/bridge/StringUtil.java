package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Returns the text without the suffix when it ends with it, else the text as it is.
     */
    public static String removeSuffix(String text, String suffix) {
        return text != null && suffix != null && text.endsWith(suffix)
                ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
