package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the tos content (see {@link ContentRequest}). */
class TosRequest extends ContentRequest {
    TosRequest(Context context, ResultCallback callback) {
        super(context, "tos", callback);
    }
}
