// Stand-in for this ad SDK class: called members only.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {

    private PresageOptinVideoCallback optinVideoCallback;

    public void setOptinVideoCallback(PresageOptinVideoCallback optinVideoCallback) {
        this.optinVideoCallback = optinVideoCallback;
    }
}
