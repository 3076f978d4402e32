// Stand-in for this ad SDK class: called members only.
package com.amazon.aps.ads.activity;

public class ApsInterstitialActivity {
}
