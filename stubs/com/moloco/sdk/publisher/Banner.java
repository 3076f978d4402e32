// Stand-in for this ad SDK class: called members only.
package com.moloco.sdk.publisher;

public class Banner {

    private BannerAdShowListener adShowListener;

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(BannerAdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }
}
