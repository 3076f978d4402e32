// Stand-in for this ad SDK class: called members only.
package com.inmobi.sdk;

public class InMobiSdk {

    public static String getVersion() {
        return "1.0-stand-in";
    }
}
