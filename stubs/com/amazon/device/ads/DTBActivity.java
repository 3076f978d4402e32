// Stand-in for this ad SDK class: called members only.
package com.amazon.device.ads;

public class DTBActivity {
}
