package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the slot game data (see {@link TokenFetchListener}). */
class SlotLoader extends TokenFetchListener {
    SlotLoader(Context context, GameCallback callback) {
        super(context, "slot", callback);
    }
}
