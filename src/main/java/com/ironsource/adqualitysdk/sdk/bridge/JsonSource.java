/*
 * Pairs a JSON object with a string id and turns the pair into a two-entry wrapper object. The id
 * is a random UUID unless the caller supplies one. toJson builds the wrapper's two keys at run
 * time through decodeString, whose numeric arguments are computed from Android platform values.
 * getJson and getId hand back the stored pair. Every public method also rewrites the shared static
 * counters counterA and counterB, whose parity chooses the branch taken inside the accessors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSource {
    /**
     * Shared by every instance; each update stores a result reduced modulo 128, so both stay
     * within 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private JSONObject json;
    private String id;

    /**
     * A fresh random UUID becomes the id, so two payloads built from the same JSON object still
     * get distinct ids.
     */
    JsonSource(JSONObject json) {
        this(json, UUID.randomUUID().toString());
    }

    JsonSource(JSONObject json, String id) {
        this.json = json;
        this.id = id;
    }

    /**
     * Always returns a new object holding two entries, with each decoded key interned before use.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        // Shifting the key-repeat delay right by 16 adds 0 for any delay under 65536 ms, giving a
        // shift of 169. complexToFloat(0) is 0.0, so the rotation is 3. AudioTrack.getMinVolume()
        // is 0.0, so the length is 8.
        int jsonShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 169;
        float complexToFloat = TypedValue.complexToFloat(0);
        float minVolume = AudioTrack.getMinVolume();
        result.put(decodeString(true, jsonShift, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3,
                8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "").intern(), this.json);
        // The fading-edge length is far below 65536, giving 174. A positive scroll friction makes
        // the rotation 1.
        int idShift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 174;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        result.put(decodeString(true, idShift, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1,
                3 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern(), this.id);
        int i2 = counterA + 85;
        counterB = i2 % 128;
        return result;
    }

    public final JSONObject getJson() {
        int next = counterA + 29;
        counterB = next % 128;
        JSONObject value;
        if (next % 2 == 0) {
            value = this.json;
            int unused = 79 / 0;
        } else {
            value = this.json;
        }
        int after = counterA + 29;
        counterB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final String getId() {
        int next = counterB + 41;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String value = this.id;
        int after = counterB + 23;
        counterA = after % 128;
        return value;
    }


    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeString(boolean reverse, int key1, int key2, int key3, String text)  {
        char[] data = (text != null) ? text.toCharArray() : null;
        char[] result;

        // index, current and shift are static fields of DecodeState, so the lock stops two
        // concurrent decodes from overwriting each other's positions.
        synchronized (DecodeState.lock) {
            // The output length is key3, not the input length, so text must hold at least key3
            // characters.
            result = new char[key3];
            DecodeState.index = 0;
            while (DecodeState.index < key3) {
                DecodeState.current = data[DecodeState.index];
                // Each character is moved by key1 minus offset, wrapping within 16 bits. For
                // example, key1 169 gives a net shift of +104.
                result[DecodeState.index] = (char)(DecodeState.current + key1);
                result[DecodeState.index] = (char) (result[DecodeState.index] - offset);
                DecodeState.index++;
            }
            // This rotates left by key2 and needs key2 <= key3. With key3 8 and key2 3,
            // result[0..4] takes the old [3..7] and result[5..7] takes the old [0..2].
            if (key2 > 0) {
                DecodeState.shift = key2;
                char[] temp = new char[key3];
                System.arraycopy(result, 0, temp, 0, key3);
                System.arraycopy(temp, 0, result, key3 - DecodeState.shift, DecodeState.shift);
                System.arraycopy(temp, DecodeState.shift, result, 0, key3 - DecodeState.shift);
            }
            // Reversal runs after the rotation, and swapping the two steps would give a different
            // string.
            if (reverse) {
                char[] temp = new char[key3];
                DecodeState.index = 0;
                while (DecodeState.index < key3) {
                    temp[DecodeState.index] = result[key3 - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = temp;
            }
        }
        return new String(result);
    }


    /**
     * Subtracted from every character after key1 is added.
     */
    private static int offset = 65;

}
