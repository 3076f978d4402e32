/*
 * A JSON request that carries the caller's credential in one header, whose name is built once from
 * an encoded character array when the class loads; AttachmentUploadTask passes GetAuth.cred as the
 * token.
 */
package org.eldatia.mintlib;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

final class AttachmentJsonRequest extends JsonObjectRequest {
    final String authToken;
    AttachmentJsonRequest(int method, String url,
                            JSONObject jsonObject, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener, String authToken) {
        super(method, url, jsonObject, listener, errorListener);
        this.authToken = authToken;
    }

    /**
     * Builds a new map on each call, so this method supplies only that one header, and none at all
     * when the token is null.
     */
    @Override
    public HashMap<String, String> getHeaders() {
        final HashMap<String, String> headers = new HashMap<>();
        if(authToken != null)headers.put(authHeaderName,authToken);
        return headers;
    }

    private static final String authHeaderName;

    // decodes the header name once at class load
    static {
        char[] a = "".toCharArray();
        for (int b = 0, c = a.length; c > b || c <= 1; ) {
            if (c == 0) break; // the source is empty here: nothing to decode
            // Each pass XORs the character at index b with one of seven values picked by b % 7 and
            // then moves b forward by one; index 9, for example, gives 9 % 7 = 2 and so the value
            // 69.
            int f = b;
            for (; ; ) {
                char g = a[b];
                int h;
                switch (f % 7) {
                    case 0:
                        h = 73;
                        break;
                    case 1:
                    case 2:
                        h = 69;
                        break;
                    case 3:
                        h = 84;
                        break;
                    case 4:
                        h = 75;
                        break;
                    case 5:
                        h = 18;
                        break;
                    default:
                        h = 102;
                        break;
                }
                a[b] = (char) (g ^ h);
                f += 1;
                if (c == 0) {
                    b = f;
                    break;
                }
                break;
            }
            // The outer loop stops once b reaches the array's length.
            b = f;
            if (c <= b) {
                break;
            }
        }
        String decoded = new String(a).intern();
        authHeaderName=decoded;
    }
}
