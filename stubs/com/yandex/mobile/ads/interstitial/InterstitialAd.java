// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {

    private AdInfo info;
    private InterstitialAdEventListener adEventListener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
