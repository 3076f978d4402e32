package org.eldatia.mintlib;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

/** sendMessage's step: once the settings are loaded, posts the message; the server is told the base URL it came from (AuthStringRequest). */
class MessageRequest implements ErrorCallback {
    final String message;
    final Context context;
    final String baseUrl = GetURL.baseUrl;

    MessageRequest(String message, Context context) {
        this.message = message;
        this.context = context;
    }

    String path() {
        return "message";
    }

    @Override
    public void onError(int code, String error) {
        if (code != 1) return;
        AuthStringRequest request = new AuthStringRequest(this, Request.Method.POST,
                baseUrl + path() + "?text=" + Uri.encode(message), reply -> { }, failure -> { });
        Volley.newRequestQueue(context.getApplicationContext()).add(request);
    }
}
