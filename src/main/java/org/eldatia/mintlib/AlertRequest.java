package org.eldatia.mintlib;

import android.content.Context;

/** sendAlert's step: posts an error report as {@link MessageRequest} posts a message. */
class AlertRequest extends MessageRequest {
    AlertRequest(String error, Context context) {
        super(error, context);
    }

    @Override
    String path() {
        return "alert";
    }
}
