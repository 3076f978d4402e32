/*
 * Builds a JSON object from an ad-quality user segment and hands it to an event sender.
 * reportSegment passes a decoded event name and the result of segmentToJson to the sink.
 * segmentToJson starts from the segment's custom data and adds each standard field only when it
 * holds a set value. Every key and the event name come from decodeString, which updates shared
 * static DecryptState fields under one lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentJsonMapper {
    /**
     * Destination for every reported segment; set once by the constructor.
     */
    private final EventSender sink;

    public SegmentJsonMapper(EventSender sink) {
        this.sink = sink;
    }

    /**
     * MeasureSpec.getSize(0) is 0, so the decode offset here works out to 60457.
     */
    public final void reportSegment(ISAdQualitySegment segment) {
        sink.send(decodeString("", 
                View.MeasureSpec.getSize(0) + 60457).intern(),
                    segmentToJson(segment));
        
    }

    private static JSONObject segmentToJson(ISAdQualitySegment segment) {
        // Standard fields are put after the custom data, so a custom entry whose key matches a
        // standard field is replaced.
        JSONObject customObject = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                customObject.put(
                        decodeString("", 33119 - KeyEvent.getDeadChar(0, 0)).intern(), segment.getName());
            }

            // -1 marks an unset age; level and in-app purchase total use the same sentinel.
            if (segment.getAge() != -1) {
                customObject.put(
                        decodeString("", 55691
                                        + (ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                .intern(),
                                segment.getAge());
            }

            if (!TextUtils.isEmpty(segment.getGender())) {
                // The ternary maps values below -1 to -1, exactly -1 to 0 and anything else to 1;
                // thread time is never negative, so the offset adds 1.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                customObject.put(
                        decodeString("",
                                        40626
                                                + (currentThreadTimeMillis < -1
                                                        ? -1
                                                        : currentThreadTimeMillis == -1 ? 0 : 1))
                                .intern(),
                        segment.getGender());
            }

            if (segment.getLevel() != -1) {
                customObject.put(
                        decodeString("",
                                        48079 - (ViewConfiguration.getScrollBarSize() >> 8))
                                .intern(),
                        segment.getLevel());
            }
            // A null holder means paying status is unset; otherwise get() unwraps the stored
            // value.
            if (segment.getIsPaying() != null) {
                // AudioTrack.getMinVolume returns 0.0, so the ternary adds nothing to the base
                // number.
                float minVolume = AudioTrack.getMinVolume();
                customObject.put(
                        decodeString("",
                                        26083 - (minVolume > 0
                                                ? 1
                                                : minVolume == 0 ? 0 : -1))
                                .intern(),
                        segment.getIsPaying().get());
            }

            if (segment.getInAppPurchasesTotal() != -1) {
                float maxVolume = AudioTrack.getMaxVolume();
                customObject.put(
                        decodeString("",
                                        19662
                                                - (maxVolume > 0
                                                        ? 1
                                                        : maxVolume == 0 ? 0 : -1))
                                .intern(),
                        segment.getInAppPurchasesTotal());
            }
            // A creation date of 0 is treated as unset and left out.
            if (segment.getUserCreationDate() != 0) {
                customObject.put(
                        decodeString("",
                                        22807
                                                - KeyEvent.keyCodeFromString(""))
                                .intern(),
                        segment.getUserCreationDate());
            }
        } catch (JSONException ignored) {
        }
        // If any put throws JSONException, the remaining fields are skipped and the partly filled
        // object is returned.
        return customObject;
    }

    /**
     * Mixed into every decoded character; the cast to char keeps only its low 16 bits.
     */
    private static long xorKey = -6598508826435954897L;

    // Decodes an obfuscated string literal by XOR with a per-call key and the class key.
    private static String decodeString(String input, int extra) {
        char[] src = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        // The lock serializes callers because the per-call key and loop index live in shared
        // static fields rather than locals.
        synchronized (DecryptState.lock) {
            DecryptState.key = extra;
            char[] dst = new char[src.length];
            DecryptState.index = 0;
            while (DecryptState.index < src.length) {
                // Each character is XORed with its index times the per-call value and with xorKey;
                // for example, with extra 5, index 2 is XORed with 10.
                dst[DecryptState.index] = (char) (int) (src[DecryptState.index]
                        ^ DecryptState.index * DecryptState.key
                        ^ xorKey);
                DecryptState.index++;
            }
            result = new String(dst);
        }
        return result;
    }
}
