package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class HtmlHandler extends ReplyListener {
    HtmlHandler(GameCallback callback) {
        super(callback);
    }
}
