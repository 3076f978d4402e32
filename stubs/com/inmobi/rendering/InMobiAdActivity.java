// Stand-in for this ad SDK class: called members only.
package com.inmobi.rendering;

public class InMobiAdActivity {
}
