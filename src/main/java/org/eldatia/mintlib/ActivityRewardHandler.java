package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class ActivityRewardHandler extends ReplyListener {
    ActivityRewardHandler(GameCallback callback) {
        super(callback);
    }
}
