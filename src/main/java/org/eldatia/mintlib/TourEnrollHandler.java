package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class TourEnrollHandler extends ReplyListener {
    TourEnrollHandler(GameCallback callback) {
        super(callback);
    }
}
