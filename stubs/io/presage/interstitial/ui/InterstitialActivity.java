// Stand-in for this ad SDK class: called members only.
package io.presage.interstitial.ui;

public class InterstitialActivity {
}
