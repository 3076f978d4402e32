package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class QuizRewardHandler extends ReplyListener {
    QuizRewardHandler(GameCallback callback) {
        super(callback);
    }
}
