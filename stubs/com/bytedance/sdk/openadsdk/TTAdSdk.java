// Stand-in for this ad SDK class: called members only.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
