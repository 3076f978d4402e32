// Stand-in for this ad SDK class: called members only.
package io.presage.common;

public class PresageSdk {

    public static String getAdsSdkVersion() {
        return "1.0-stand-in";
    }
}
