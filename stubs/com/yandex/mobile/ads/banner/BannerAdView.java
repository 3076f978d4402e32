// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.banner;

public class BannerAdView {

    private BannerAdEventListener bannerAdEventListener;

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        this.bannerAdEventListener = bannerAdEventListener;
    }
}
