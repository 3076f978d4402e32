/*
 * Stores, counts, lists and removes JSON payloads in a CacheManager. A payload's storage key is
 * baseUrl followed by its id. Each operation is posted as a BaseTask to CacheManager's handler,
 * and any result or completion callback is then handed to TaskRunner.runOnUiThread.
 * sendWithCallback stores a payload only while the cache count under a decoded key is at most
 * maxStored, and send removes the entry under the same key. requestList rebuilds JsonSource
 * objects from stored entries. Log lines are tagged by buildKey, which places namespace between
 * two decrypted strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestDispatcher {
    /**
     * Shared by all dispatchers and always reduced modulo 128; their parity picks branches in
     * several methods.
     */
    static int stateA = 0;
    static int stateB = 1;
    /**
     * Four 16-bit words for decryptString. Each round mixes cipherKey2 and cipherKey3 into the
     * second half of a block and cipherKey0 and cipherKey1 into the first.
     */
    private static char cipherKey2 = '\uf39a';
    private static char cipherKey1 = '\uf88c';
    private static char cipherKey3 = '\u1a16';
    private static char cipherKey0 = '\u8b4b';
    private final String baseUrl;
    private final int maxStored;
    private final String namespace;
    final CacheManager cache;

    public RequestDispatcher(String namespace, String baseUrl, CacheManager cache) {
        this(namespace, baseUrl, cache, (byte) 0);

    }

    private RequestDispatcher(String namespace, String baseUrl, CacheManager cache, byte unused) {
        this.baseUrl = baseUrl;
        // The cap is 10,000. Because sendWithCallback tests with <=, a payload is still stored
        // when the count is exactly 10,000.
        this.maxStored = 10 * 1000;
        this.namespace = namespace;
        this.cache = cache;
    }

    /**
     * Only wraps json with a random id; nothing is written to the cache until sendWithCallback
     * runs.
     */
    public static JsonSource createPayload(JSONObject json) {
        JsonSource payload = new JsonSource(json);
        int next = stateB + 89;
        stateA = next % 128;
        return payload;
    }

    public final void requestList(final int limit, final ListCallback callback) {
        CacheManager.getHandler().post(new BaseTask() {
            @Override
            public final void execute() throws JSONException {
                final String tag = buildKey();
                final List<JsonSource> list = new ArrayList<>();
                // The map comes from cache.loadMap with the caller's limit. Each key is cut after
                // tag.length() characters, so the rebuilt id is whatever follows a prefix of that
                // length.
                for (Map.Entry<String, String> entry : cache.loadMap(tag, limit).entrySet()) {
                    // A stored value that isn't valid JSON throws JSONException out of execute,
                    // and the callback is then never posted.
                    list.add(new JsonSource(new JSONObject(entry.getValue()), entry.getKey().substring(tag.length())));
                }
                // The list is complete before it is posted, so onList receives every entry at once
                // on the UI thread.
                TaskRunner.runOnUiThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        callback.onList(list);
                    }
                });
            }
        });
        int next = stateB + 47;
        stateA = next % 128;
    }

    public final void requestCount(final CountCallback callback) {
        CacheManager.getHandler().post(new BaseTask() {
            // This task has its own counters and cipher words, so its decryptString gives
            // different output from the outer one for the same input.
            private static int counterA = 0;
            private static int counterB = 1;
            private static char cipherKey2 = '\u4023';
            private static char cipherKey1 = '\u501a';
            private static char cipherKey3 = '\u0ead';
            private static char cipherKey0 = '\ub623';

            @Override
            public final void execute() {
                final int count = cache.count(appendBase(
                        decryptString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern()));
                // The count is read inside the posted task and only then delivered to onCount on
                // the UI thread.
                TaskRunner.runOnUiThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        callback.onCount(count);
                    }
                });
                int next = counterA + 111;
                counterB = next % 128;
            }

            // Decrypts an obfuscated string with a 16-bit TEA variant.
            private static String decryptString(String text, int length) {
                char[] data = text != null ? text.toCharArray() : null;
                String result;
                // CipherState.index is static and shared, so the lock keeps concurrent decryptions
                // apart.
                synchronized (CipherState.lock) {
                    char[] output = new char[data.length];
                    CipherState.index = 0;
                    char[] block = new char[2];
                    // Characters are consumed two at a time, so data must have an even length.
                    while (CipherState.index < data.length) {
                        block[0] = data[CipherState.index];
                        block[1] = data[CipherState.index + 1];
                        // 16 × 40503 = 648048, which is 58224 modulo 65536. The sum therefore
                        // starts at the round total and drops back to 0 after the 16th round.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            // Because + binds tighter than ^, each term is (a + b) ^ (c + d) ^ (e
                            // + f). The char compound assignment truncates the result to 16 bits.
                            block[1] -= block[0] + sum ^ (block[0] << 4) + cipherKey2 ^ (block[0] >>> 5) + cipherKey3;
                            block[0] -= block[1] + sum ^ (block[1] << 4) + cipherKey0 ^ (block[1] >>> 5) + cipherKey1;
                            sum -= 40503;
                        }
                        output[CipherState.index] = block[0];
                        output[CipherState.index + 1] = block[1];
                        CipherState.index += 2;
                    }
                    // Only the first length characters are kept, which drops padding in the last
                    // block; length must not exceed data.length.
                    result = new String(output, 0, length);
                }
                return result;
            }
        });
        int next = stateA + 123;
        stateB = next % 128;
        if (next % 2 == 0) {
            Object target = null;
            target.hashCode();
            throw null;
        }
    }

    public final void sendWithCallback(final JsonSource adQualityRequest,
                                       final BaseTask callback) {
        CacheManager.getHandler().post(new BaseTask() {
            private static int counterA = 0;
            private static int counterB = 1;
            // This task uses 101 here, not the 65 in JsonSource, so equal arguments decode to
            // different characters.
            private static int offset = 101;

            @Override
            public final void execute() {
                int keyShift = 143 - KeyEvent.keyCodeFromString("");
                // elapsedRealtime is positive once the device is running, so keyRotation is 1.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int keyRotation = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                // getMirror('0') returns '0' (48), since digits have no mirror, so keyLength is 1.
                int keyLength = 49 - AndroidCharacter.getMirror('0');
                // When the count is above maxStored, storing is skipped and control falls through
                // to the callback.
                if (cache.count(appendBase(decodeString(true, keyShift, keyRotation, keyLength, "").intern())) <= maxStored) {
                    String buildUrl = buildUrl(adQualityRequest);
                    // TextUtils.isEmpty is true for null or length 0. This path logs an error and
                    // returns without running the callback.
                    if (TextUtils.isEmpty(buildUrl)) {
                        int next = counterA + 25;
                        counterB = next % 128;
                        String tag = buildKey();
                        int messageShift = 200 - TextUtils.indexOf("", "");
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        String message = decodeString(true, messageShift,
                                4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                "").intern();
                        int detailShift = 189 - ImageFormat.getBitsPerPixel(0);
                        int detailRotation = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Logger.logErrorWithTag(tag, message,
                                decodeString(false, detailShift, detailRotation,
                                        44 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        "").intern(), true);
                        int after = counterA + 43;
                        counterB = after % 128;
                        return;
                    }
                    String json;
                    try {
                        // A JSON failure also returns early without invoking the callback.
                        json = adQualityRequest.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }
                    int next = counterA + 35;
                    counterB = next % 128;
                    Logger.printDebugLog(buildKey(),
                            decodeString(true, MotionEvent.axisFromString("") + 201,
                                    ImageFormat.getBitsPerPixel(0) + 4, View.MeasureSpec.getSize(0) + 12,
                                    "").intern(),
                            decodeString(true, (ViewConfiguration.getEdgeSlop() >> 16) + 194,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10,
                                    15 - TextUtils.indexOf("", "", 0),
                                    "").intern(), json, true);
                    // The value is stored under the same key that send later removes.
                    cache.put(buildUrl, json);
                }
                // A null callback is skipped. Otherwise it runs on the UI thread whether or not
                // the payload was stored.
                if (callback != null) {
                    int next = counterA + 59;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        TaskRunner.runOnUiThread(callback);
                        int unused = 45 / 0;
                    } else {
                        TaskRunner.runOnUiThread(callback);
                    }
                }
            }

            // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
            private static String decodeString(boolean reverse, int key1, int key2, int key3, String text) {
                char[] data = text != null ? text.toCharArray() : null;
                String decoded;
                synchronized (DecodeState.lock) {
                    char[] result = new char[key3];
                    DecodeState.index = 0;
                    while (DecodeState.index < key3) {
                        DecodeState.current = data[DecodeState.index];
                        // Same scheme as JsonSource.decodeString, but using this task's offset.
                        result[DecodeState.index] = (char) (DecodeState.current + key1);
                        result[DecodeState.index] -= offset;
                        DecodeState.index++;
                    }
                    if (key2 > 0) {
                        DecodeState.shift = key2;
                        char[] temp = new char[key3];
                        System.arraycopy(result, 0, temp, 0, key3);
                        System.arraycopy(temp, 0, result, key3 - DecodeState.shift, DecodeState.shift);
                        System.arraycopy(temp, DecodeState.shift, result, 0, key3 - DecodeState.shift);
                    }
                    if (reverse) {
                        char[] temp = new char[key3];
                        DecodeState.index = 0;
                        while (DecodeState.index < key3) {
                            temp[DecodeState.index] = result[key3 - DecodeState.index - 1];
                            DecodeState.index++;
                        }
                        result = temp;
                    }
                    decoded = new String(result);
                }
                return decoded;
            }
        });
        int next = stateB + 111;
        stateA = next % 128;
        if (next % 2 != 0) {
            Object target = null;
            target.hashCode();
            throw null;
        }
    }

    /**
     * buildUrl gives the same key that sendWithCallback stored under, so this removes that payload
     * from the cache.
     */
    public final void send(final JsonSource payload) {
        CacheManager.getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                cache.remove(buildUrl(payload));
            }
        });
        int next = stateA + 19;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * On the returning branch the result is baseUrl followed by payload.getId().
     */
    private String buildUrl(JsonSource payload) {
        int next = stateB + 43;
        stateA = next % 128;
        boolean odd = next % 2 != 0;
        String id = payload.getId();
        if (!odd) {
            String appendBase = appendBase(id);
            int after = stateA + 5;
            stateB = after % 128;
            return appendBase;
        }
        appendBase(id);
        throw null;
    }

    private String appendBase(String jsonId) {
        // StringBuilder appends a null baseUrl or id as the text "null".
        String result = new StringBuilder().append(baseUrl).append(jsonId).toString();
        int next = stateA + 29;
        stateB = next % 128;
        if (next % 2 == 0) {
            Object target = null;
            target.hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Tags for Logger calls and the prefix length used by requestList.
     */
    final String buildKey() {
        String result = new StringBuilder()
                .append(decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14).intern())
                .append(namespace)
                .append(decryptString("", ExpandableListView.getPackedPositionType(0L) + 1).intern())
                .toString();
        int next = stateA + 97;
        stateB = next % 128;
        return result;
    }

    // Decrypts an obfuscated string with a 16-bit TEA variant.
    private static String decryptString(String text, int length) {
        char[] data = text != null ? text.toCharArray() : null;
        String result;
        // Same block scheme as the task-local copy, but using this class's four cipher words.
        synchronized (CipherState.lock) {
            char[] output = new char[data.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < data.length) {
                block[0] = data[CipherState.index];
                block[1] = data[CipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + cipherKey2 ^ (block[0] >>> 5) + cipherKey3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + cipherKey0 ^ (block[1] >>> 5) + cipherKey1;
                    sum -= 40503;
                }
                output[CipherState.index] = block[0];
                output[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Receives the payloads rebuilt from the cache, on the UI thread.
     */
    public interface ListCallback {
        void onList(List<JsonSource> payloads);
    }

    /**
     * Receives the cache count, on the UI thread.
     */
    public interface CountCallback {
        void onCount(int value);
    }
}
