package org.eldatia.mintlib;

import android.content.Context;

/** An account or content call's reply, handed on as {@link TokenListener} does. */
class SocialLoginListener extends TokenListener {
    SocialLoginListener(Context context, ResultCallback callback) {
        super(callback);
    }
}
