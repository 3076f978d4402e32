package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigGroup {

    private String key;
    private String label;
    private boolean active;
    private List<String> tags;
    private List<ConfigItem> items;
    private Map<String, ProviderSettings> settings;
    private Map<String, Callback> entries;

    private static int stateStep = 1;
    private static int stateIndex = 0;

    private static char[] alphabet = {};
    private static char modulus = '\u0004';

    public ConfigGroup(String providerName, String templateKey, JSONObject config) {
        super();
        key = Keys.normalize(templateKey);
        label = Keys.normalize(config.optString(decodeString(5 - Color.red(0), "", (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 111)).intern()));
        active = config.optBoolean(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 8, "", (byte) (43 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern());
        tags = toValuesList(JsonUtils.mapArray(config.optJSONArray(decodeString((Process.getThreadPriority(0) + 20 >> 6) + 7, "", (byte) (TextUtils.getOffsetAfter("", 0) + 41)).intern()), new StringParser()));
        items = toValuesList(JsonUtils.mapArray(config.optJSONArray(decodeString(TextUtils.lastIndexOf("", '0') + 6, "", (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 85)).intern()), new ItemParser()));
        settings = toValuesMap(JsonUtils.mapObject(config.optJSONObject(decodeString(Process.getGidForName("") + 7, "", (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 41)).intern()), new SettingsParser()));
        entries = toValuesMap(JsonUtils.mapObject(config.optJSONObject(decodeString(6 - Process.getGidForName(""), "", (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 68)).intern()), new EntryParser(providerName)));
    }

    private static <T> List<T> toValuesList(List<T> list) {
        int stepInit = stateStep + 39;
        stateIndex = stepInit % 128;
        if (list != null) {
            int i3 = stateIndex + 67;
            stateStep = i3 % 128;
            if (i3 % 2 != 0) {
                return list;
            }
            ((ConfigGroup) null).baseHashCode();
            throw null;
        }
        ArrayList<T> created = new ArrayList<>();
        int i3 = stateIndex + 77;
        stateStep = i3 % 128;
        if (i3 % 2 != 0) {
            return created;
        }
        ((ConfigGroup) null).baseHashCode();
        throw null;
    }

    private static <K, V> Map<K, V> toValuesMap(Map<K, V> map) {
        int i1 = stateStep + 49;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 98 / 0;
        }
        if (map != null) {
            return map;
        }
        HashMap<K, V> created = new HashMap<>();
        int i2 = stateStep + 13;
        stateIndex = i2 % 128;
        return created;
    }

    public final String getKey() {
        int i1 = stateStep + 19;
        stateIndex = i1 % 128;
        String value = this.key;
        int i3 = stateIndex + 87;
        stateStep = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final String getLabel() {
        int i1 = stateIndex + 35;
        stateStep = i1 % 128;
        boolean parity = (i1 % 2) == 0;
        if (parity) {
            throw null;
        }
        return this.label;
    }

    public final boolean isActive() {
        int i1 = stateStep + 77;
        stateIndex = i1 % 128;
        boolean value = this.active;
        int i3 = stateIndex + 9;
        stateStep = i3 % 128;
        return value;
    }

    public final List<String> getTags() {
        int i1 = stateStep + 31;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            return this.tags;
        }
        ((ConfigGroup) null).baseHashCode();
        throw null;
    }

    public final Map<String, Callback> getEntries() {
        int i1 = stateIndex + 107;
        stateStep = i1 % 128;
        Map<String, Callback> value = this.entries;
        if (i1 % 2 == 0) {
            int i2 = 31 / 0;
        }
        return value;
    }

    public final List<ConfigItem> getItems() {
        int i1 = stateIndex + 97;
        stateStep = i1 % 128;
        List<ConfigItem> value = this.items;
        if (i1 % 2 == 0) {
            int i2 = 94 / 0;
        }
        return value;
    }

    public final Map<String, ProviderSettings> getSettings() {
        int i1 = stateStep + 85;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((ConfigGroup) null).baseHashCode();
            throw null;
        }
        return this.settings;
    }

    // Decodes an obfuscated key by character pairs through the shared pair decoder state
    private static String decodeString(int key, String data, byte xorByte) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (PairDecoderState.lock) {
            int c1Pos;
            int c2Pos;
            char[] decoded = new char[key];

            if ((key % 2) != 0) {
                key--;
                decoded[key] = (char) (dataChars[key] - xorByte);
            }

            if (key > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < key) {
                    PairDecoderState.first = dataChars[PairDecoderState.index];
                    PairDecoderState.second = dataChars[PairDecoderState.index + 1];

                    if (PairDecoderState.first == PairDecoderState.second) {
                        decoded[PairDecoderState.index] = (char) (PairDecoderState.first - xorByte);
                        decoded[PairDecoderState.index + 1] = (char) (PairDecoderState.second - xorByte);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / modulus;
                        PairDecoderState.firstColumn = PairDecoderState.first % modulus;
                        PairDecoderState.secondRow = PairDecoderState.second / modulus;
                        PairDecoderState.secondColumn = PairDecoderState.second % modulus;

                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + modulus - 1) % modulus;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + modulus - 1) % modulus;
                            c1Pos = PairDecoderState.firstRow * modulus + PairDecoderState.firstColumn;
                            c2Pos = PairDecoderState.secondRow * modulus + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.index] = alphabet[c1Pos];
                            decoded[PairDecoderState.index + 1] = alphabet[c2Pos];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + modulus - 1) % modulus;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + modulus - 1) % modulus;
                            c1Pos = PairDecoderState.firstRow * modulus + PairDecoderState.firstColumn;
                            c2Pos = PairDecoderState.secondRow * modulus + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.index] = alphabet[c1Pos];
                            decoded[PairDecoderState.index + 1] = alphabet[c2Pos];
                        } else {
                            c1Pos = PairDecoderState.firstRow * modulus + PairDecoderState.secondColumn;
                            c2Pos = PairDecoderState.secondRow * modulus + PairDecoderState.firstColumn;
                            decoded[PairDecoderState.index] = alphabet[c1Pos];
                            decoded[PairDecoderState.index + 1] = alphabet[c2Pos];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
