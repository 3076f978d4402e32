package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the chat content (see {@link ContentRequest}). */
class ReadChatRequest extends ContentRequest {
    ReadChatRequest(Context context, ResultCallback callback) {
        super(context, "chat", callback);
    }
}
