package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class PathResponseHandler extends TokenListener {
    PathResponseHandler(GameCallback callback) {
        super(callback);
    }
}
