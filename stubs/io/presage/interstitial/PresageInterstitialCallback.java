// Stand-in for this ad SDK class: called members only.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
