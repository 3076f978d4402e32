// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {

    private AdInfo info;
    private RewardedAdEventListener adEventListener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
