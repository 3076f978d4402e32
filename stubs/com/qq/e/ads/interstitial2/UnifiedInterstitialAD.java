// Stand-in for this ad SDK class: called members only.
package com.qq.e.ads.interstitial2;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {

    private final Map<String, Object> ext = new HashMap<>();

    public Map<String, Object> getExt() {
        return ext;
    }
}
