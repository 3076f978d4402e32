package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches a quiz's data (see {@link ContentRequest}). */
class QuizInfoLoader extends ContentRequest {
    QuizInfoLoader(Context context, String quiz, GameCallback callback) {
        super(context, "quiz/" + quiz, callback);
    }
}
