// Stand-in for this ad SDK class: called members only.
package com.moloco.sdk.publisher;

public class RewardedInterstitialAd {
}
