// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

public class Constants {

    public enum AdType {
        INTERSTITIAL,
        REWARDED,
        BANNER,
        UNKNOWN;

        private PlacementType placementType;

        public PlacementType getPlacementType() {
            return placementType;
        }
    }
}
