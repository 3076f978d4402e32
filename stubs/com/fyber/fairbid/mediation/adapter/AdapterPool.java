// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
