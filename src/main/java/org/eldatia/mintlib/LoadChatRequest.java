package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the chat with one owner (see {@link ContentRequest}). */
class LoadChatRequest extends ContentRequest {
    LoadChatRequest(Context context, String owner, ResultCallback callback) {
        super(context, "chat/" + owner, callback);
    }
}
