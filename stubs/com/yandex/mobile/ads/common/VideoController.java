// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.common;

public class VideoController {

    private VideoEventListener videoEventListener;

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
