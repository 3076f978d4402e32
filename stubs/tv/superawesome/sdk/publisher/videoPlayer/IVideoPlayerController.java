// Stand-in for this ad SDK class: called members only.
package tv.superawesome.sdk.publisher.videoPlayer;

public interface IVideoPlayerController {

    interface Listener {
    }
}
