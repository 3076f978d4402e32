/*
 * Sends event reports on a background executor and holds them back while the settings store
 * reports no network. reportEvent drops an empty URL; otherwise it wraps the payload in an
 * EventRequestProvider and calls dispatch, which runs the request through
 * StringDecryptor.executeAsync. When the store reports no network, a one-shot listener on the
 * store calls dispatch again once the store notifies it. A response, or its absence, reaches the
 * callback on the UI thread, while request exceptions reach callback.onError on the worker thread.
 * close() unregisters the store and makes later dispatches log and return.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * Dispatches events, deferring them while the settings store is not enabled.
 */
public final class EventDispatcher {
    /**
     * Key used by decodeXor; it is multiplied by each char's position before the XOR.
     */
    private static long decodeKey = 6392459517517790788L;
    /**
     * Together with useCharInput, selects which input decodeFromTable reads: the byte string
     * first, then the char string, else the int array.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    /**
     * Amount decodeFromTable subtracts from every table entry it reads.
     */
    private static int tableShift = 36;
    private static char[] decodeTable = {};
    /**
     * Set only by close(); dispatch checks it on every call, including the re-dispatch made by a
     * deferred listener.
     */
    private boolean closed = false;

    /**
     * Builds the response lazily, so the request is made on the worker thread and only after the
     * network check passes; a null result is routed to NullResponseTask.
     */
    interface Provider {

        /**
         * Returns an {@link HttpResponse} object containing the server's response to a request to report an event.
         *
         * @return The server's response to a request to report an event.
         */
        HttpResponse provide();
    }

    final SettingsStore store;

    /**
     * Creates a new EventDispatcher object.
     *
     * @param context The context in which the EventDispatcher is being created.
     */
    public EventDispatcher(Context context) {
        // The store receives the application context rather than the one passed in, so its
        // lifetime matches the application's.
        store = new SettingsStore(context.getApplicationContext());
    }

    /**
     * Returns the SettingsStore object used by this EventDispatcher.
     *
     * @return The SettingsStore object used by this EventDispatcher.
     */
    public final SettingsStore getStore() {
        return store;
    }

    /**
     * Shuts down the EventDispatcher and prevents it from reporting any more events.
     */
    public final void close() {
        store.unregister();
        closed = true;
    }

    /**
     * Reports an event.
     *
     * @param url The URL to report the event to.
     * @param dataJson The data to report.
     * @param errorCallback The callback to call if an error occurs.
     */
    public final void reportEvent(final String url, final JSONObject dataJson, final ErrorCallback errorCallback) {
        // TextUtils.isEmpty is true for null as well as ""; in both cases only a verbose log is
        // written and errorCallback is never invoked.
        if (TextUtils.isEmpty(url)) {
            String tag = decodeXor("", Color.argb(0, 0, 0, 0)).intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The ternary maps the float to its sign, -1, 0 or 1, which becomes the decode seed.
            Logger.logVerbose(tag, decodeXor("", fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1).intern());
            return;
        }

        dispatch(errorCallback, new EventRequestProvider(dataJson, url));
    }

    final void dispatch(final ErrorCallback callback, final Provider provider) {
        // After close(), events are logged and discarded; no callback is made.
        if (closed) {
            String tag = decodeXor("", KeyEvent.getMaxKeyCode() >> 16).intern();
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            Logger.logErrorDefault(tag, decodeXor("", measureSpec).intern());
            return;
        }

        // Running the work inside a BaseTask means a Throwable that escapes handle's own catch is
        // reported instead of reaching the executor thread.
        StringDecryptor.executeAsync(new BaseTask() {

            @Override
            public final void execute() {
                handle(callback, provider);
            }

            private void handle(final ErrorCallback callback, final Provider provider) {
                // Without network the request is not attempted; it is parked on a store listener
                // instead.
                if (!store.isNetworkAvailable()) {
                    defer(callback, provider);
                    return;
                }
                try {
                    HttpResponse httpResponse = provider.provide();

                    if (httpResponse != null) {
                        // The body is read on the worker thread, before the hand-off, so the UI
                        // thread never performs network reads.
                        String response = HttpClient.readBody(httpResponse);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Logger.logDebugMessage(
                                decodeFromTable(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, null, "").intern(),
                                decodeFromTable(KeyEvent.getDeadChar(0, 0) + 127, null, null, "").intern() + response);
                        TaskRunner.runOnUiThread(new ResponseDeliveryTask(callback, httpResponse));
                    } else {
                        TaskRunner.runOnUiThread(new NullResponseTask(httpResponse, callback));
                    }
                } catch (Exception exception) {
                    // Unlike the two outcomes above, this error callback runs directly on the
                    // worker thread, with null as its first argument.
                    callback.onError(null,
                            decodeFromTable((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern()
                                    + exception.getLocalizedMessage());
                }
            }

            private void defer(final ErrorCallback callback, final Provider provider) {
                store.addListener(new Action() {
                    @Override
                    public final void execute() {
                        // The listener removes itself before re-dispatching, so it fires at most
                        // once; if the network is still unavailable, dispatch defers again with a
                        // fresh listener.
                        store.removeListener(this);
                        dispatch(callback, provider);
                    }
                });
            }
        });
    }

    /**
     * Decodes an obfuscated string constant with the XOR key.
     */
    private static String decodeXor(String encoded, int seed) {
        // The prepared array's first four chars act as rolling keys: each later char is XORed with
        // key slot index % 4 and with (index - 4) * decodeKey truncated to a char, e.g. index 6
        // uses slot 2 and multiplier 2; the four key chars are then dropped from the result.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            char[] decoded = XorDecoderState.prepare(decodeKey, chars, seed);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < decoded.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                decoded[XorDecoderState.index] = (char) (int) (decoded[XorDecoderState.index]
                        ^ decoded[XorDecoderState.index % 4] ^ XorDecoderState.offset * decodeKey);
                XorDecoderState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Decodes an obfuscated string constant through the decode table.
     */
    private static String decodeFromTable(int offset, int[] codes, String chars, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The lock guards the static index and length in TableDecoderState, which every branch
            // below reuses.
            synchronized (TableDecoderState.lock) {
                char[] table = decodeTable;
                int shift = tableShift;
                // Input is read back to front: with three byte codes, decoded[0] uses byteCodes[2]
                // and decoded[2] uses byteCodes[0]. The byte branch adds offset to each code,
                // while the char and int branches subtract it.
                if (useByteInput) {
                    char[] decoded = new char[TableDecoderState.length = byteCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[byteCodes[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - shift);
                        TableDecoderState.index++;
                    }
                    // Returning inside the synchronized block still releases the lock.
                    return new String(decoded);
                }
                if (useCharInput) {
                    char[] decoded = new char[TableDecoderState.length = charCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[charCodes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - shift);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    decoded[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - shift);
                    TableDecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, such as an unsupported charset name in getBytes, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
