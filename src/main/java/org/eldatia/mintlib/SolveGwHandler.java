package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class SolveGwHandler extends TokenListener {
    SolveGwHandler(GameCallback callback) {
        super(callback);
    }
}
