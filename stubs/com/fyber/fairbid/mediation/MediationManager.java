// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

public class MediationManager {

    public static final Companion Companion = new Companion();
    private static final MediationManager INSTANCE = new MediationManager();
    /**
     * Never assigned, so getPlacementsHandler always gives null here.
     */
    private PlacementsHandler placementsHandler;

    public PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }

    public static final class Companion {

        public MediationManager getInstance() {
            return INSTANCE;
        }
    }
}
