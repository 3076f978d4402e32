package com.veldavex.sdk;

import org.json.JSONArray;

/**
 * What the host app hands to {@link OfferWall#setOfferWallListener} to hear of the offer wall's events.
 */
public interface OfferWallListener {
    void onOfferWallInitSuccess();

    void onOfferWallInitFail(String message);

    void onOfferLoadFail(String message);

    void onOfferWallOpened();

    void onOfferWallOfferClicked(String offerId);

    void onOfferWallCredited(double credits, double totalCredits);

    void onOfferWallClosed();

    void onOfferWallGetUserCredits(JSONArray conversions);

    void onOfferWallGetUserCreditsError(String message);
}
