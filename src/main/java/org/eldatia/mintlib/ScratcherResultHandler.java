package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class ScratcherResultHandler extends ReplyListener {
    ScratcherResultHandler(GameCallback callback) {
        super(callback);
    }
}
