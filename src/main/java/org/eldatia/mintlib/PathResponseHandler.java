package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class PathResponseHandler extends ReplyListener {
    PathResponseHandler(GameCallback callback) {
        super(callback);
    }
}
