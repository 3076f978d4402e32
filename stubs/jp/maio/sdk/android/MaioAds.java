// Stand-in for this ad SDK class: called members only.
package jp.maio.sdk.android;

public class MaioAds {

    private static MaioAdsListenerInterface maioAdsListener;

    public static String getSdkVersion() {
        return "1.0-stand-in";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
        maioAdsListener = listener;
    }
}
