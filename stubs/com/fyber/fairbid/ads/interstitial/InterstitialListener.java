// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
