// Stand-in for this ad SDK class: called members only.
package com.inmobi.ads;

public class ViewableAd {
}
