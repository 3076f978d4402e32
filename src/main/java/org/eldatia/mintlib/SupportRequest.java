package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the support content (see {@link ContentRequest}). */
class SupportRequest extends ContentRequest {
    SupportRequest(Context context, ResultCallback callback) {
        super(context, "support", callback);
    }
}
