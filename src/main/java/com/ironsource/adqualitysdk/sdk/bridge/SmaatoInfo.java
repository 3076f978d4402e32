/*
 * Implements InfoProvider for a fourth ad SDK: it returns its entry class and builds the name, key
 * pair, descriptor and version through decrypt. decrypt maps an index sequence, read back to
 * front, through the static table and subtracts keyOffset from each character. Each getter steps
 * the static counters state and nextState modulo 128. decrypt's position lives in StringLock2's
 * static fields, shared with IronSourceInfo, so both classes' decrypt calls serialize on
 * StringLock2.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoInfo implements InfoProvider {

    /**
     * Counters stepped by the getters and kept within 0 to 127 by the modulo.
     */
    private static int nextState = 1;
    private static int state = 0;

    /**
     * Here useReversed is checked first, so with both flags true decrypt takes the byte-index path
     * and never reads useForward.
     */
    private static boolean useForward = true;

    private static boolean useReversed = true;

    /**
     * Subtracted from every character that decrypt reads from table.
     */
    private static int keyOffset = 258;

    private static char[] table = {};

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int counter = nextState + 27;
        state = counter % 128;
        int parity = counter % 2;
        // The offset given to decrypt is 127 less the high half of the edge slop.
        String result = decrypt(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern();
        int nextCounter = state + 27;
        nextState = nextCounter % 128;
        // The name is returned only when state + 27 is odd, which selects the default branch.
        switch (nextCounter % 2 == 0 ? 34 : 0) {
            case 34:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return result;
        }
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int counter = nextState + 123;
        state = counter % 128;
        int parity = counter % 2;
        // The entry class is returned on every call; both counter steps around it write state from
        // nextState.
        Class<SmaatoSdk> result = SmaatoSdk.class;
        int nextCounter = nextState + 7;
        state = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return result;
    }

    @Override
    public final SdkMetadata.KeyPair getKeyPair() {
        int zero = 2 % 2;
        // Each half of the pair is decoded with its own offset expression built around 127, then
        // interned.
        SdkMetadata.KeyPair result = new SdkMetadata.KeyPair(decrypt(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "").intern(),
                decrypt(KeyEvent.keyCodeFromString("") + 127, null, null, "").intern());
        int counter = nextState + 5;
        state = counter % 128;
        int parity = counter % 2;
        return result;
    }

    @Override
    public final Descriptor getDescriptor() {
        int zero = 2 % 2;
        // The decoded string is wrapped in a ProbeAdapter, which serves as this provider's
        // descriptor.
        ProbeAdapter result = new ProbeAdapter(decrypt((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, null, "").intern());
        int counter = state + 35;
        nextState = counter % 128;
        int parity = counter % 2;
        return result;
    }

    @Override
    public final String getVersion() {
        int zero = 2 % 2;
        int counter = nextState + 57;
        state = counter % 128;
        // The branch is taken from the parity of nextState + 57 before the uptime is read.
        int branch = counter % 2 != 0 ? 71 : 72;
        long uptimeMillis = SystemClock.uptimeMillis();
        String decrypt;
        switch (branch) {
            case 71:
                decrypt = decrypt(1400 / (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1), null, null, "");
                break;
            default:
                // The offset is 128 minus the sign of the uptime; a positive uptime gives 128 - 1
                // = 127, the same base the other getters use.
                decrypt = decrypt(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null, "");
                break;
        }
        String intern = decrypt.intern();
        int nextCounter = state + 49;
        nextState = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return intern;
    }

    // Maps the reversed index sequence through the lookup table.
    private static String decrypt(int map, int[] indices, String symParam, String indParam) {
        // Output char i comes from input position length-1-i. With map 127, keyOffset 258 and
        // index bytes {b0, b1}, the result is table[b1+127]-258 followed by table[b0+127]-258,
        // cast to char.
        try {
            byte[] indsSym = (byte[]) (indParam != null ? indParam.getBytes("") : indParam);
            char[] text2 = (char[]) (symParam != null ? symParam.toCharArray() : symParam);
            String result;
            // Both this class and IronSourceInfo write the static index and length of StringLock2,
            // so the lock must be held for the whole loop.
            synchronized (StringLock2.lock) {
                char[] t = table;
                int ko = keyOffset;
                if (useReversed) {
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
                // The second path reads symParam's chars and subtracts map from each code instead
                // of adding it.
                if (useForward) {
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
                // front.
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
        // The unchecked cast lets a checked throwable escape undeclared, and the RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
