// Stand-in for this ad SDK class: called members only.
package com.qq.e.ads;

public class ADActivity {
}
