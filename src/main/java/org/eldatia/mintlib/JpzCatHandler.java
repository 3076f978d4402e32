package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class JpzCatHandler extends TokenListener {
    JpzCatHandler(GameCallback callback) {
        super(callback);
    }
}
