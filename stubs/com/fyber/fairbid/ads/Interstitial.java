// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public class Interstitial {

    private static InterstitialListener interstitialListener;

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }
}
