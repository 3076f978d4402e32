// Stand-in for this ad SDK class: called members only.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
