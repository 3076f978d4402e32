package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class PostLottoHandler extends TokenListener {
    PostLottoHandler(GameCallback callback) {
        super(callback);
    }
}
