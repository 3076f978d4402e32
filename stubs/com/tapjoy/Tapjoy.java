// Stand-in for this ad SDK class: called members only.
package com.tapjoy;

public class Tapjoy {

    public static String getVersion() {
        return "1.0-stand-in";
    }
}
