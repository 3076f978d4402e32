/*
 * Fetches the user's history once the settings step has reported: onError with code 1 sends a GET,
 * with the user's credential, to the base URL plus the first path part and the cached value kept
 * under the second, and HistoryListener hands the reply to callback. Any other code goes straight
 * to callback. The path parts are unpacked once, when the class loads.
 */
package org.eldatia.mintlib;

import android.content.Context;

final class HistoryRequest implements ErrorCallback {
    final Context context;
    /**
     * Gets the history reply through HistoryListener and any failed step through onError.
     */
    final ResultCallback callback;

    HistoryRequest(Context context, ResultCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    // Request path parts, stored masked in one packed blob
    static private final String[] STRINGS;

    static {
        String[] strings = new String[2];
        String blob = "";
        // Only the first segment's length is fixed here; each later one reads its own.
        int length = '\u0017';
        int start = 0;
        int index = 0;
        while (true) {
            if (blob.isEmpty()) break; // the source is empty here: nothing to decode
            char[] chars = blob.substring(start, start + length).toCharArray();
            int pos = 0;
            // Each character is XOR-ed with the mask for its place in its segment; the do-while
            // touches chars[0], so a segment must hold at least one character.
            do {
                chars[pos] = unmask(chars[pos], pos);
                pos++;
            } while (pos < chars.length);
            strings[index++] = new String(chars).intern();
            int end = start + length;
            if (end >= blob.length()) {
                break;
            }
            // Every following segment is prefixed by its length
            length = blob.charAt(end);
            start = end + 1;
        }
        STRINGS = strings;
    }

    private static char unmask(char value, int pos) {
        int mask;
        // The mask repeats every seven characters and restarts with each segment: the tenth
        // character (pos 9) uses 9 % 7 = 2, mask 18.
        switch (pos % 7) {
            case 0:
                mask = 91;
                break;
            case 1:
                mask = 96;
                break;
            case 2:
                mask = 18;
                break;
            case 3:
                mask = 31;
                break;
            case 4:
                mask = 81;
                break;
            case 5:
                mask = 34;
                break;
            default:
                mask = 86;
                break;
        }
        return (char) (value ^ mask);
    }

    @Override
    public void onError(int code, String message) {
        if (code == 1) {
            // The second part is a key into GetNet's cache, filled by GetNet.putCached.
            String url = GetURL.baseUrl + STRINGS[0] + GetNet.getCached(STRINGS[1]);
            HttpClient.request(context, url, GetAuth.cred(context),
                    new HistoryListener(this));
            return;
        }
        this.callback.onError(code, message);
    }
}
