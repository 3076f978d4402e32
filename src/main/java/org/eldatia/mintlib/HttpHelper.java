package org.eldatia.mintlib;

import android.content.Context;

/** The game calls' GET with the user's credential. */
class HttpHelper {
    static void get(Context context, String url, String cred, ResponseCallback callback) {
        HttpClient.request(context, url, cred, callback);
    }
}
