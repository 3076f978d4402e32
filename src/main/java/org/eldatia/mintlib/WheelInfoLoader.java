package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the wheel game data (see {@link TokenFetchListener}). */
class WheelInfoLoader extends TokenFetchListener {
    WheelInfoLoader(Context context, GameCallback callback) {
        super(context, "wheel", callback);
    }
}
