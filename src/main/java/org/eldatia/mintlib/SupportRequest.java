package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the support content (see {@link TokenFetchListener}). */
class SupportRequest extends TokenFetchListener {
    SupportRequest(Context context, ResultCallback callback) {
        super(context, "support", callback);
    }
}
