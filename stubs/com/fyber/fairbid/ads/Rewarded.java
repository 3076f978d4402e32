// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {

    private static RewardedListener rewardedListener;

    public static void setRewardedListener(RewardedListener listener) {
        rewardedListener = listener;
    }
}
