package org.eldatia.mintlib;

import android.content.Context;

import java.util.HashMap;

/** Once the settings are loaded, posts a form of the user's to a content path; the reply goes on as {@link ReplyListener} hands it. */
class FormRequest extends ContentRequest {
    final HashMap<String, String> form = new HashMap<>();

    FormRequest(Context context, String path, ResultCallback callback) {
        super(context, path, callback);
    }

    @Override
    public void onError(int code, String message) {
        if (code != 1) {
            callback.onError(code, message);
            return;
        }
        HttpClient.request(context, GetURL.baseUrl + path, form, GetAuth.cred(context), false, new ReplyListener(this));
    }
}
