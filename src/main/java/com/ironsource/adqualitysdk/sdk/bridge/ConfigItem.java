package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ConfigItem {
    private String title;
    private String hash;
    private JSONObject extras;
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private List<String> urls;
    private String version;

    private static int stateStep = 1;
    private static int stateIndex = 0;
    private static char[] charTable = {};

    public ConfigItem(JSONObject data) {
        super();

        String titleKey = decodeString("\u0001\u0001\u0001\u0001", new int[]{}, false);
        this.title = Keys.normalize(data.optString(titleKey.intern()));

        String typeKey = decodeString("", new int[]{}, false);
        String adTypeRaw = Keys.normalize(data.optString(typeKey.intern()));
        if (!TextUtils.isEmpty(adTypeRaw)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeRaw));
        }

        String extraKey = decodeString("", new int[]{}, false);
        this.extras = data.optJSONObject(extraKey.intern());

        String urlsKey = decodeString("", new int[]{}, true);
        this.urls = JsonUtils.optStringList(data, urlsKey.intern(), new ArrayList<>());

        String versionKey = decodeString("", new int[]{}, false);
        this.version = Keys.normalize(data.optString(versionKey.intern()));

        String hashKey = decodeString("", new int[]{}, true);
        this.hash = Keys.normalize(data.optString(hashKey.intern()));
    }

    public final String getTitle() {
        int i1 = stateStep + 33;
        stateIndex = i1 % 128;
        String value = title;
        if (i1 % 2 != 0) {
            int i2 = 28 / 0;
        }
        return value;
    }

    public final ISAdQualityAdType getAdType() {
        int i1 = stateStep + 97;
        stateIndex = i1 % 128;
        ISAdQualityAdType value = adType;
        int i3 = stateIndex + 5;
        stateStep = i3 % 128;
        return value;
    }

    public final JSONObject getExtras() {
        int i1 = stateIndex + 73;
        stateStep = i1 % 128;
        JSONObject value = extras;
        int i3 = stateIndex + 29;
        stateStep = i3 % 128;
        return value;
    }

    public final List<String> getUrls() {
        int i1 = stateStep + 115;
        stateIndex = i1 % 128;
        List<String> value = urls;
        int i3 = stateStep + 109;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final String getVersion() {
        int i1 = stateIndex + 77;
        stateStep = i1 % 128;
        String value = version;
        int i3 = stateIndex + 103;
        stateStep = i3 % 128;
        return value;
    }

    public final String getHash() {
        int i1 = stateStep + 123;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((ConfigItem) null).baseHashCode();
            throw null;
        } else {
            return hash;
        }
    }

    // Decodes an obfuscated key: bit flags, rotation, optional reversal and offset
    private static String decodeString(String flags, int[] layout, boolean reverse) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            synchronized (BitDecoderState.lock) {
                int start = layout[0];
                int length = layout[1];
                int offset = layout[2];
                int rotation = layout[3];
                char[] buffer = new char[length];
                System.arraycopy(charTable, start, buffer, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    while (BitDecoderState.index < length) {
                        if (flagBytes[BitDecoderState.index] == 1) {
                            decoded[BitDecoderState.index] = (char) ((buffer[BitDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitDecoderState.index] = (char) ((buffer[BitDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    buffer = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(buffer, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, buffer, split, rotation);
                    System.arraycopy(copy, rotation, buffer, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = buffer[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    buffer = reversed;
                }
                if (offset > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        buffer[BitDecoderState.index] = (char) (buffer[BitDecoderState.index] - layout[2]);
                        BitDecoderState.index++;
                    }
                }
                result = new String(buffer);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
