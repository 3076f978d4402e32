/*
 * Sends the library's requests over Volley: request builds a GET, or a form POST when params are
 * given, and adds the credential header when there is one. Each reply's Date header goes to GetNet
 * before the body is parsed. The body then reaches the ResponseCallback's onSuccess, or the status
 * and message reach its onError. postForm, requestWithParams, getWithCred and fetch each forward
 * to request. Stored library values, among them the device id, live in one private preferences
 * file.
 */
package org.eldatia.mintlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The library's requests over Volley: a GET, or a form POST when there are fields; the user's credential goes in a header. */
class HttpClient {
    static final String CREDENTIAL_HEADER = "Authorization";

    static void request(Context context, String url, String cred, ResponseCallback callback) {
        request(context, url, null, cred, false, callback);
    }

    /** retry: a request that timed out is sent once more (not for one that must not reach the server twice). */
    static void request(Context context, String url, HashMap<String, String> params, String cred, boolean retry,
                        ResponseCallback callback) {
        // Volley failures pass through code and message, so the callback gets 0 as the code when
        // no reply came back.
        StringRequest request = new StringRequest(params == null ? Request.Method.GET : Request.Method.POST, url,
                callback::onSuccess, error -> callback.onError(code(error), message(error))) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // With a null cred no header is added, so calls made without credentials send
                // none.
                if (cred != null) headers.put(CREDENTIAL_HEADER, cred);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body; a GET passes null and sends none.
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Runs on Volley's worker thread for each reply that arrives, so GetNet's clock
                // offset follows the latest one; a missing header leaves it unchanged.
                GetNet.setServerDate(response.headers == null ? null : response.headers.get("Date"));
                return super.parseNetworkResponse(response);
            }
        };
        // 20000 ms timeout; with retry one more try is allowed, and the multiplier 1.0 doubles its
        // timeout to 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, retry ? 1 : 0, 1.0f));
        // Each call makes and starts a new queue; the application context keeps it from holding an
        // Activity.
        Volley.newRequestQueue(context.getApplicationContext()).add(request);
    }

    static void postForm(Context context, String url, HashMap<String, String> params, String cred, boolean retry,
                         ResponseCallback callback) {
        request(context, url, params, cred, retry, callback);
    }

    static void requestWithParams(Context context, String url, HashMap<String, String> params, String cred, boolean retry,
                                  ResponseCallback callback) {
        request(context, url, params, cred, retry, callback);
    }

    static void getWithCred(Context context, String url, String cred, ResponseCallback callback) {
        request(context, url, cred, callback);
    }

    static void fetch(Context context, String url, String cred, ResponseCallback callback) {
        request(context, url, cred, callback);
    }

    /** The HTTP status of a failed request, 0 where none came back. */
    static int code(VolleyError error) {
        // A timeout or lost connection has no networkResponse, hence 0.
        return error.networkResponse == null ? 0 : error.networkResponse.statusCode;
    }

    /** The server's reply to a failed request, or what failed. */
    static String message(VolleyError error) {
        // The server's body wins when it has any bytes; otherwise the underlying cause, or the
        // error itself, is turned into text.
        if (error.networkResponse != null && error.networkResponse.data != null && error.networkResponse.data.length > 0) {
            return new String(error.networkResponse.data, StandardCharsets.UTF_8);
        }
        return String.valueOf(error.getCause() == null ? error : error.getCause());
    }

    static SharedPreferences values(Context context) {
        // For the package com.example.app the file is com.example.app.mintlib.
        return context.getApplicationContext().getSharedPreferences(context.getPackageName() + ".mintlib", Context.MODE_PRIVATE);
    }

    static String getValue(Context context, String key) {
        return values(context).getString(key, null);
    }

    static void remove(Context context, String key) {
        values(context).edit().remove(key).apply();
    }

    /** This install's id, kept under the given key; made on first use. */
    static String getDeviceId(Context context, String key) {
        String id = getValue(context, key);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background; the new id is returned at once, and later calls read
            // it back.
            values(context).edit().putString(key, id).apply();
        }
        return id;
    }
}
