package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class GetActivityRewardHandler extends ReplyListener {
    GetActivityRewardHandler(GameCallback callback) {
        super(callback);
    }
}
