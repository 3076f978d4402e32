/*
 * Fetches one content item once the settings step reports code 1, building its URL from the base
 * URL, a prefix decoded when the class loads, and the item's path; FaqRequest's path faq, for
 * example, gives baseUrl + prefix + faq.
 */
package org.eldatia.mintlib;

import android.content.Context;

class ContentRequest implements ErrorCallback {
    final Context context;
    final String path;
    final ResultCallback callback;
    ContentRequest(Context context, String path, ResultCallback resultCallback) {
        this.context=context;
        this.path=path;
        this.callback=resultCallback;
    }

    @Override
    public void onError(int code, String message) {
        // The toggle is read before the request starts; when it is true, the callback also gets
        // code 1 right after the request is sent, ahead of the reply. Any other code skips the
        // request and goes to the callback.
        boolean go= GetAuth.resetToggle;
        if(code == 1){
            HttpClient.request(this.context, GetURL.baseUrl+pathPrefix+path, GetAuth.cred(this.context),new ReplyListener(this));
            if(!go)return;
        }
        this.callback.onError(code,message);
    }

    private static final String pathPrefix;

    // decodes the path prefix once at class load
    static {
        char[] a = "".toCharArray();
        for (int b = 0, c = a.length; c > b || c <= 1; ) {
            if (c == 0) break; // the source is empty here: nothing to decode
            char g = a[b];
            int h;
            switch (b % 7) {
                case 0:
                    h = 48;
                    break;
                case 1:
                    h = 52;
                    break;
                case 2:
                    h = 16;
                    break;
                case 3:
                    h = 50;
                    break;
                case 4:
                    h = 31;
                    break;
                case 5:
                    h = 33;
                    break;
                default:
                    h = 58;
                    break;
            }
            // Each character is XORed with one of seven values chosen by its index mod 7; index 8
            // uses 8 % 7 = 1, so 52.
            a[b] = (char) (g ^ h);
            b += 1;
            if (c <= b) {
                break;
            }
        }
        pathPrefix = new String(a).intern();
    }
}
