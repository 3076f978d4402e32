// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
