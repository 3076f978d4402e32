package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class GwHandler extends ReplyListener {
    GwHandler(GameCallback callback) {
        super(callback);
    }
}
