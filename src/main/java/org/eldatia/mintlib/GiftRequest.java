package org.eldatia.mintlib;

import android.content.Context;

/** Asks for a gift for a target user (see {@link FormRequest}). */
class GiftRequest extends FormRequest {
    GiftRequest(String gift, String target, Context context, ResultCallback callback) {
        super(context, "gift", callback);
        form.put("gift", gift);
        form.put("target", target);
    }
}
