package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the ref content (see {@link ContentRequest}). */
class RefRequest extends ContentRequest {
    RefRequest(Context context, ResultCallback callback) {
        super(context, "ref", callback);
    }
}
