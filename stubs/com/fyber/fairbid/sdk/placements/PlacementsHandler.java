// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
