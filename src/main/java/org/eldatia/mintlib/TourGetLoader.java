package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the tour game data (see {@link TokenFetchListener}). */
class TourGetLoader extends TokenFetchListener {
    TourGetLoader(Context context, GameCallback callback) {
        super(context, "tour", callback);
    }
}
