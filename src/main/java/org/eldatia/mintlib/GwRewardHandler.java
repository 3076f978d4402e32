package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class GwRewardHandler extends TokenListener {
    GwRewardHandler(GameCallback callback) {
        super(callback);
    }
}
