// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

public class Placement {

    private Constants.AdType adType;
    private String name;

    public Constants.AdType getAdType() {
        return adType;
    }

    public String getName() {
        return name;
    }
}
