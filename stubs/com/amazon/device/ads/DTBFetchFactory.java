// Stand-in for this ad SDK class: called members only.
package com.amazon.device.ads;

public class DTBFetchFactory {

    private static final DTBFetchFactory INSTANCE = new DTBFetchFactory();

    public static DTBFetchFactory getInstance() {
        return INSTANCE;
    }
}
