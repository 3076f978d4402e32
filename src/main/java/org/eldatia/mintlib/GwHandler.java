package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class GwHandler extends TokenListener {
    GwHandler(GameCallback callback) {
        super(callback);
    }
}
