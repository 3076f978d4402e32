package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class FiftyHandler extends TokenListener {
    FiftyHandler(GameCallback callback) {
        super(callback);
    }
}
