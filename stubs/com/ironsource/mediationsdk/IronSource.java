// Stand-in for this ad SDK class: called members only.
package com.ironsource.mediationsdk;

public class IronSource {
}
