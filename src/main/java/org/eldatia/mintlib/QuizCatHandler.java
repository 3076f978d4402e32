package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class QuizCatHandler extends ReplyListener {
    QuizCatHandler(GameCallback callback) {
        super(callback);
    }
}
