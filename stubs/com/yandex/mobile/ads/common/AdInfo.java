// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.common;

public class AdInfo {

    private String adUnitId;

    public String getAdUnitId() {
        return adUnitId;
    }
}
