/*
 * Adapts a JSON reply callback to a ResultCallback. Errors pass straight through. A successful
 * reply is split by its numeric status field into an error report (status 2) or into a map plus a
 * list of per-result maps (status 1). Field names come from the keys array, which a static
 * initializer fills once by reading length-prefixed segments from two sources and XOR-transforming
 * each one. Any exception during parsing becomes onError with code 0, so the callback can receive
 * a partial success followed by an error.
 */
package org.eldatia.mintlib;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class JsonResultParser implements JsonCallback {
    final ResultCallback callback;

    JsonResultParser(ResultCallback resultCallback) {
        this.callback=resultCallback;
    }

    @Override
    public void onError(int code, String message) {
        this.callback.onError(code,message);
    }

    @Override
    public void onSuccess(JSONObject reply) {
        // Read once per reply. When it is set, a status-2 reply still goes on to the status-1
        // check, and the results loop keeps only the first entry.
        boolean go= GetAuth.resetToggle;
        try {
            int status=reply.getInt(keys[0]);
            // Any status other than 1 or 2 produces no callback at all.
            if(status==2) {
                this.callback.onError(status, reply.getString(keys[2]));
                if(!go)return;
            }
            if(status==1) {
                String rulesStr=reply.getString("");
                String resultStr=reply.getString(keys[5]);
                HashMap<String,String> items=new HashMap<>();
                items.put("",rulesStr);
                items.put("",resultStr);
                // The map is delivered before the array is read, so a missing or malformed array
                // leads to onSuccessHashMap followed by onError(0, ...).
                this.callback.onSuccessHashMap(items);
                JSONArray results=reply.getJSONArray("");
                ArrayList<HashMap<String,String>> resultItems=new ArrayList<>();
                for(int i=0;i<results.length();i++){
                    JSONObject result=results.getJSONObject(i);
                    HashMap<String, String> item=new HashMap<>();
                    item.put("",result.getString(keys[3]));
                    item.put("", result.getString(keys[1]));
                    item.put("",result.getString(keys[4]));
                    item.put("", result.getString(keys[6]));
                    resultItems.add(item);
                    if(go)break;
                }
                this.callback.onSuccessListHashMap(resultItems);
            }
        } catch (Exception e) {
            // Concatenating with a string turns a null exception message into the text "null"
            // instead of passing null.
            this.callback.onError(0,""+e.getMessage());
        }
    }


    private static final String[] keys;

    // decodes the length-prefixed key strings once at class load
    static {
        String a = "";
        String[] bb = new String[7];
        // z is the source length, p is the length of the next segment, c is the index of the last
        // length character consumed, and n is the next free slot among the seven results.
        int z = "".length();
        int p = 6;
        int n = 0;
        int c = -1;
        boolean second = false;
        while (true) {
            if (z == 0) break; // the source is empty here: nothing to decode
            int start = c + 1;
            String q = a.substring(start, start + p);
            char[] t = q.toCharArray();
            int d = t.length;
            int f = 0;
            do {
                char h = t[f];
                int k;
                switch (f % 7) {
                    case 0:
                        k = 82;
                        break;
                    case 1:
                        k = 105;
                        break;
                    case 2:
                        k = 41;
                        break;
                    case 3:
                        k = 34;
                        break;
                    case 4:
                        k = 90;
                        break;
                    case 5:
                        k = 27;
                        break;
                    default:
                        k = 43;
                        break;
                }
                t[f] = (char) (h ^ k);
                f += 1;
            } while (d > f);
            bb[n++] = new String(t).intern();
            c = start + p;
            // After each segment, the character at c gives the next segment's length. For example,
            // with p = 6 and c = -1 the first segment spans indices 0 to 5, and the next length
            // sits at index 6.
            if (z > c) {
                p = a.charAt(c);
                continue;
            }
            if (second) {
                break;
            }
            // The second source starts with a segment length of 3, and the second flag ends the
            // loop once that source is used up.
            a = "";
            z = "".length();
            p = 3;
            c = -1;
            second = true;
        }
        keys=bb;
    }
}
