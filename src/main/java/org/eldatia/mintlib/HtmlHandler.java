package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class HtmlHandler extends TokenListener {
    HtmlHandler(GameCallback callback) {
        super(callback);
    }
}
