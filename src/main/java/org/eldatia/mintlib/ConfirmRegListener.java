package org.eldatia.mintlib;

import android.content.Context;

/** An account or content call's reply, handed on as {@link ReplyListener} does. */
class ConfirmRegListener extends ReplyListener {
    ConfirmRegListener(ResultCallback callback, Context context) {
        super(callback);
    }
}
