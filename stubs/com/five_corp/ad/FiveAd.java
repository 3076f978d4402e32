// Stand-in for this ad SDK class: called members only.
package com.five_corp.ad;

public class FiveAd {

    private static final FiveAd SINGLETON = new FiveAd();

    public static FiveAd getSingleton() {
        return SINGLETON;
    }

    public static String getSdkSemanticVersion() {
        return "1.0-stand-in";
    }
}
