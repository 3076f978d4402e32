package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class JpzCatHandler extends ReplyListener {
    JpzCatHandler(GameCallback callback) {
        super(callback);
    }
}
