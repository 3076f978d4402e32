// Stand-in for this ad SDK class: called members only.
package com.tapjoy;

public class TJPlacement {

    private String name;
    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    /**
     * Null in this stub, since nothing sets name; Tapjoy returns the placement's name.
     */
    public String getName() {
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
