package org.eldatia.mintlib;

import android.content.Context;

/** An account or content call's reply, handed on as {@link ReplyListener} does. */
class PLoginListener extends ReplyListener {
    PLoginListener(Context context, ResultCallback callback) {
        super(callback);
    }
}
