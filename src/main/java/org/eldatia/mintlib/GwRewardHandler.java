package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class GwRewardHandler extends ReplyListener {
    GwRewardHandler(GameCallback callback) {
        super(callback);
    }
}
