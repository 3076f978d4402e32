package org.eldatia.mintlib;

import android.content.Context;

/** Sends a message to support (see {@link FormRequest}). */
class SendSupportRequest extends FormRequest {
    SendSupportRequest(String message, Context context, ResultCallback callback) {
        super(context, "support", callback);
        form.put("message", message);
    }
}
