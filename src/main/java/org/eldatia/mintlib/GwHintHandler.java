package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class GwHintHandler extends ReplyListener {
    GwHintHandler(GameCallback callback) {
        super(callback);
    }
}
