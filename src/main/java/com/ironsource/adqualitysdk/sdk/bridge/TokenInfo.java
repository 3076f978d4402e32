/*
 * Holds one token record: a primary id paired with a DeviceInfo, a label, a secondary id, a list
 * of distinct non-empty items and a free-form JSON params object. Callers reach the record only
 * through invoke, which matches a command name to one getter, setter, adder, validity check or
 * serializer. Setters return null and getters return the live field, so state builds up across
 * calls on the same instance. toJson reads all fields at once to produce the outgoing object. The
 * two static decoders rebuild the command names that invoke compares against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All accessors are private, so every read or write from outside goes through invoke.
 */
public class TokenInfo extends BaseCommandHandler implements Invocable {

    /**
     * Key material for decodeStream; all three values are folded into every decoded character.
     */
    private static long streamKey = -8380316662980599619L;
    private static int streamSalt = 0;
    private static char streamMask = '\0';
    /**
     * Key for decodeXor; only its low 16 bits affect each character after the cast to char.
     */
    private static long xorKey = -762706049734536390L;

    /**
     * Serialized only when nestedData is also set; see toJson.
     */
    private String primaryId;
    private DeviceInfo nestedData;
    private String label;
    private String secondaryId;

    /**
     * Created once and never replaced, so put* calls accumulate into the same object for the life
     * of the instance.
     */
    private final JSONObject jsonParams = new JSONObject();
    /**
     * Kept free of empty strings and duplicates by addItem, in insertion order.
     */
    private final List<String> items = new ArrayList<>();

    private String getPrimaryId() {
        return this.primaryId;
    }

    private void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    private DeviceInfo getNestedData() {
        return nestedData;
    }

    private void setNestedData(DeviceInfo nestedData) {
        this.nestedData = nestedData;
    }

    private String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private String getSecondaryId() {
        return secondaryId;
    }

    private void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    private List<String> getItems() {
        return items;
    }

    private void addItem(String item) {
        // TextUtils.isEmpty is true for null as well as "", so both are dropped. contains is a
        // linear scan, so adding n items costs O(n²) comparisons.
        if (!TextUtils.isEmpty(item) && !items.contains(item)) {
            items.add(item);
        }
    }

    private void addItems(List<String> items) {
        // A null list throws NullPointerException here. Each element is implicitly cast to String,
        // so a list holding other types throws ClassCastException partway through and keeps the
        // items added before it.
        for (String item : items) {
            addItem(item);
        }
    }

    private String getJsonLabel() {
        // optString returns "" when the key is absent, so an unset value and an empty one look the
        // same.
        return jsonParams.optString(EventKeys.JSON_LABEL);
    }

    private void putJsonLabel(String value) {
        try {
            // Putting a null value removes the key instead of storing null. A JSONException is
            // swallowed, leaving the previous value in place.
            jsonParams.put(EventKeys.JSON_LABEL, value);
        } catch (JSONException ignored) {
        }
    }

    private String getJsonSource() {
        return jsonParams.optString(EventKeys.JSON_SOURCE);
    }

    private void putJsonSource(String value) {
        try {
            jsonParams.put(EventKeys.JSON_SOURCE, value);
        } catch (JSONException ignored) {
        }
    }

    private Object getJsonCode() {
        // Declared as Object, but the value is always the String from optString.
        return jsonParams.optString(EventKeys.JSON_CODE);
    }

    private void putJsonCode(String value) {
        try {
            jsonParams.put(EventKeys.JSON_CODE, value);
        } catch (JSONException ignored) {
        }
    }

    private String getJsonUrl() {
        return jsonParams.optString(EventKeys.JSON_URL);
    }

    private void putJsonUrl(String value) {
        try {
            jsonParams.put(EventKeys.JSON_URL, value);
        } catch (JSONException ignored) {
        }
    }

    private JSONObject getParams() {
        // Returns the live object, not a copy, so a caller's changes show up in later toJson
        // output.
        return jsonParams;
    }

