// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
