// Stand-in for this ad SDK class: called members only.
package net.pubnative.lite.sdk;

public class HyBid {
}
