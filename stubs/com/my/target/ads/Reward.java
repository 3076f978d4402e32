// Stand-in for this ad SDK class: called members only.
package com.my.target.ads;

public class Reward {

    public String type;
}
