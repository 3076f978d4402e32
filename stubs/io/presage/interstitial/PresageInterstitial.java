// Stand-in for this ad SDK class: called members only.
package io.presage.interstitial;

public class PresageInterstitial {

    private PresageInterstitialCallback interstitialCallback;

    public void setInterstitialCallback(PresageInterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }
}
