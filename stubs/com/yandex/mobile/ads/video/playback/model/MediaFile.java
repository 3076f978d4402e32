// Stand-in for this ad SDK class: called members only.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {

    private String url;

    public String getUrl() {
        return url;
    }
}
