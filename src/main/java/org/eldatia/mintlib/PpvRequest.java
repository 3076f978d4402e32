package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the ppv content (see {@link ContentRequest}). */
class PpvRequest extends ContentRequest {
    PpvRequest(Context context, ResultCallback callback) {
        super(context, "ppv", callback);
    }
}
