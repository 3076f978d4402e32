package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the tour game data (see {@link ContentRequest}). */
class TourGetLoader extends ContentRequest {
    TourGetLoader(Context context, GameCallback callback) {
        super(context, "tour", callback);
    }
}
