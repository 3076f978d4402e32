// Stand-in for this ad SDK class: called members only.
package com.tapjoy.mraid.view;

public class MraidView {
}
