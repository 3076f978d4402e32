/*
 * Routes ad and SDK events from JSON payloads to a listener, to registered interceptors and to an
 * EventSender. The notify methods call the listener directly on the caller's thread. The report
 * methods pick an event name and pass it with the payload to postEvent, which runs dispatchEvent
 * later on the Handler's thread. dispatchEvent lets interceptors merge fields into the payload,
 * then moves the name and payload keys into a separate object before sending. sendAdData drops
 * repeats by session and format, samples by a percentage from AppState and sends on the calling
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {
    /**
     * Null until setListener is called; both notify methods skip the callback while it is null.
     */
    private ISAdQualityAdListener listener;
    /**
     * notifyInterceptors walks a copy of this set, so an interceptor added during a dispatch on
     * the same thread only sees later events.
     */
    private Set<EventInterceptor> interceptors = new HashSet<>();
    /**
     * Every postEvent runs its dispatch through this handler, so a report call returns before the
     * interceptors and the sender see the event.
     */
    private Handler handler;
    private EventSender eventSender;
    /**
     * Holds the session id plus a decoded separator plus the ad format for each send accepted by
     * sendAdData; access is guarded by synchronizing on the set itself.
     */
    private Set<String> sentKeys = new HashSet<>();

    public AdEventDispatcher(Handler handler, EventSender eventSender) {
        this.eventSender = eventSender;
        this.handler = handler;
    }

    public final void setListener(ISAdQualityAdListener listener) {
        int step = flipIndex + 23;
        flipCounter = step % 128;
        this.listener = listener;
        step = flipCounter + 21;
        flipIndex = step % 128;
    }

    public final void notifyAdDisplayed(final JSONObject eventData) {
        int step = flipCounter + 3;
        flipIndex = step % 128;
        // optInt yields 0 when the type key is missing, and that 0 is what fromInt receives.
        final int type = eventData.optInt(EventKeys.TYPE);
        // The listener is called synchronously here, not through the handler, so it runs on
        // whatever thread delivered the event.
        if (listener != null) {
            listener.adDisplayed(eventData.optString(EventKeys.NAME), ISAdQualityAdType.fromInt(type));
        }
        step = flipIndex + 115;
        flipCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final void notifyAdClosed(final JSONObject eventData) {
        int step = flipCounter + 35;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (listener != null) {
            listener.adClosed(eventData.optString(EventKeys.NAME), ISAdQualityAdType.fromInt(eventData.optInt(EventKeys.TYPE)));
            int inner = flipCounter + 53;
            flipIndex = inner % 128;
        }
        step = flipIndex + 71;
        flipCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final void reportAdEvent(final JSONObject eventData) {
        int step = flipIndex + 79;
        flipCounter = step % 128;
        int length;
        int shift;
        if (step % 2 != 0) {
            // MeasureSpec.getMode of 0 or 1 is 0 and getPackedPositionGroup(0L) is 0, so this
            // branch gives length 66 and shift 71, and the other gives length 11 and shift 33.
            length = 66 << View.MeasureSpec.getMode(1);
            shift = 71 << ExpandableListView.getPackedPositionGroup(0L);
        } else {
            length = View.MeasureSpec.getMode(0) + 11;
            shift = ExpandableListView.getPackedPositionGroup(0L) + 33;
        }
        postEvent(decodeChars(length, "", (byte) shift).intern(), eventData);
        step = flipCounter + 95;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            int failure = 56 / 0;
        }
    }

    public final void reportSdkEvent(final JSONObject eventData) {
        int step = flipCounter + 41;
        flipIndex = step % 128;
        String eventName;
        if (step % 2 == 0) {
            eventName = decryptString("", new int[]{}, true);
        } else {
            eventName = decryptString("", new int[]{}, false);
        }
        postEvent(eventName.intern(), eventData);
        step = flipIndex + 103;
        flipCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final void reportAdLoad(final JSONObject eventData) {
        int step = flipCounter + 25;
        flipIndex = step % 128;
        postEvent(decryptString("", new int[]{}, false).intern(), eventData);
        step = flipIndex + 65;
        flipCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final void reportAdShown(final JSONObject eventData) {
        int step = flipIndex + 81;
        flipCounter = step % 128;
        postEvent(decryptString("", new int[]{}, true).intern(), eventData);
        step = flipCounter + 29;
        flipIndex = step % 128;
    }

    public final void reportAdRequest(final JSONObject eventData) {
        int step = flipCounter + 71;
        flipIndex = step % 128;
        // resolveSizeAndState(0, 0, 0) is 0, so the length is 11; with a long-press timeout below
        // 65536 ms the shift byte is 115.
        postEvent(decodeChars(View.resolveSizeAndState(0, 0, 0) + 11, "",
                (byte) (115 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), eventData);
        step = flipCounter + 11;
        flipIndex = step % 128;
    }

    public final void reportAdFailure(final JSONObject eventData) {
        int step = flipCounter + 87;
        flipIndex = step % 128;
        // A fading edge length below 65536 shifts to 0, leaving the shift byte at 91.
        postEvent(decodeChars(TextUtils.lastIndexOf("", '0', 0) + 16, "",
                (byte) (91 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), eventData);
        step = flipCounter + 45;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final void reportAdError(final JSONObject eventData) {
        int step = flipIndex + 9;
        flipCounter = step % 128;
        postEvent(decryptString("", new int[]{}, false).intern(), eventData);
    }

    /**
     * The payload is captured by reference and later stripped of its name and payload keys by
     * dispatchEvent, so a caller should not reuse the object after posting it.
     */
    public final void postEvent(final String eventName, final JSONObject payload) {
        handler.post(new BaseTask() {
            @Override
            public final void execute() {
                int step = flipCounter + 93;
                flipIndex = step % 128;
                // Runs on the handler's thread, after postEvent has returned.
                dispatchEvent(eventName, payload);
                step = flipCounter + 3;
                flipIndex = step % 128;
            }
        });
        int step = flipIndex + 77;
        flipCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void dispatchEvent(final String eventName, final JSONObject payload) {
        // Interceptors run first, so any name or payload keys they merge in are the ones split out
        // below.
        notifyInterceptors(eventName, payload);

        JSONObject listenerPayload = new JSONObject();
        try {
            // remove takes each entry out of payload, so the sender gets it only inside
            // listenerPayload; a missing key yields null, and JSONObject.put with a null value
            // drops the key instead of failing.
            listenerPayload.put(EventKeys.NAME, payload.remove(EventKeys.NAME));
            listenerPayload.put(EventKeys.PAYLOAD, payload.remove(EventKeys.PAYLOAD));
        } catch (JSONException ignored) {
        }

        // Sends the event name, the stripped payload and the split-off name and payload object in
        // one call.
        eventSender.send(eventName, payload, listenerPayload);
        int step = flipIndex + 83;
        flipCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes no payload and no forced resend, so a repeat for the same session and format is
     * dropped unless AppState allows resends.
     */
    public final void reportAdSimple(final String adType, final String adFormat, final String sessionId, final String adId) {
        int step = flipCounter + 3;
        flipIndex = step % 128;
        sendAdData(adType, adFormat, sessionId, adId, null, false);
        step = flipCounter + 1;
        flipIndex = step % 128;
    }

    public final void sendAdData(final String adType, final String adFormat, final String sessionId, final String adId, final JSONObject payload, boolean resend) {
        // Checking and adding the key under one lock keeps two threads from both passing for the
        // same key.
        synchronized (sentKeys) {
            final String key = sessionId + decryptString("", new int[]{}, true).intern() + adFormat;
            // Continues only when the key is new, resend is true or AppState allows resends; the
            // key is then recorded even if sampling below skips the send.
            if (sentKeys.contains(key) && !resend && !AppState.getInstance().isResendAllowed()) {
                return;
            }
            sentKeys.add(key);
        }

        // Math.random() is in [0, 1), so randomValue is in [0, 100): a rate of 100 always sends, 0
        // never sends, and 25 sends about a quarter of calls.
        final double randomValue = Math.random() * 100;
        final double samplingRate = getSamplingRate();
        if (randomValue < samplingRate) {
            // Unlike postEvent, this path runs interceptors and the sender on the calling thread.
            final JSONObject data = EventSender.buildEventData(adType, adFormat, sessionId, adId, payload);
            notifyInterceptors(decryptString("", new int[]{}, false).intern(), data);
            eventSender.send(decryptString("", new int[]{}, false).intern(), data);
        } else {
            // Calls skipped by sampling are only logged at debug level.
            Logger.logDebugMessage(decryptString("", new int[]{}, true).intern(), decryptString("", new int[]{}, false).intern());
        }
    }

    private void notifyInterceptors(final String eventName, final JSONObject data) {
        // Iteration order of the HashSet copy is unspecified, so interceptors cannot count on
        // running before one another.
        for (final EventInterceptor interceptor : new HashSet<>(interceptors)) {
            int step = flipIndex + 7;
            flipCounter = step % 128;
            // A null result leaves data as is; a non-null result is merged into data, so later
            // interceptors see fields added by earlier ones.
            final JSONObject interceptionResult = interceptor.intercept(eventName, data);
            if (interceptionResult != null) {
                JsonUtils.mergeInto(data, interceptionResult);
                step = flipIndex + 43;
                flipCounter = step % 128;
            }
        }
    }

    public final void addInterceptor(final EventInterceptor interceptor) {
        int step = flipCounter + 103;
        flipIndex = step % 128;
        // Adding an interceptor that is already present keeps a single entry.
        interceptors.add(interceptor);
        if (step % 2 == 0) {
            throw null;
        }
        step = flipCounter + 81;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns a percentage for sendAdData: 100 when AppState reports sampling enabled, otherwise
     * AppState's sample rate.
     */
    private static double getSamplingRate() {
        int step = flipCounter + 117;
        flipIndex = step % 128;
        if (AppState.getInstance().isSamplingEnabled()) {
            return 100.0;
        }
        step = flipCounter + 107;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            AppState.getInstance().getSampleRate();
            throw null;
        }
        return AppState.getInstance().getSampleRate();
    }

    /**
     * Grid read by decodeChars, indexed as row * stepChar + column.
     */
    private static char[] alphabet = new char[]{};
    /**
     * Width of the decodeChars grid: with width 4, character 9 sits at row 2 and column 1.
     */
    private static char stepChar = 4;
    /**
     * Source array that decryptString slices according to its config.
     */
    private static char[] cipherTable = new char[]{};

    // Decodes character pairs through a grid of width stepChar laid over alphabet.
    private static String decodeChars(int keyLength, String text, byte advanceAmount) {
        char[] encryptedText = text != null ? text.toCharArray() : null;
        // The CipherState3 fields hold the loop state, so the lock must be held for the whole
        // decode.
        synchronized (CipherState3.lock) {
            char[] keyChars = alphabet;
            char gridDimension = stepChar;
            int textLength = keyLength;

            char[] output = new char[textLength];
            int i = textLength;
            // An odd length leaves one trailing character, which is only shifted down by
            // advanceAmount.
            if (i % 2 != 0) {
                i--;
                output[i] = (char) (encryptedText[i] - advanceAmount);
            }
            if (i > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < i) {
                    CipherState3.charA = encryptedText[CipherState3.index];
                    CipherState3.charB = encryptedText[CipherState3.index + 1];

                    // A pair of equal characters is shifted by advanceAmount instead of being
                    // looked up in the grid.
                    if (CipherState3.charA == CipherState3.charB) {
                        output[CipherState3.index] = (char) (CipherState3.charA - advanceAmount);
                        output[CipherState3.index + 1] = (char) (CipherState3.charB - advanceAmount);
                    } else {
                        CipherState3.rowA = CipherState3.charA / gridDimension;
                        CipherState3.colA = CipherState3.charA % gridDimension;
                        CipherState3.rowB = CipherState3.charB / gridDimension;
                        CipherState3.colB = CipherState3.charB % gridDimension;

                        if (CipherState3.colA == CipherState3.colB) {

                            // Same column: each row moves up one and wraps; adding gridDimension -
                            // 1 before the modulo keeps the value non-negative, so with width 4
                            // row 0 becomes row 3.
                            CipherState3.rowA = (CipherState3.rowA + gridDimension - 1) % gridDimension;
                            CipherState3.rowB = (CipherState3.rowB + gridDimension - 1) % gridDimension;
                            int posA = CipherState3.rowA * gridDimension + CipherState3.colA;
                            int posB = CipherState3.rowB * gridDimension + CipherState3.colB;
                            output[CipherState3.index] = keyChars[posA];
                            output[CipherState3.index + 1] = keyChars[posB];
                        } else if (CipherState3.rowA == CipherState3.rowB) {

                            // Same row: each column moves left one and wraps in the same way.
                            CipherState3.colA = (CipherState3.colA + gridDimension - 1) % gridDimension;
                            CipherState3.colB = (CipherState3.colB + gridDimension - 1) % gridDimension;
                            int posA = CipherState3.rowA * gridDimension + CipherState3.colA;
                            int posB = CipherState3.rowB * gridDimension + CipherState3.colB;
                            output[CipherState3.index] = keyChars[posA];
                            output[CipherState3.index + 1] = keyChars[posB];
                        } else {
                            // Otherwise each character takes the other's column and keeps its own
                            // row.
                            int posA = CipherState3.rowA * gridDimension + CipherState3.colB;
                            int posB = CipherState3.rowB * gridDimension + CipherState3.colA;
                            output[CipherState3.index] = keyChars[posA];
                            output[CipherState3.index + 1] = keyChars[posB];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            return new String(output);
        }
    }

    // config holds start index, length, shift and rotation for a segment of cipherTable.
    private static String decryptString(final String ciphertext, final int[] config, final boolean useReverse) {
        try {
            final byte[] rawBytes = ciphertext != null ? ciphertext.getBytes("") : null;
            synchronized (DecodeState2.lock) {
                // config holds four entries in order: start, length, shift and rotation.
                final int startIndex = config[0];
                final int segmentLength = config[1];
                final int constantShift = config[2];
                final int rotateAmount = config[3];
                char[] workingBuffer = new char[segmentLength];
                // startIndex and segmentLength must lie within cipherTable; otherwise arraycopy
                // throws and the catch below rethrows the error.
                System.arraycopy(cipherTable, startIndex, workingBuffer, 0, segmentLength);

                if (rawBytes != null) {
                    final char[] decodingTable = new char[segmentLength];
                    DecodeState2.index = 0;
                    char previousChar = 0;
                    while (DecodeState2.index < segmentLength) {
                        // Each char is twice the table char, plus one when the matching byte is 1,
                        // minus the previous result: table 50, byte 1 and previous 40 give 61.
                        if (rawBytes[DecodeState2.index] == 1) {
                            decodingTable[DecodeState2.index] = (char) ((workingBuffer[DecodeState2.index] << 1) + 1 - previousChar);
                        } else {
                            decodingTable[DecodeState2.index] = (char) ((workingBuffer[DecodeState2.index] << 1) - previousChar);
                        }
                        previousChar = decodingTable[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    workingBuffer = decodingTable;
                }
                // Rotates left by rotateAmount: with length 5 and amount 2, abcde becomes cdeab.
                if (rotateAmount > 0) {
                    char[] auxiliaryBuffer = new char[segmentLength];
                    System.arraycopy(workingBuffer, 0, auxiliaryBuffer, 0, segmentLength);
                    System.arraycopy(auxiliaryBuffer, 0, workingBuffer, segmentLength - rotateAmount, rotateAmount);

                    System.arraycopy(auxiliaryBuffer, rotateAmount, workingBuffer, 0, segmentLength - rotateAmount);
                }
                // The reversal runs after the rotation, so the order of these two steps changes
                // the result.
                if (useReverse) {
                    char[] reversedBuffer = new char[segmentLength];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < segmentLength) {
                        reversedBuffer[DecodeState2.index] = workingBuffer[segmentLength - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    workingBuffer = reversedBuffer;
                }
                // Subtracts config[2] from every char; a zero or negative shift skips this step.
                if (constantShift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < segmentLength) {
                        workingBuffer[DecodeState2.index] -= config[2];
                        DecodeState2.index++;
                    }
                }

                return new String(workingBuffer);
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked exceptions from getBytes, leaves the method
            // unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Call counters; certain parities end a call with an exception.
    private static int flipIndex = 1;
    private static int flipCounter = 0;
}
