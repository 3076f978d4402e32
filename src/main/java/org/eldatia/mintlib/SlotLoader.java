package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the slot game data (see {@link ContentRequest}). */
class SlotLoader extends ContentRequest {
    SlotLoader(Context context, GameCallback callback) {
        super(context, "slot", callback);
    }
}
