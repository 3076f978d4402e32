package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the chat with one owner (see {@link TokenFetchListener}). */
class LoadChatRequest extends TokenFetchListener {
    LoadChatRequest(Context context, String owner, ResultCallback callback) {
        super(context, "chat/" + owner, callback);
    }
}
