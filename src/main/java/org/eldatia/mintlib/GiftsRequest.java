package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the gifts content (see {@link ContentRequest}). */
class GiftsRequest extends ContentRequest {
    GiftsRequest(Context context, ResultCallback callback) {
        super(context, "gifts", callback);
    }
}