    private Object isValid() {
        // True when primaryId, label or secondaryId is non-empty or items has at least one entry.
        // nestedData and jsonParams are ignored, so a record with only params set is reported
        // invalid. The result is boxed for invoke.
        Boolean isValid = !TextUtils.isEmpty(primaryId)
                || !TextUtils.isEmpty(label)
                || !TextUtils.isEmpty(secondaryId)
                || items.size() > 0;
        return isValid;
    }

    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Both values must be present, otherwise neither key is written; a primaryId without
            // nestedData is silently dropped.
            if (primaryId != null && nestedData != null) {
                object.putOpt(EventKeys.JSON_LABEL, this.primaryId);
                object.putOpt(EventKeys.JSON_DEVICE, nestedData.getValue());
            }
            // putOpt skips null, so unset fields are omitted, but an empty string is still
            // written.
            object.putOpt(EventKeys.JSON_SOURCE, this.label);
            object.putOpt(EventKeys.JSON_CODE, this.secondaryId);
            if (items.size() > 0) {
                // Items go out as a JSON array, in insertion order.
                object.putOpt(EventKeys.JSON_URL, new JSONArray(items));
            }
            if (jsonParams.length() > 0) {
                // Params are embedded as a JSON string rather than a nested object, so a reader
                // must parse them a second time.
                object.putOpt(EventKeys.JSON_PARAMS, jsonParams.toString());
            }
        } catch (JSONException ignored) {
        }
        // If a put fails, the object is returned with only the keys written before the failure.
        return object;
    }

    /**
     * The hash narrows the command name to one case and equals confirms it, so a colliding name
     * with the same hash still falls through to null. Setters and unmatched names both return
     * null, so a caller cannot tell them apart by the result.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext context) {
        // Command names are stored encoded; the hash selects the candidate before decoding
        switch (methodName.hashCode()) {
            case -2118395364:
                if (methodName.equals(decodeStream("", "",
                        TextUtils.indexOf("", '0', 0) + 1487137636, (char) (KeyEvent.getDeadChar(0, 0) + 2220),
                        "").intern())) {
                    return getPrimaryId();
                }
                break;
            case -1207642840:
                if (methodName.equals(decodeXor("",
                        (ViewConfiguration.getScrollBarSize() >> 8) + 47543).intern())) {
                    setPrimaryId(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case 770797430:
                if (methodName.equals(decodeStream("", "",
                        -290942111 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (View.resolveSize(0, 0) + 26537),
                        "").intern())) {
                    // Guards the read when no DeviceInfo has been set yet, returning null instead
                    // of throwing.
                    if (getNestedData() != null) {
                        return getNestedData().getValue();
                    }
                    return null;
                }
                break;
            case -772930430:
                if (methodName.equals(decodeXor("",
                        22717 - Color.green(0)).intern())) {
                    // The argument is requested as an Integer and wrapped by DeviceInfo.of before
                    // storing.
                    setNestedData(DeviceInfo.of(getArg(args, 0, Integer.class)));
                    return null;
                }
                break;
            case -1700761801:
                if (methodName.equals(decodeXor("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 38959).intern())) {
                    return getLabel();
                }
                break;
            case 236043435:
                if (methodName.equals(decodeXor("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 48731).intern())) {
                    setLabel(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case 1396624783: {
                float length = PointF.length(0.0F, 0.0F);
                if (methodName.equals(decodeStream("", "",
                        1549843836 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) TextUtils.getCapsMode("", 0, 0),
                        "").intern())) {
                    return getSecondaryId();
                }
                break;
            }
            case 1308044955:
                if (methodName.equals(decodeStream("", "",
                        -1508419781 - ExpandableListView.getPackedPositionGroup(0L), (char) Color.argb(0, 0, 0, 0),
                        "").intern())) {
                    setSecondaryId(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -1409157227:
                if (methodName.equals(decodeStream("", "",
                        1755008603 - TextUtils.getTrimmedLength(""), (char) (25654 - View.MeasureSpec.getMode(0)),
                        "").intern())) {
                    return getItems();
                }
                break;
            case -1836320845:
                if (methodName.equals(decodeStream("", "",
                        ViewConfiguration.getScrollBarSize() >> 8, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                        "").intern())) {
                    // Goes through addItem, so an empty or repeated value is ignored without any
                    // signal to the caller.
                    addItem(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -1091371232:
                if (methodName.equals(decodeXor("",
                        2297 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    // The list is taken raw; element types are only checked as addItems iterates.
                    addItems(getArg(args, 0, List.class));
                    return null;
                }
                break;
            case 1964255575:
                if (methodName.equals(decodeStream("", "",
                        TextUtils.getOffsetBefore("", 0) - 1852352497,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        "").intern())) {
                    return getJsonLabel();
                }
                break;
            case 205499235:
                if (methodName.equals(decodeXor("",
                        57923 - (android.os.Process.myPid() >> 22)).intern())) {
                    putJsonLabel(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -407028174:
                if (methodName.equals(decodeXor("",
                        9679 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    return getJsonSource();
                }
                break;
            case 2056496294:
                if (methodName.equals(decodeXor("",
                        Drawable.resolveOpacity(0, 0) + 5939).intern())) {
                    putJsonSource(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -356418934: {
                int offset = TextUtils.indexOf("", "", 0, 0) - 1540298634;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(decodeStream("", "", offset,
                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 55017),
                        "").intern())) {
                    return getJsonCode();
                }
                break;
            }
            case -1296571754:
                if (methodName.equals(decodeXor("",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47269).intern())) {
                    putJsonCode(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -140869031:
                if (methodName.equals(decodeXor("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 7603).intern())) {
                    return getJsonUrl();
                }
                break;
            case 779164621:
                if (methodName.equals(decodeXor("",
                        ExpandableListView.getPackedPositionChild(0L) + 39858).intern())) {
                    putJsonUrl(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -1247838300:
                if (methodName.equals(decodeXor("",
                        38767 - (android.os.Process.myTid() >> 22)).intern())) {
                    // Hands out the mutable params object itself.
                    return getParams();
                }
                break;
            case 1924460979:
                if (methodName.equals(decodeXor("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 63997).intern())) {
                    // Returns a Boolean boxed as Object.
                    return isValid();
                }
                break;
            case -869156349: {
                float minVolume = AudioTrack.getMinVolume();
                if (methodName.equals(decodeXor("",
                        5987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    // Builds a fresh JSONObject on every call; only the params object inside it is
                    // shared state.
                    return toJson();
                }
                break;
            }
            default:
                break;
        }
        // Reached for any name no case accepted.
        return null;
    }

    // Decodes an encoded string with a keyed feedback stream
    private static String decodeStream(String stateSeed, String mixSeed, int offset, char mask, String data) {
        // Seeds are copied to char arrays; the clones inside the lock keep the seed strings
        // themselves unchanged.
        char[] input = data != null ? data.toCharArray() : null;
        char[] mixChars = mixSeed != null ? mixSeed.toCharArray() : null;
        char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
        String result;
        // The loop index and the running value live in static fields of StreamCipherState, so
        // concurrent decodes must be serialized on its lock.
        synchronized (StreamCipherState.LOCK) {
            char[] mix = mixChars.clone();
            char[] state = stateChars.clone();
            // Before the loop, mask is folded into the first mix character and offset is added to
            // the third state character. This means different (offset, mask) pairs give different
            // streams from the same seeds.
            mix[0] = (char) (mask ^ mix[0]);
            state[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                // The two working arrays are used as four-slot rings; feedIndex and slot are two
                // and three positions ahead of the current index.
                int feedIndex = (StreamCipherState.index + 2) % 4;
                int slot = (StreamCipherState.index + 3) % 4;
                // Each step multiplies a mix character by 32718 and adds a state character. The
                // remainder mod 65535 becomes the new mix value and the quotient is carried into
                // state.
                StreamCipherState.next = (char) ((mix[StreamCipherState.index % 4] * 32718 + state[feedIndex]) % 65535);
                state[slot] = (char) ((mix[slot] * 32718 + state[feedIndex]) / 65535);
                mix[slot] = StreamCipherState.next;
                int position = StreamCipherState.index;
                char encoded = input[StreamCipherState.index];
                // streamKey is a long, so the XOR chain is computed as a long and the cast keeps
                // only its low 16 bits.
                output[position] = (char) (mix[slot] ^ encoded ^ streamKey ^ streamSalt ^ streamMask);
                StreamCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an encoded string with a position-dependent XOR key
    private static String decodeXor(String data, int key) {
        // No copy is made here because input is only read.
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        // key and index are static fields of XorCipherState, so the lock keeps concurrent decodes
        // from overwriting each other.
        synchronized (XorCipherState.LOCK) {
            XorCipherState.key = key;
            char[] output = new char[input.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < input.length) {
                // Output is the input character XOR index*key XOR xorKey, truncated to 16 bits. At
                // index 0 the key term is 0, so the first character depends only on xorKey. At
                // index 1 with key 5939 the term is 5939.
                output[XorCipherState.index] = (char) (input[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                XorCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
