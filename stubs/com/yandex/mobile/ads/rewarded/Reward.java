// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.rewarded;

public class Reward {

    private int amount;
    private String type;

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
