// Stand-in for this ad SDK class: called members only.
package tv.superawesome.sdk.publisher;

public class SABannerAd {

    private SAInterface listener;

    public void setListener(SAInterface listener) {
        this.listener = listener;
    }
}
