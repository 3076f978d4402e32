package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the faq content (see {@link ContentRequest}). */
class FaqRequest extends ContentRequest {
    FaqRequest(Context context, ResultCallback callback) {
        super(context, "faq", callback);
    }
}
