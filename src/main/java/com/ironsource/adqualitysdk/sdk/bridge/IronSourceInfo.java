/*
 * Implements InfoProvider for one ad SDK, whose getters hand back a name, the SDK's entry class, a
 * key pair, a descriptor object and a version. Every string goes through the private decrypt
 * helper. decrypt reads characters from the static table, with an index built from a byte sequence
 * read back to front plus a caller-supplied offset, and subtracts keyOffset from each character.
 * Each getter also advances the static counters state and nextState, and in some getters the
 * parity of that step picks the branch taken. decrypt's loop position lives in StringLock2's
 * static fields, so it runs under StringLock2.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceInfo implements InfoProvider {
    /**
     * Counter pair that the getters step by fixed amounts and reduce modulo 128, so each stays
     * within 0 to 127.
     */
    private static int nextState = 1;
    private static int state = 0;

    /**
     * When true, decrypt takes its byte-index path and returns before useReversed is ever checked.
     */
    private static boolean useForward = true;

    private static boolean useReversed = true;

    /**
     * Subtracted from every table character that decrypt reads.
     */
    private static int keyOffset = 45;

    /**
     * Lookup characters that every decrypt path indexes into.
     */
    private static char[] table = {};

    /**
     * The first argument to decrypt is the offset added to each index byte before the table
     * lookup; the decoded name is interned.
     */
    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int counter = nextState + 85;
        state = counter % 128;
        int parity = counter % 2;
        String result = decrypt(126 - TextUtils.lastIndexOf("", '0'), null, null, "").intern();
        int nextCounter = state + 51;
        nextState = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int counter = nextState + 123;
        state = counter % 128;
        // The branch comes from the parity of nextState + 123; from nextState 1 the sum is 124,
        // even, so the default branch runs and the entry class is returned.
        switch (counter % 2 != 0 ? 81 : 20) {
            case 81:
                try {
                    int quotient = 12 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        return IronSource.class;
    }

    /**
     * Both halves of the pair are decoded separately, each with its own offset expression built
     * around 127, then interned.
     */
    @Override
    public final SdkMetadata.KeyPair getKeyPair() {
        int zero = 2 % 2;
        SdkMetadata.KeyPair result = new SdkMetadata.KeyPair(decrypt(127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, null, "").intern(),
                decrypt(Color.argb(0, 0, 0, 0) + 127, null, null, "").intern());
        int counter = state + 97;
        nextState = counter % 128;
        // The pair is returned only on case 13, that is when state + 97 is odd.
        switch (counter % 2 == 0 ? 31 : 13) {
            case 13:
                return result;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Wraps the decoded string in a ProbeAdapter, which serves as this provider's descriptor.
     */
    @Override
    public final Descriptor getDescriptor() {
        int zero = 2 % 2;
        ProbeAdapter result = new ProbeAdapter(decrypt(127 - TextUtils.indexOf("", "", 0), null, null, "").intern());
        int counter = state + 45;
        nextState = counter % 128;
        int parity = counter % 2;
        return result;
    }

    @Override
    public final String getVersion() {
        int zero = 2 % 2;
        int counter = state + 103;
        nextState = counter % 128;
        int parity = counter % 2;
        // The meta-state mask is narrowed to a byte before being taken from 126 to give the lookup
        // offset.
        String result = decrypt(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null, "").intern();
        int nextCounter = state + 39;
        nextState = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return result;
    }

    // Maps the reversed index sequence through the lookup table.
    private static String decrypt(int map, int[] indices, String symParam, String indParam) {
        // Output character i comes from input position length-1-i. With map 127, keyOffset 45 and
        // index bytes {b0, b1}, the result is table[b1+127]-45 followed by table[b0+127]-45.
        try {
            byte[] indsSym = (byte[]) (indParam != null ? indParam.getBytes("") : indParam);
            char[] text2 = (char[]) (symParam != null ? symParam.toCharArray() : symParam);
            String result;
            // The loop index and length are static fields of StringLock2, which SmaatoInfo's
            // decrypt also uses; the lock keeps concurrent callers from overwriting each other's
            // position.
            synchronized (StringLock2.lock) {
                char[] t = table;
                int ko = keyOffset;
                if (useForward) {
                    char[] text = new char[indsSym.length];
                    StringLock2.length = indsSym.length;
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        int offset = (StringLock2.length - 1) - StringLock2.index;
                        text[StringLock2.index] = (char) (t[indsSym[offset] + map] - ko);
                        StringLock2.index++;
                    }
                    return new String(text);
                }
                // The second path reads characters from symParam and subtracts map from each code
                // instead of adding it.
                if (useReversed) {
                    char[] text = new char[text2.length];
                    StringLock2.length = text.length;
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        int offset = (StringLock2.length - 1) - StringLock2.index;
                        text[StringLock2.index] = (char) (t[text2[offset] - map] - ko);
                        StringLock2.index++;
                    }
                    return new String(text);
                }
                // Reached only when both flags are false; it walks the int indices array back to
                // front the same way.
                char[] text = new char[indices.length];
                StringLock2.length = text.length;
                StringLock2.index = 0;
                while (StringLock2.index < StringLock2.length) {
                    int offset = (StringLock2.length - 1) - StringLock2.index;
                    text[StringLock2.index] = (char) (t[indices[offset] - map] - ko);
                    StringLock2.index++;
                }
                result = new String(text);
            }
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
