package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class QuizCatHandler extends TokenListener {
    QuizCatHandler(GameCallback callback) {
        super(callback);
    }
}
