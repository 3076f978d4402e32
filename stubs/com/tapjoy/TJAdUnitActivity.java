// Stand-in for this ad SDK class: called members only.
package com.tapjoy;

public class TJAdUnitActivity {
}
