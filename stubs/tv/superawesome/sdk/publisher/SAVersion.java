// Stand-in for this ad SDK class: called members only.
package tv.superawesome.sdk.publisher;

public class SAVersion {

    public static String getSDKVersionNumber() {
        return "1.0-stand-in";
    }
}
