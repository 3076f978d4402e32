// Stand-in for this ad SDK class: called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

public class StaticAdActivity {
}
