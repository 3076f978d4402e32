// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.common;

public class MobileAds {

    public static String getLibraryVersion() {
        return "1.0-stand-in";
    }
}
