// Stand-in for this ad SDK class: called members only.
package jp.maio.sdk.android;

public interface MaioAdsListener {
}
