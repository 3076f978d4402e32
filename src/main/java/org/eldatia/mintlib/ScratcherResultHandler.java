package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class ScratcherResultHandler extends TokenListener {
    ScratcherResultHandler(GameCallback callback) {
        super(callback);
    }
}
