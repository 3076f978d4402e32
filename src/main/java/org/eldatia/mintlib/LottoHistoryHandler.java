package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class LottoHistoryHandler extends TokenListener {
    LottoHistoryHandler(GameCallback callback) {
        super(callback);
    }
}
