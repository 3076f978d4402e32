package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the scratcher game data (see {@link ContentRequest}). */
class ScratcherLoader extends ContentRequest {
    ScratcherLoader(Context context, GameCallback callback) {
        super(context, "scratcher", callback);
    }
}
