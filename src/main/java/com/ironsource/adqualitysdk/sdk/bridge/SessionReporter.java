/*
 * Shifts time values inside JSON event objects by offsets derived from configuration once app
 * state has finished initialising. The constructor registers a callback that computes two offsets
 * from configured times, and until it runs, report refuses every event. report skips marked
 * events, then fillPayload picks one offset based on the event's type field and isWithinWindow. It
 * writes shifted values at the top level, in an optional duration field and in a nested timestamps
 * object through putDuration and putTimestamps. Field names come from three synchronized decoding
 * helpers that share static working state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds offsets written once by its init callback and read by report, and sourceType
 * decides which offset an event gets.
 */
final class SessionReporter {
    private int sourceType;
    /**
     * Tri-state: null until the init callback runs, which report treats as not ready, and false
     * when the config's primary value is zero.
     */
    private Boolean enabled = null;
    /**
     * Configured delay and expiry are kept so isWithinWindow can compare an event's span against
     * expiry minus delay.
     */
    private long lastSessionTime;
    private long lastEventTime;
    /**
     * Base time minus delay, added to events that fillPayload does not send down the start branch;
     * base 5000 with delay 1000 gives 4000.
     */
    private long offsetA;
    /**
     * Base time minus expiry; when the primary value is zero the base falls back to the expiry
     * itself, so this becomes 0.
     */
    private long offsetB;

    SessionReporter(int sourceType) {
        this.sourceType = sourceType;
        // The config is only read inside this callback, so the offsets stay at their defaults
        // until AppState initialisation completes.
        AppState.getInstance().addInitCallback(new InitCallback() {
            @Override
            public final void onInitialized() {
                ConfigReader config = AppState.getInstance().getConfig();
                long baseTime = config.getLongValue();
                // A non-zero value enables reporting and becomes the base; zero disables
                // reporting, uses the expiry as base and logs an error with no exception.
                if (baseTime != 0L) {
                    enabled = true;
                } else {
                    enabled = false;
                    baseTime = config.getExpiryMillis();
                    ErrorReporter.logError(decodeXor("", 9277 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                            decodeXor("", 30631 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), null, false);
                }
                lastSessionTime = config.getDelayMillis();
                lastEventTime = config.getExpiryMillis();
                // Example: base 10000, delay 2000 and expiry 8000 give offsetA 8000 and offsetB
                // 2000.
                offsetA = baseTime - lastSessionTime;
                offsetB = baseTime - lastEventTime;
            }

            private static final long XOR_DECODE_KEY = -1553313225803651701L;

            // Decodes by XOR-ing each char with its index times the key and a fixed constant
            private static String decodeXor(String encoded, int key) {
                // XorDecoder keeps key and index in static fields, so the lock stops concurrent
                // calls from overwriting each other's loop state.
                char[] chars = encoded != null ? encoded.toCharArray() : (char[]) null;
                synchronized (XorDecoder.lock) {
                    XorDecoder.key = key;
                    char[] result = new char[chars.length];
                    for (XorDecoder.index = 0; XorDecoder.index < chars.length; XorDecoder.index++) {
                        // Multiplication binds tighter than XOR, so each char is XORed with key
                        // times index and then with the 64-bit constant, and the cast keeps the
                        // low 16 bits.
                        result[XorDecoder.index] = (char) (chars[XorDecoder.index] ^ XorDecoder.key * XorDecoder.index ^ XOR_DECODE_KEY);
                    }
                    return new String(result);
                }
            }
        });
    }


    /**
     * Returns true only when the payload was filled; events carrying either marker field, or
     * arriving before initialisation, are left untouched and return false.
     */
    final boolean report(JSONObject event) {
        if (hasFlag(event)) return false;
        if (enabled == null) return false;
        try {
            fillPayload(event);
        } catch (Exception e) {
            // A runtime failure in fillPayload is logged with its exception and reported as false;
            // JSON errors never reach here because fillPayload catches them itself.
            ErrorReporter.logError(decodePairs(22 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), "",
                            (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 82)).intern(),
                    decodePairs(Long.compare(SystemClock.elapsedRealtime(), 0L) + 24, "",
                            (byte) (View.combineMeasuredStates(0, 0) + 12)).intern(), e, false);
            return false;
        }
        return true;
    }

