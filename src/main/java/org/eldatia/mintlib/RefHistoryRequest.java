package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the refhistory content (see {@link ContentRequest}). */
class RefHistoryRequest extends ContentRequest {
    RefHistoryRequest(Context context, ResultCallback callback) {
        super(context, "refhistory", callback);
    }
}
