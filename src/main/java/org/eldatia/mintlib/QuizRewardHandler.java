package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class QuizRewardHandler extends TokenListener {
    QuizRewardHandler(GameCallback callback) {
        super(callback);
    }
}
