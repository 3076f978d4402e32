// Stand-in for this ad SDK class: called members only.
package com.qq.e.comm.managers;

public class GDTAdSdk {

    private static final IGDTAdManager MANAGER = new IGDTAdManager() {
    };

    public static IGDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
