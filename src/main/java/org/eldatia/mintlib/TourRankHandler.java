package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class TourRankHandler extends ReplyListener {
    TourRankHandler(GameCallback callback) {
        super(callback);
    }
}
