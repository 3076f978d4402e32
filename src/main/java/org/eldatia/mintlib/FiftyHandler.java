package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class FiftyHandler extends ReplyListener {
    FiftyHandler(GameCallback callback) {
        super(callback);
    }
}
