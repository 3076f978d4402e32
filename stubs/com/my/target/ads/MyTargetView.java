// Stand-in for this ad SDK class: called members only.
package com.my.target.ads;

public class MyTargetView {

    public static class AdSize {
    }

    public interface MyTargetViewListener {
    }
}
