package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class TourEnrollHandler extends TokenListener {
    TourEnrollHandler(GameCallback callback) {
        super(callback);
    }
}
