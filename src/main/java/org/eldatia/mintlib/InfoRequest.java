/*
 * Runs the info step once the settings status is known: with code 1 it fetches the base URL plus
 * the path prefix plus the language, with the user's credential only when authRequired.
 * InfoListener then hands the reply to callback. Any other code goes to callback.onError. The
 * prefix is built once, when the class loads, by XOR-ing each character with a key chosen by its
 * position.
 */
package org.eldatia.mintlib;

import android.content.Context;

final class InfoRequest implements StatusCallback {

    final Context context;
    /**
     * When false the fetch carries no credential header.
     */
    final boolean authRequired;
    final RequestCallback callback;
    final String language;

    InfoRequest(Context context, String language, boolean authRequired, RequestCallback callback) {
        this.context = context;
        this.language = language;
        this.authRequired = authRequired;
        this.callback = callback;
    }

    private static final String basePath;

    // Decodes the XOR-obfuscated path prefix.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // Each pass of the outer loop handles one character; the inner loop exits after its first
        // pass, and index then moves on to position.
        if (length <= 1 || length > index) {
            do {
                if (length == 0) break; // the source is empty here: nothing to decode
                int position = index;
                while (true) {
                    char current = chars[index];
                    int slot = position % 7;
                    int key = 30;
                    // The key depends on position % 7; slots 2 and 5 keep the default 30.
                    switch (slot) {
                        case 0:
                            key = 107;
                            break;
                        case 1:
                            key = 88;
                            break;
                        case 2:
                        case 5:
                            break;
                        case 3:
                            key = 73;
                            break;
                        case 4:
                            key = 74;
                            break;
                        default:
                            key = 38;
                            break;
                    }
                    chars[index] = (char) (current ^ key);
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        basePath = new String(chars).intern();
    }

    @Override
    public void onStatus(int code, String body) {
        // Read before the fetch: when it is true, code 1 both starts the fetch and reports code 1
        // to callback.onError.
        boolean stopEarly = GetAuth.resetToggle;
        if (code == 1) {
            HttpClient.fetch(this.context, GetURL.baseUrl + basePath + this.language, this.authRequired ? GetAuth.cred(this.context) : null, new InfoListener(this));
            if (!stopEarly) {
                return;
            }
        }
        this.callback.onError(code, body);
    }
}
