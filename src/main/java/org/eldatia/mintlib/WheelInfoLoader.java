package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the wheel game data (see {@link ContentRequest}). */
class WheelInfoLoader extends ContentRequest {
    WheelInfoLoader(Context context, GameCallback callback) {
        super(context, "wheel", callback);
    }
}
