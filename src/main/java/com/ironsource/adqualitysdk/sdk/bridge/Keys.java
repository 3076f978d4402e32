package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Names and texts of scripts and configs, kept as one shared instance each.
 */
public final class Keys {
    private Keys() {
    }

    public static String normalize(String text) {
        return text != null ? text.intern() : null;
    }
}
