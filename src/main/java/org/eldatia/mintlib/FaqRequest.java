package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the faq content (see {@link TokenFetchListener}). */
class FaqRequest extends TokenFetchListener {
    FaqRequest(Context context, ResultCallback callback) {
        super(context, "faq", callback);
    }
}
