package org.eldatia.mintlib;

import android.content.Context;

/** A quiz's reply, handed on as {@link ReplyListener} does. */
class QuizHandler extends ReplyListener {
    QuizHandler(GameCallback callback, Context context) {
        super(callback);
    }
}
