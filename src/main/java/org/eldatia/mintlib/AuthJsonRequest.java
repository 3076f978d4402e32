/*
 * A Volley JSON request that sends a caller-supplied token in one request header, whose name is
 * unmasked once when the class loads. The constructor hands method, URL, body and listeners
 * straight to JsonObjectRequest and keeps the token, and getHeaders builds a new map holding only
 * that entry on every call.
 */
package org.eldatia.mintlib;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

final class AuthJsonRequest extends JsonObjectRequest {
    final String token;
    AuthJsonRequest(int method, String url, JSONObject obj,
             Response.Listener<JSONObject> listener,
             Response.ErrorListener errorListener,
                    String token) {
        super(method,url,obj,listener,errorListener);
        this.token = token;
    }
    static private final String headerName;
    static {
        char[] chars = "".toCharArray();
        int pos = 0;
        // Without this guard the do-while would touch chars[0] on an empty array and throw
        // ArrayIndexOutOfBoundsException.
        if (chars.length > 0) // the source is empty here: nothing to decode
        do {
            chars[pos] = unmask(chars[pos], pos);
            pos++;
        } while (pos < chars.length);
        headerName = new String(chars).intern();
    }

    /**
     * Each char is XORed with one of seven values chosen by pos % 7, so positions 2 and 9 use the
     * same value.
     */
    private static char unmask(char value, int pos) {
        int mask;
        switch (pos % 7) {
            case 0:
                mask = 14;
                break;
            case 1:
                mask = 64;
                break;
            case 2:
                mask = 49;
                break;
            case 3:
                mask = 68;
                break;
            case 4:
                mask = 87;
                break;
            case 5:
                mask = 80;
                break;
            default:
                mask = 85;
                break;
        }
        return (char) (value ^ mask);
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // Only this single header is returned, so no headers from the superclass's getHeaders are
        // included.
        HashMap<String, String> headers = new HashMap<>();
        headers.put(headerName, token);
        return headers;
    }
}
