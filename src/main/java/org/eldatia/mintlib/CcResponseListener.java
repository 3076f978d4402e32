package org.eldatia.mintlib;

import android.content.Context;

/** An account or content call's reply, handed on as {@link ReplyListener} does. */
class CcResponseListener extends ReplyListener {
    CcResponseListener(ResultCallback callback, Context context) {
        super(callback);
    }
}
