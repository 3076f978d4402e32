package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class GwHintHandler extends TokenListener {
    GwHintHandler(GameCallback callback) {
        super(callback);
    }
}
