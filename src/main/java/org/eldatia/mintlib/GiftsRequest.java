package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the gifts content (see {@link TokenFetchListener}). */
class GiftsRequest extends TokenFetchListener {
    GiftsRequest(Context context, ResultCallback callback) {
        super(context, "gifts", callback);
    }
}
