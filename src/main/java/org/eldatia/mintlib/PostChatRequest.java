package org.eldatia.mintlib;

import android.content.Context;

/** Posts a chat message to an owner's chat (see {@link FormRequest}). */
class PostChatRequest extends FormRequest {
    PostChatRequest(String owner, String message, Context context, ResultCallback callback) {
        super(context, "chat/" + owner, callback);
        form.put("message", message);
    }
}
