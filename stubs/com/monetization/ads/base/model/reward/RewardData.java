// Stand-in for this ad SDK class: called members only.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
