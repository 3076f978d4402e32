package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class GetActivityRewardHandler extends TokenListener {
    GetActivityRewardHandler(GameCallback callback) {
        super(callback);
    }
}
