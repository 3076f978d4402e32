package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class SolveGwHandler extends ReplyListener {
    SolveGwHandler(GameCallback callback) {
        super(callback);
    }
}
