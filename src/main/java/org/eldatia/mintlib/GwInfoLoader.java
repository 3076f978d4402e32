package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the gwinfo game data (see {@link ContentRequest}). */
class GwInfoLoader extends ContentRequest {
    GwInfoLoader(Context context, GameCallback callback) {
        super(context, "gwinfo", callback);
    }
}
