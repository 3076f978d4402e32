/*
 * Fetches one request's URL, turns a 200 response body into plain text, caches it under the
 * request's cache key and hands it to the listener on the main thread. When the store reports no
 * network, it registers a SessionWaitCallback that dispatches the same request again later. A 403
 * or 404 on a matching URL marks the request and resubmits it through
 * DeferredRequestSender.submit, which may queue it until the app is ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseHandlerTask extends BaseTask {
    private static char[] decodeTable = {};
    /**
     * Package-visible so SessionWaitCallback can reach the dispatcher and call dispatch.
     */
    final DeferredRequestSender sender;
    private ResponseListener listener;
    private RequestData requestData;
    private String cacheKey;
    private String url;

    ResponseHandlerTask(DeferredRequestSender sender, String url, RequestData requestData, String cacheKey, ResponseListener listener) {
        this.sender = sender;
        this.url = url;
        this.requestData = requestData;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseTask
    public final void execute() {
        processResponse(this.url, this.requestData, this.cacheKey, this.listener);
    }

    /**
     * Network availability is checked before the call, after a non-200 response and in the catch,
     * so failures from lost connectivity wait for the store instead of being logged or retried.
     */
    private void processResponse(String url, RequestData requestData, String cacheKey, ResponseListener responseListener) {
        if (!this.sender.dispatcher.getStore().isNetworkAvailable()) {
            waitForSession(requestData, responseListener);
            return;
        }
        try {
            HttpResponse httpResponse = HttpClient.get(url);
            if (httpResponse != null && httpResponse.getStatus().getCode() == 200) {
                // The body is unwrapped first, then checked with a charset encoder; a body that
                // cannot be encoded is logged with the URL and dropped without caching or
                // notifying.
                String readBody = decryptPayload(HttpClient.readBody(httpResponse));
                if (!Charset.forName(decodeString2("\0\0\0\0\0\0\0\0", new int[]{}, true).intern()).newEncoder().canEncode(readBody)) {
                    ErrorReporter.logError(decodeString2("", new int[]{}, false).intern(), decodeString2("", new int[]{}, true).intern() + url + decodeString2("", new int[]{}, true).intern(), null, false);
                    return;
                }
                // An empty body is neither cached nor delivered.
                if (!TextUtils.isEmpty(readBody)) {
                    this.sender.cache.putWithTimestamp(cacheKey, readBody);
                    TaskRunner.postToMainThread(new ResponseNotifier(responseListener, cacheKey, readBody));
                }
                return;
            }
            if (!this.sender.dispatcher.getStore().isNetworkAvailable()) {
                waitForSession(requestData, responseListener);
                return;
            }
            // 403 and 404 are retried when the url matches.
            if (httpResponse != null && (httpResponse.getStatus().getCode() == 403 || httpResponse.getStatus().getCode() == 404)) {
                // markRetry changes the request before submit, so the resubmission passes the same
                // readiness check and queue as a new request; other status codes end silently.
                if (url.contains(decodeString2("", new int[]{}, false).intern())) {
                    requestData.markRetry();
                    this.sender.submit(requestData, responseListener);
                }
            }
        } catch (Exception e) {
            // Catches failures from the HTTP call, body reading and JSON parsing; they are logged
            // only while the network is still up.
            if (!this.sender.dispatcher.getStore().isNetworkAvailable()) {
                waitForSession(requestData, responseListener);
                return;
            }
            ErrorReporter.logError(decodeString2("", new int[]{}, false).intern(), decodeString2("", new int[]{}, true).intern() + url, e, false);
        }
    }

    /**
     * A body that is not a JSON object throws JSONException here, which processResponse catches.
     * When the first named field is empty, the raw body is returned unchanged.
     */
    private static String decryptPayload(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        String encrypted = json.optString(decodeString2("", new int[]{}, true).intern());
        if (!TextUtils.isEmpty(encrypted)) {
            return StringDecryptor.decryptString(encrypted, DeferredRequestSender.cryptKey, json.optString(decodeString2(null, new int[]{}, true).intern()), json.optString(decodeString2("", new int[]{}, false).intern()));
        }
        return body;
    }

    /**
     * Each call registers a new listener; SessionWaitCallback removes itself when it fires.
     */
    private void waitForSession(RequestData requestData, ResponseListener responseListener) {
        this.sender.dispatcher.getStore().addListener(new SessionWaitCallback(this, requestData, responseListener));
    }

    // Rebuilds a string from decodeTable using offset, length, shift and rotation taken from iArr.
    private static String decodeString2(String str, int[] iArr, boolean z) {
        try {
            // iArr holds offset, length, shift and rotation; length chars are copied from
            // decodeTable at offset. When str is non-null its bytes act as one bit per char:
            // output is copied char doubled, plus the bit, minus the previous output, so 65 with
            // bit 1 and previous 0 gives 131.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            synchronized (DecodeState2.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = decodeTable;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                char c = 0;
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    for (DecodeState2.index = 0; DecodeState2.index < i2; DecodeState2.index++) {
                        if (bytes[DecodeState2.index] == 1) {
                            cArr3[DecodeState2.index] = (char) ((cArr2[DecodeState2.index] << 1) + 1 - c);
                        } else {
                            cArr3[DecodeState2.index] = (char) ((cArr2[DecodeState2.index] << 1) - c);
                        }
                        c = cArr3[DecodeState2.index];
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4: with length 5 and i4 2, "abcde" becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr5 = new char[i2];
                    for (DecodeState2.index = 0; DecodeState2.index < i2; DecodeState2.index++) {
                        cArr5[DecodeState2.index] = cArr2[(i2 - DecodeState2.index) - 1];
                    }
                    cArr2 = cArr5;
                }
                // The shift is subtracted after the optional reversal.
                if (i3 > 0) {
                    for (DecodeState2.index = 0; DecodeState2.index < i2; DecodeState2.index++) {
                        cArr2[DecodeState2.index] = (char) (cArr2[DecodeState2.index] - iArr[2]);
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable, checked ones included, through an unchecked generic cast; the return
     * type only lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