    private void fillPayload(JSONObject event) {
        // A JSONException silently stops the remaining puts, leaving whatever was already written
        // on the event.
        try {
            // The type field defaults to 1 when absent; the start branch needs it to differ from
            // sourceType and the span check to fail, so an event of this source's type always uses
            // offsetA.
            boolean isStart = event.optInt(decodePairs(3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "",
                    (byte) (22 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), 1) != sourceType
                    && !isWithinWindow(event);
            long duration;
            if (isStart) {
                duration = event.optLong(decodePairs(3 - TextUtils.getOffsetAfter("", 0), "",
                        (byte) (View.MeasureSpec.getSize(0) + 50)).intern()) + offsetB;
                // The offset itself is recorded on the event alongside the shifted value.
                event.put(decodeKeyed("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern(), offsetB);
            } else {
                duration = event.optLong(decodeKeyed("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern()) + offsetA;
                event.put(decodeKeyed("", -TextUtils.lastIndexOf("", '0', 0)).intern(), offsetA);
            }
            event.put(EventKeys.adjustedTimestamp, duration);
            // When reporting is disabled, values are still shifted, but the event also gets an
            // extra false value.
            if (!enabled) {
                event.put(decodeKeyed("", -TextUtils.lastIndexOf("", '0', 0)).intern(), false);
            }
            // The flag is inverted so both helpers add offsetA exactly when the else branch above
            // did.
            putDuration(event, !isStart);
            putTimestamps(event, !isStart);
        } catch (JSONException e) {
        }
    }

    private static boolean hasFlag(JSONObject event) {
        // Presence alone counts, and the values of the two fields are never inspected.
        return event.has(decodeKeyed("", (android.os.Process.myTid() >> 22) + 1).intern())
                || event.has(decodeKeyed("", KeyEvent.normalizeMetaState(0) + 1).intern());
    }

    private void putDuration(JSONObject event, boolean inEvent) {
        try {
            // Runs only when the event already carries the field, so nothing is added otherwise.
            if (event.has(decodePairs(3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                    (byte) (51 - KeyEvent.keyCodeFromString(""))).intern())) {
                long duration = inEvent
                        ? event.optLong(decodePairs((ViewConfiguration.getJumpTapTimeout() >> 16) + 3, "",
                                (byte) (102 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern()) + offsetA
                        : event.optLong(decodePairs(ImageFormat.getBitsPerPixel(0) + 4, "",
                                (byte) (TextUtils.getOffsetAfter("", 0) + 51)).intern()) + offsetB;
                // The sign of the maximum volume, as -1, 0 or 1, feeds the shift used for the
                // written key.
                float maxVolume = AudioTrack.getMaxVolume();
                event.put(decodePairs(KeyEvent.getDeadChar(0, 0) + 3, "",
                        (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50)).intern(), duration);
            }
        } catch (JSONException e) {
        }
    }

    private void putTimestamps(JSONObject event, boolean inEvent) {
        try {
            float minVolume = AudioTrack.getMinVolume();
            JSONObject timestamps = event.optJSONObject(decodePairs((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9, "",
                    (byte) (3 - (android.os.Process.myTid() >> 22))).intern());
            // Events without the nested object are left as they are.
            if (timestamps == null) return;
            Long offset = null;
            if (inEvent) {
                long stop = timestamps.optLong(decodePairs(-16777215 - Color.rgb(0, 0, 0), "",
                        (byte) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 12)).intern());
                // optLong yields 0 for a missing field, so a missing or non-positive value writes
                // nothing; stop 1500 with offsetA 300 stores 1800.
                if (stop > 0) {
                    offset = stop + offsetA;
                }
            } else {
                long start = timestamps.optLong(decodePairs(1 - KeyEvent.keyCodeFromString(""), "",
                        (byte) (15 - TextUtils.indexOf("", '0'))).intern());
                if (start > 0) {
                    offset = start + offsetB;
                }
            }
            // offset stays null unless the selected field was positive.
            if (offset != null) {
                timestamps.put(decodePairs(1 - (KeyEvent.getMaxKeyCode() >> 16), "",
                        (byte) (16 - Color.red(0))).intern(), offset);
            }
        } catch (JSONException e) {
        }
    }

    // True when the event's own time span differs from the configured span by at most 10
    private boolean isWithinWindow(JSONObject event) {
        // The event's span is one field minus another, and each reads as 0 when missing.
        long sessionTimeLine = event.optLong(decodePairs(2 - TextUtils.indexOf("", '0', 0), "",
                (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 50)).intern())
                - event.optLong(decodeKeyed("", -TextUtils.lastIndexOf("", '0')).intern());
        long eventTimeLine = lastEventTime - lastSessionTime;
        // Example: delay 100 and expiry 600 give 500, so an event span of 505 differs by 5 and
        // counts as within, while 511 does not.
        return Math.abs(eventTimeLine - sessionTimeLine) <= 10;
    }

    private static final long KEYED_DECODE_KEY = -1195230167517349839L;
    private static char[] pairTable = {};
    private static char gridSize = (char) 5;

    // Decodes char pairs through a square lookup table, shifting unpaired or equal chars by the given amount
    private static String decodePairs(int length, String encoded, byte shift) {
        // The requested length, not the input's length, sizes the output.
        char[] chars = encoded != null ? encoded.toCharArray() : (char[]) null;
        synchronized (PairDecoder.lock) {
            char[] table = pairTable;
            char size = gridSize;
            int lenOdd = length;
            char[] result = new char[lenOdd];
            // An odd length leaves the last char unpaired, so it is shifted alone and kept out of
            // pair processing.
            if (lenOdd % 2 != 0) {
                --lenOdd;
                result[lenOdd] = (char) (chars[lenOdd] - shift);
            }
            if (lenOdd > 1) {
                // index also advances at the end of the body, so each iteration handles one pair;
                // with length 5 the last char is shifted and pairs 0-1 and 2-3 are decoded.
                for (PairDecoder.index = 0; PairDecoder.index < lenOdd; PairDecoder.index++) {
                    PairDecoder.aValue = chars[PairDecoder.index];
                    PairDecoder.bValue = chars[PairDecoder.index + 1];
                    if (PairDecoder.aValue == PairDecoder.bValue) {
                        result[PairDecoder.index] = (char) (PairDecoder.aValue - shift);
                        result[PairDecoder.index + 1] = (char) (PairDecoder.bValue - shift);
                    }
                    else {
                        // Each char value is read as a cell of a size-by-size grid; with size 5,
                        // value 7 is row 1, column 2 and 12 is row 2, column 2, so they share a
                        // column.
                        PairDecoder.rowA = PairDecoder.aValue / size;
                        PairDecoder.colA = PairDecoder.aValue % size;
                        PairDecoder.rowB = PairDecoder.bValue / size;
                        PairDecoder.colB = PairDecoder.bValue % size;
                        if (PairDecoder.colA == PairDecoder.colB) {
                            // Same column: both move up one row, wrapping from the top row to the
                            // bottom; the example's rows 1 and 2 become 0 and 1, reading table
                            // cells 2 and 7.
                            PairDecoder.rowA = (PairDecoder.rowA + size - 1) % size;
                            PairDecoder.rowB = (PairDecoder.rowB + size - 1) % size;
                            int aValueNew = PairDecoder.rowA * size + PairDecoder.colA;
                            int bValueNew = PairDecoder.rowB * size + PairDecoder.colB;
                            result[PairDecoder.index] = table[aValueNew];
                            result[PairDecoder.index + 1] = table[bValueNew];
                        }
                        else if (PairDecoder.rowA == PairDecoder.rowB) {
                            // Same row: both move one column left, wrapping from column 0 to the
                            // last column.
                            PairDecoder.colA = (PairDecoder.colA + size - 1) % size;
                            PairDecoder.colB = (PairDecoder.colB + size - 1) % size;
                            int aValueNew = PairDecoder.rowA * size + PairDecoder.colA;
                            int bValueNew = PairDecoder.rowB * size + PairDecoder.colB;
                            result[PairDecoder.index] = table[aValueNew];
                            result[PairDecoder.index + 1] = table[bValueNew];
                        }
                        else {
                            // Otherwise each takes the other's column, landing on the opposite
                            // corners of their rectangle.
                            int aValueNew = PairDecoder.rowA * size + PairDecoder.colB;
                            int bValueNew = PairDecoder.rowB * size + PairDecoder.colA;
                            result[PairDecoder.index] = table[aValueNew];
                            result[PairDecoder.index + 1] = table[bValueNew];
                        }
                    }
                    ++PairDecoder.index;
                }
            }
            return new String(result);
        }
    }

    // Decodes a key-expanded buffer whose first four chars serve as a rolling XOR mask
    private static String decodeKeyed(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : (char[]) null;
        synchronized (KeyedDecoder.lock) {
            // expand builds the working buffer from key, input and seed; its first four chars act
            // as the mask and are dropped from the result.
            char[] buffer = KeyedDecoder.expand(KEYED_DECODE_KEY, chars, seed);
            for (KeyedDecoder.index = 4; KeyedDecoder.index < buffer.length; KeyedDecoder.index++) {
                KeyedDecoder.offset = KeyedDecoder.index - 4;
                // Example: index 6 is XORed with buffer[2] and with offset 2 times the key, and
                // the result is truncated to a char.
                buffer[KeyedDecoder.index] = (char) (buffer[KeyedDecoder.index] ^ buffer[KeyedDecoder.index % 4]
                        ^ KeyedDecoder.offset * KEYED_DECODE_KEY);
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

}
