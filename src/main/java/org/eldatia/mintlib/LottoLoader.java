/*
 * Loads the lotto after the settings step: onResult with code 1 sends a GET for it with the user's
 * credential. The parser then gets the parsed JSON reply, or the error code and message.
 */
package org.eldatia.mintlib;

import android.content.Context;

import org.json.JSONObject;

/** Once the settings are loaded, fetches the lotto (its rules, last result and draws), read by {@link JsonResultParser}. */
class LottoLoader implements ErrorCallback, ResponseCallback {
    final Context context;
    final JsonResultParser parser;

    LottoLoader(Context context, GameCallback callback) {
        this.context = context;
        this.parser = new JsonResultParser(callback);
    }

    @Override
    public void onResult(int code, String message) {
        if (code != 1) {
            parser.onError(code, message);
            return;
        }
        // This loader is also the ResponseCallback, so the reply comes back to onSuccess below.
        HttpClient.request(context, GetURL.baseUrl + "lotto", GetAuth.cred(context), this);
    }

    @Override
    public void onSuccess(String body) {
        try {
            parser.onSuccess(new JSONObject(body));
        } catch (Exception e) {
            // A body that is not a JSON object reaches the parser as error 0 with the parse
            // message.
            parser.onError(0, e.getMessage());
        }
    }

    @Override
    public void onError(int code, String message) {
        parser.onError(code, message);
    }
}
