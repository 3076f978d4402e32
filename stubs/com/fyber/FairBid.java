// Stand-in for this ad SDK class: called members only.
package com.fyber;

public class FairBid {

    private static boolean started;

    public static boolean assertStarted() {
        return started;
    }

    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
