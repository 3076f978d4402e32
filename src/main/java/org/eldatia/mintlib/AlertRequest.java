package org.eldatia.mintlib;

import android.content.Context;

/** sendAlert's step: posts an error report as {@link VersionRequester} posts a message. */
class AlertRequest extends VersionRequester {
    AlertRequest(String error, Context context) {
        super(error, context);
    }

    @Override
    String path() {
        return "alert";
    }
}
