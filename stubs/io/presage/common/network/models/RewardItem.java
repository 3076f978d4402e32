// Stand-in for this ad SDK class: called members only.
package io.presage.common.network.models;

public class RewardItem {
}
