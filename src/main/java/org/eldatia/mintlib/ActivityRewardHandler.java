package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class ActivityRewardHandler extends TokenListener {
    ActivityRewardHandler(GameCallback callback) {
        super(callback);
    }
}
