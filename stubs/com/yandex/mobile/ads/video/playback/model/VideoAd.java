// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {

    private MediaFile mediaFile;
    private String info;

    public MediaFile getMediaFile() {
        return mediaFile;
    }

    public String getInfo() {
        return info;
    }
}
