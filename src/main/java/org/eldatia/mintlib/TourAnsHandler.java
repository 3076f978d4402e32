package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class TourAnsHandler extends ReplyListener {
    TourAnsHandler(GameCallback callback) {
        super(callback);
    }
}
