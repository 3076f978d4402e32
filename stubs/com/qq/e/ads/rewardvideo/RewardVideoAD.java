// Stand-in for this ad SDK class: called members only.
package com.qq.e.ads.rewardvideo;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {

    private int rewardAdType;
    private final Map<String, String> exts = new HashMap<>();

    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
