package org.eldatia.mintlib;

import android.content.Context;

/** An account or content call's reply, handed on as {@link TokenListener} does. */
class CcResponseListener extends TokenListener {
    CcResponseListener(ResultCallback callback, Context context) {
        super(callback);
    }
}
