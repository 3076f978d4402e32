package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the ref content (see {@link TokenFetchListener}). */
class RefRequest extends TokenFetchListener {
    RefRequest(Context context, ResultCallback callback) {
        super(context, "ref", callback);
    }
}
