/*
 * Reads typed settings from the local JSON config of a ConfigSource: timeouts, counts, sizes, long
 * values, a server name, an endpoint URL, and whitelist and blacklist entries merged onto lists
 * from the global config. Every key and string default is produced at call time by one of two
 * decoders, decodeShifted or decodeBlocks, and then interned. Many accessors choose a branch from
 * the parity of the static counters, which every call advances and all instances share. Each
 * decoder serialises on its own lock object, because its loop index is a static field of a shared
 * state class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ConfigReader extends BaseConfig {

    // Counters whose parity selects the branch each accessor takes
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static char[] encodedChars = {};
    /**
     * Four key chars mixed into decodeBlocks' rounds: key2 and key3 into the update of the second
     * half of each block, key0 and key1 into the first.
     */
    private static char key2 = '\u719d';
    private static char key1 = '\uf47d';
    private static char key3 = '\u10dc';
    private static char key0 = '\u2955';

    /**
     * 120 seconds as milliseconds, i.e. 120000; optInt falls back to it when the timeout key is
     * missing or cannot be converted to an int.
     */
    private final int defaultTimeout = ((int) TimeUnit.SECONDS.toMillis(120L));

    /**
     * Decodes and interns two strings and keeps no reference to them, then binds the ConfigSource
     * through the inherited setSource.
     */
    public ConfigReader(ConfigSource configSource) {
        decodeShifted("", new int[]{}, false).intern();
        decodeBlocks("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 9).intern();
        setSource(configSource);
    }

    /**
     * The parity of flowCounter + 125 only changes the length passed to decodeBlocks for the key;
     * with flowCounter at its initial 0 the sum is 125, odd, so the myPid-based first branch is
     * taken.
     */
    public final int getTimeout() {
        int next = flowCounter + 125;
        flowToggle = next % 128;
        JSONObject config;
        String key;
        if (next % 2 != 0) {
            config = getConfig();
            key = decodeBlocks("", (android.os.Process.myPid() >> 22) + 3);
        } else {
            config = getConfig();
            key = decodeBlocks("", 5 / (android.os.Process.myPid() / 72));
        }
        return config.optInt(key.intern(), defaultTimeout);
    }

    /**
     * Parity picks both the key decoding and the default: with flowCounter at its initial 0, 0 +
     * 83 = 83 is odd, so the key is decoded without reversal and the default is 40; an even sum
     * would give the reversed key and 74.
     */
    public final int getRetryCount() {
        int next = flowCounter + 83;
        flowToggle = next % 128;
        JSONObject config;
        String key;
        int defaultValue;
        if (next % 2 == 0) {
            config = getConfig();
            key = decodeShifted("", new int[]{}, true).intern();
            defaultValue = 74;
        } else {
            config = getConfig();
            key = decodeShifted("", new int[]{}, false).intern();
            defaultValue = 40;
        }
        int value = config.optInt(key, defaultValue);
        int after = flowToggle + 43;
        flowCounter = after % 128;
        return value;
    }

    /**
     * An even flowCounter + 99 gives default 25429 and an odd one gives 9850; only the decode
     * length for the key differs otherwise.
     */
    public final int getBatchSize() {
        int next = flowCounter + 99;
        flowToggle = next % 128;
        int value;
        if (next % 2 == 0) {
            value = getConfig()
                    .optInt(decodeBlocks("", 2 - ExpandableListView.getPackedPositionChild(1L))
                    .intern(), 25429);
        } else {
            value = getConfig()
                    .optInt(decodeBlocks("", ExpandableListView.getPackedPositionChild(0L) + 4)
                    .intern(), 9850);
        }
        return value;
    }

    /**
     * addAll acts on the list object returned by getGlobalConfig().getWhitelist(), not on a copy
     * made here; when the local key is absent the empty default list adds nothing.
     */
    public final List<String> getWhitelist() {
        List<String> array = getGlobalConfig().getWhitelist();
        array.addAll(JsonUtils.optStringList(getConfig(), decodeShifted("", new int[]{}, false).intern(), new ArrayList<>()));
        int next = flowCounter + 19;
        flowToggle = next % 128;
        return array;
    }

    /**
     * Appends the local blacklist entries to the list returned by the global config in the same
     * way as getWhitelist, using the reversed key decoding.
     */
    public final List<String> getBlacklist() {
        List<String> array = getGlobalConfig().getBlacklist();
        array.addAll(JsonUtils.optStringList(getConfig(), decodeShifted("", new int[]{}, true).intern(), new ArrayList<>()));
        int next = flowToggle + 9;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return array;
    }

    /**
     * When the nested section exists its string value is returned, with a decoded fallback;
     * without the section the same non-reversed fallback text is decoded and returned directly.
     */
    public final String getServerName() {
        JSONObject endpoint = getConfig().optJSONObject(decodeShifted("", new int[]{}, true).intern());
        if (endpoint != null) {
            int next = flowToggle + 35;
            flowCounter = next % 128;
            // A null mask text makes decodeShifted skip its unmasking step, so this key is decoded
            // straight from the table slice.
            String serverName = endpoint.optString(decodeShifted(null, new int[]{}, true).intern(),
                    decodeShifted("", new int[]{}, false).intern());
            int after = flowToggle + 1;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                return serverName;
            }
            // deliberately throws ArithmeticException
            int trap = 6 / 0;
            return serverName;
        }
        String serverName = decodeShifted("", new int[]{}, false).intern();
        int next = flowCounter + 35;
        flowToggle = next % 128;
        return serverName;
    }

    public final String getEndpointUrl() {
        int next = flowCounter + 83;
        flowToggle = next % 128;
        // both parities read the same section
        JSONObject endpoint = getConfig().optJSONObject(decodeShifted("", new int[]{}, true).intern());
        if (endpoint != null) {
            String key = decodeShifted("", new int[]{}, true).intern();
            // The sign of the scroll friction, 1, 0 or -1, is added to 8 to give the decoded
            // length of the fallback, so a positive friction yields 9 chars.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            return endpoint.optString(key,
                    decodeBlocks("",
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8).intern());
        }
        // Uptime counts up from boot, so a positive value gives a length of 10 - 1 = 9 for the URL
        // returned when the section is missing.
        long uptimeMillis = SystemClock.uptimeMillis();
        String url = decodeBlocks("",
                10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
        int after = flowToggle + 113;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            return url;
        }
        ((ConfigReader) null).callSuperHashCode();
        throw null;
    }

    /**
     * Returns the long stored under the reversed-decoded key, or 0 when it is missing; both
     * counter steps compute from flowCounter and write flowToggle, so flowCounter is unchanged.
     */
    public final long getLongValue() {
        int next = flowCounter + 77;
        flowToggle = next % 128;
        long value = getConfig().optLong(decodeShifted("", new int[]{}, true).intern(), 0L);
        int after = flowCounter + 63;
        flowToggle = after % 128;
        return value;
    }

    /**
     * With flowToggle at its initial 1, 1 + 95 = 96 is even, so the key is decoded reversed; both
     * branches share the default of 0.
     */
    public final long getExpiryMillis() {
        int next = flowToggle + 95;
        flowCounter = next % 128;
        JSONObject config;
        String key;
        if (next % 2 != 0) {
            config = getConfig();
            key = decodeShifted("", new int[]{}, false);
        } else {
            config = getConfig();
            key = decodeShifted("", new int[]{}, true);
        }
        return config.optLong(key.intern(), 0L);
    }

    /**
     * An odd flowToggle + 67 uses default 1 and an even one uses default 0.
     */
    public final long getDelayMillis() {
        int next = flowToggle + 67;
        flowCounter = next % 128;
        JSONObject config;
        String key;
        long defaultValue;
        if (next % 2 != 0) {
            config = getConfig();
            key = decodeBlocks("", 2 / ((android.os.Process.getThreadPriority(0) - 83) * 110)).intern();
            defaultValue = 1L;
        } else {
            config = getConfig();
            // For thread priorities in the Linux nice range of -20 to 19, p + 20 lies between 0
            // and 39, so shifting right by 6 gives 0 and the key length is 2.
            key = decodeBlocks("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2).intern();
            defaultValue = 0L;
        }
        long value = config.optLong(key, defaultValue);
        int after = flowToggle + 3;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            return value;
        }
        // deliberately throws ArithmeticException
        int trap = 22 / 0;
        return value;
    }

    // Decodes a slice of encodedChars: optional mask, rotation, reversal and shift
    private static String decodeShifted(String maskText, int[] layout, boolean reverse) {
        try {
            byte[] mask = maskText != null ? maskText.getBytes("") : null;
            String result;
            synchronized (ShiftCipherState.lock) {
                // layout holds offset, length, shift and rotation in that order; offset + length
                // must stay within encodedChars, or arraycopy throws.
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] unmasked = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (ShiftCipherState.index < length) {
                        if (mask[ShiftCipherState.index] == 1) {
                            // Each output char is twice the input char plus the mask bit minus the
                            // previous output char, so the chain must run left to right and the
                            // first char subtracts zero.
                            unmasked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = unmasked[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation, which must not exceed length: with length 5 and
                // rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        // Subtracts layout[2], the same value held in shift; a shift of zero or
                        // less leaves the chars as they are.
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - layout[2]);
                        ShiftCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes pairs of chars with a 16-round block cipher
    private static String decodeBlocks(String data, int length) {
        // Each pass of the loop reads the chars at index and index + 1, so the input must have an
        // even length.
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < input.length) {
                block[0] = input[BlockCipherState.index];
                block[1] = input[BlockCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Here + binds tighter than ^, so the mix is (half + sum) ^ ((half << 4) +
                    // key) ^ ((half >>> 5) + key); the compound assignment narrows to char, so
                    // each half wraps modulo 65536, and the first half is then updated from the
                    // new second half, so the two lines cannot be swapped.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    // sum is an int that drops by the same step after each of the 16 rounds and is
                    // not wrapped to 16 bits.
                    sum -= 40503;
                }
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Keeps only the first length decoded chars; a length larger than the input throws.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * The cast to a type parameter inferred by the caller lets the checked exceptions from
     * getBytes leave as if unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives code in this class access to the superclass hashCode.
     */
    private int callSuperHashCode() {
        return super.hashCode();
    }
}
