package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class QuizRoundHandler extends ReplyListener {
    QuizRoundHandler(GameCallback callback) {
        super(callback);
    }
}
