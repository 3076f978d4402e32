package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class TourAnsHandler extends TokenListener {
    TourAnsHandler(GameCallback callback) {
        super(callback);
    }
}
