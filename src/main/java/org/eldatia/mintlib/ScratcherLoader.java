package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the scratcher game data (see {@link TokenFetchListener}). */
class ScratcherLoader extends TokenFetchListener {
    ScratcherLoader(Context context, GameCallback callback) {
        super(context, "scratcher", callback);
    }
}
