/*
 * Holds one provider's settings read from a JSON object: an opt-in flag, an enabled flag and a
 * normalized URL string. The constructor looks up each value under a key built by decodeString
 * from the static tables and seeds. The getters return the stored fields while advancing the
 * shared static counters stateA and stateB.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ProviderSettings {
    private String url;
    private boolean enabled;
    private boolean optedIn;

    /**
     * These counters are shared by every instance, and each getter rewrites them modulo 128, so
     * they stay within 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    private static int offsetSeed = -1326105225;
    private static byte[] byteTable = {};
    private static short[] shortTable;

    private static int keySeed = 1526581834;
    private static int lengthSeed = 7;


    /**
     * optBoolean yields false when the key is absent, so a missing field leaves this setting off.
     */
    public ProviderSettings(JSONObject data) {
        this.optedIn = data.optBoolean(decodeString(TextUtils.indexOf("", "", 0) - 1526581725, KeyEvent.keyCodeFromString("") + 3,
                (byte) (-104 - TextUtils.indexOf("", '0', 0)), (short) View.combineMeasuredStates(0, 0),
                1326105224 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        int enabledKey = -1526581738 - TextUtils.lastIndexOf("", '0');
        int enabledLength = 2 - View.MeasureSpec.getSize(0);
        byte enabledShift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 64);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        this.enabled = data.optBoolean(decodeString(enabledKey, enabledLength, enabledShift,
                (short) (-15 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                1326105235 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
        int urlKey = -1526581725 - (ViewConfiguration.getTapTimeout() >> 16);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Maps the thread time to -1, 0 or 1 by comparing it with -1, then negates the result; any
        // time above -1 gives a length argument of -1.
        int urlLength = -(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        byte urlShift = (byte) (-48 - KeyEvent.keyCodeFromString(""));
        short urlXorMask = (short) (Color.rgb(0, 0, 0) + 16777331);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // optString returns an empty string for a missing key, and the result is passed through
        // Keys.normalize before it is stored.
        this.url = Keys.normalize(data.optString(decodeString(urlKey, urlLength, urlShift, urlXorMask,
                1326105243 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)).intern()));
    }

    /**
     * Advances stateB, then stateA, before returning; starting from stateA 0, this sets stateB to
     * 1 and stateA to 4.
     */
    public final boolean isOptedIn() {
        int i1 = stateA + 1;
        stateB = i1 % 128;
        boolean value = optedIn;
        int i3 = stateB + 3;
        stateA = i3 % 128;
        return value;
    }

    public final boolean isEnabled() {
        int i1 = stateB + 21;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        } else {
            boolean value = enabled;
            int i2 = stateA + 117;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 15 / 0;
            }
            return value;
        }
    }


    public final String getUrl() {
        int i1 = stateB + 5;
        stateA = i1 % 128;
        boolean constraint = i1 % 2 == 0;
        if (constraint) {
            return url;
        } else {
            throw null;
        }
    }

    // Decodes an obfuscated key through the shared XOR decoder state
    private static String decodeString(int key, int length, byte shift, short xorMask, int mode) {
        String generatedString;
        // XorDecoderState is static scratch state shared across calls, so all decoding runs under
        // its lock to keep concurrent callers from mixing positions and characters.
        synchronized (XorDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // The character count is length plus lengthSeed; a total of -1 means the count is read
            // instead from the table at offsetSeed + mode.
            int total = length + lengthSeed;
            boolean flag = total == -1;
            if (flag) {
                if (byteTable != null) {
                    total = (byte) (byteTable[offsetSeed + mode] + lengthSeed);
                } else {
                    total = (short) (shortTable[offsetSeed + mode] + lengthSeed);
                }
            }
            // A total of zero or less skips decoding and yields an empty string.
            if (total > 0) {
                XorDecoderState.pos = mode + total - 2 + offsetSeed + (flag ? 1 : 0);
                XorDecoderState.mask = shift;
                // The first character comes straight from key + keySeed; each later character is
                // the previous one plus a table entry offset by xorMask and XORed with shift.
                XorDecoderState.current = (char) (key + keySeed);
                sb.append(XorDecoderState.current);
                XorDecoderState.previous = XorDecoderState.current;
                XorDecoderState.count = 1;
                while (XorDecoderState.count < total) {
                    if (byteTable != null) {
                        // Entries are read backwards from pos, one for each character after the
                        // first, so pos starts total - 2 entries past the base index.
                        byte delta = byteTable[XorDecoderState.pos--];
                        XorDecoderState.current = (char) (XorDecoderState.previous + ((byte) (delta + xorMask) ^ XorDecoderState.mask));
                    } else {
                        short delta2 = shortTable[XorDecoderState.pos--];
                        XorDecoderState.current = (char) (XorDecoderState.previous + ((short) (delta2 + xorMask) ^ XorDecoderState.mask));
                    }
                    sb.append(XorDecoderState.current);
                    XorDecoderState.previous = XorDecoderState.current;
                    XorDecoderState.count++;
                }
            }
            generatedString = sb.toString();
        }
        return generatedString;
    }

}
