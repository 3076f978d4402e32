/*
 * Waits for the settings step, then has GetURL.sendParams send the app's parameters, the stored
 * preferences and the library version. Every failure code goes to the callback instead.
 */
package org.eldatia.mintlib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/** app_java's step: once the settings are loaded, sends the app's parameters with the device's (GetURL.sendParams). */
class ParamsRequest implements ErrorCallback {
    final SharedPreferences prefs;
    final Context context;
    final HashMap<String, String> params;
    final String libVersionName;
    final ResultCallback callback;

    ParamsRequest(SharedPreferences prefs, Context context, HashMap<String, String> params, String libVersionName, ResultCallback callback) {
        this.prefs = prefs;
        this.context = context;
        this.params = params;
        this.libVersionName = libVersionName;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        // Only code 1 continues; the callback gets any other code with its message.
        if (code != 1) {
            callback.onError(code, message);
            return;
        }
        GetURL.sendParams(context, params, prefs, libVersionName, callback);
    }
}
