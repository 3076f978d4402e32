// Stand-in for this ad SDK class: called members only.
package tv.superawesome.sdk.publisher;

public class SAVideoActivity {
}
