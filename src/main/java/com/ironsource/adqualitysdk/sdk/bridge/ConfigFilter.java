/*
 * Exposes filtering settings over a ConfigSource: tag lists, priority and limit come from the
 * object returned by getGlobalConfig, while two boolean flags are read from the local JSON config
 * under keys built by decodeText. Every accessor also advances the static counters, which are
 * shared by all instances, and some accessors branch on their parity. decodeText holds
 * TableCipherState.lock while it builds a key, because its loop counters are static fields of that
 * shared class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;

import java.util.List;

public final class ConfigFilter extends BaseConfig {

    // Counters whose parity selects the branch each accessor takes
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    /**
     * Both flags start true, so decodeText takes its byte path; the char path runs only when
     * useBytes is false, and the int-array path only when both are false.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Subtracted from every table char that decodeText looks up.
     */
    private static int charBase = 216;
    /**
     * Lookup table indexed by each input code adjusted by decodeText's offset argument.
     */
    private static char[] encodedChars = {};

    /**
     * Binds the source through the inherited setSource before any accessor can run.
     */
    public ConfigFilter(ConfigSource configSource) {
        setSource(configSource);
    }

    /**
     * Returns the global tag list as it is; the counter steps only move shared state, e.g.
     * flowToggle 1 gives flowCounter (1 + 79) % 128 = 80, then flowToggle (80 + 111) % 128 = 63,
     * and 191 is odd, so the list is returned.
     */
    public final List<String> getTags() {
        int next = flowToggle + 79;
        flowCounter = next % 128;
        List<String> list = getGlobalConfig().getTags();
        int after = flowCounter + 111;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Delegates to the global config; both counter steps compute from flowToggle and write
     * flowCounter, so this call leaves flowToggle unchanged.
     */
    public final int getPriority() {
        int next = flowToggle + 57;
        flowCounter = next % 128;
        int value = getGlobalConfig().getPriority();
        int after = flowToggle + 125;
        flowCounter = after % 128;
        return value;
    }

    /**
     * The list comes from the global config when flowToggle + 89 is even; with flowToggle at its
     * initial 1 that sum is 90, so the lower fetch runs and flowToggle then becomes (flowCounter +
     * 125) % 128.
     */
    public final List<String> getExcludedTags() {
        int next = flowToggle + 89;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            getGlobalConfig().getExcludedTags();
            throw null;
        }
        List<String> list = getGlobalConfig().getExcludedTags();
        int after = flowCounter + 125;
        flowToggle = after % 128;
        return list;
    }

    /**
     * Returns the global limit when flowCounter + 53 is odd; with flowCounter at its initial 0 the
     * sum is 53, so the final return runs.
     */
    public final int getLimit() {
        int next = flowCounter + 53;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            getGlobalConfig().getLimit();
            ((ConfigFilter) null).callSuperHashCode();
            throw null;
        }
        return getGlobalConfig().getLimit();
    }

    /**
     * Reads a boolean from the local JSON config under a decoded, interned key; the parity of
     * flowToggle + 83 picks both the decode offset and the default, false when odd and true when
     * even.
     */
    public final boolean isEnabled() {
        int next = flowToggle + 83;
        flowCounter = next % 128;
        boolean value;
        if (next % 2 != 0) {
            value = getConfig()
                    .optBoolean(decodeText(73 % Gravity.getAbsoluteGravity(0, 1), null, null, "")
                    .intern(), false);
        } else {
            value = getConfig()
                    .optBoolean(decodeText(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "")
                    .intern(), true);
        }
        return value;
    }

    /**
     * Makes exactly the same decodeText call with the same true default as the even branch of
     * isEnabled, so the two read the same key.
     */
    public final boolean isCached() {
        int next = flowCounter + 19;
        flowToggle = next % 128;
        boolean value = getConfig()
                .optBoolean(decodeText(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "").intern(),
                true);
        int after = flowToggle + 27;
        flowCounter = after % 128;
        return value;
    }

    // Looks up table chars in reverse order from byte, char or int codes
    private static String decodeText(int i, int[] codeData, String stringData, String byteData) {
        try {
            // getBytes with a charset name can throw the checked UnsupportedEncodingException,
            // which the catch passes on unchecked.
            byte[] byteCodes = byteData != null ? byteData.getBytes("") : null;
            char[] charCodes = stringData != null ? stringData.toCharArray() : null;
            String result;
            // The loop index and length are static TableCipherState fields, so without this lock
            // two threads decoding at once would advance each other's counters.
            synchronized (TableCipherState.lock) {
                char[] table = encodedChars;
                int base = charBase;
                if (useBytes) {
                    char[] decoded = new char[TableCipherState.length = byteCodes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Output position k reads the input code at length - 1 - k, e.g. with
                        // length 4 position 0 reads byteCodes[3]; bytes are signed, so values
                        // above 127 are negative before the offset i is added.
                        decoded[TableCipherState.index] = (char) (table[byteCodes[TableCipherState.length - 1 - TableCipherState.index] + i] - base);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[TableCipherState.length = charCodes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // The char and int paths subtract the offset i where the byte path adds
                        // it.
                        decoded[TableCipherState.index] = (char) (table[charCodes[TableCipherState.length - 1 - TableCipherState.index] - i] - base);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableCipherState.length = codeData.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    decoded[TableCipherState.index] = (char) (table[codeData[TableCipherState.length - 1 - TableCipherState.index] - i] - base);
                    TableCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrowUnchecked without being
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to a type parameter inferred by the caller makes the compiler treat the throw as
     * unchecked; the RuntimeException return type is never produced and only lets callers write
     * throw in front of the call.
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
