package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class LottoHistoryHandler extends ReplyListener {
    LottoHistoryHandler(GameCallback callback) {
        super(callback);
    }
}
