// Stand-in for this ad SDK class: called members only.
package com.amazon.aps.ads;

public class ApsAdRequest {
}
