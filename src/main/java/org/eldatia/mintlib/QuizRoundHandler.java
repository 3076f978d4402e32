package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class QuizRoundHandler extends TokenListener {
    QuizRoundHandler(GameCallback callback) {
        super(callback);
    }
}
