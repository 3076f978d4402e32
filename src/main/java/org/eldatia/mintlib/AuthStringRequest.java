/*
 * Builds a Volley string request that keeps its owning MessageRequest and sends exactly one
 * header, whose value is that owner's baseUrl. The header name is computed once in a static
 * initializer, which XOR-transforms a character array position by position with a seven-value
 * cycle and then interns the result.
 */
package org.eldatia.mintlib;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

class AuthStringRequest extends StringRequest {
    final MessageRequest owner;
    AuthStringRequest(MessageRequest owner, int method, String
            url, Response.Listener<String> onResponse, Response.ErrorListener
                              errorListener) {
        super(method, url, onResponse, errorListener);
        this.owner = owner;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // A new map is built on every call and holds only this entry, so no headers from the base
        // class are merged in.
        HashMap<String, String> headers = new HashMap<>();
        headers.put(headerName, owner.baseUrl);
        return headers;

    }

    private static final String headerName;

    // decodes the header name once at class load
    static {

        char[] ab = "".toCharArray();
        // The breaks inside decide when the loop ends, not its condition, since b <= 1 keeps the
        // condition true for short arrays.
        for (int a = 0, b = ab.length; b > a || b <= 1; ) {
            if (b == 0) break; // the source is empty here: nothing to decode
            int s = a;
            for (; ; ) {
                char aa = ab[a];
                int f;
                // s starts at a, so the key follows the character's index modulo 7; for example,
                // index 9 uses case 2, which XORs with 67.
                switch (s % 7) {
                    case 0:
                        f = 109;
                        break;
                    case 1:
                        f = 46;
                        break;
                    case 2:
                        f = 67;
                        break;
                    case 3:
                        f = 69;
                        break;
                    case 4:
                        f = 17;
                        break;
                    case 5:
                        f = 54;
                        break;
                    default:
                        f = 22;
                        break;
                }
                ab[a] = (char) (aa ^ f);
                s += 1;
                if (b == 0) {
                    a = s;
                    break;
                }
                break;
            }
            a = s;
            if (b <= a) {
                break;
            }
        }
        String key = new String(ab).intern();
        headerName=key;
    }
}
