package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class TourRankHandler extends TokenListener {
    TourRankHandler(GameCallback callback) {
        super(callback);
    }
}
