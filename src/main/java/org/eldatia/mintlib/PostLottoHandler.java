package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class PostLottoHandler extends ReplyListener {
    PostLottoHandler(GameCallback callback) {
        super(callback);
    }
}
