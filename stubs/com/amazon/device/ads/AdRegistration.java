// Stand-in for this ad SDK class: called members only.
package com.amazon.device.ads;

public class AdRegistration {

    private static String appKey;

    public static String getVersion() {
        return "1.0-stand-in";
    }

    public static String getAppKey() {
        return appKey;
    }
}
