package org.eldatia.mintlib;

import android.content.Context;

/** A quiz's reply, handed on as {@link TokenListener} does. */
class QuizHandler extends TokenListener {
    QuizHandler(GameCallback callback, Context context) {
        super(callback);
    }
}
