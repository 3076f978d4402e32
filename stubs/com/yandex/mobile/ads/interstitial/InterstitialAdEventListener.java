// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
