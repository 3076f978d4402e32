/*
 * Implements InfoProvider for a third ad SDK: it returns its entry class and builds the name, key
 * pair, descriptor and version through decrypt. decrypt takes four ints describing a slice of the
 * static table plus a reversed flag. It copies the slice, optionally unpacks a bit string into it,
 * then rotates, reverses and shifts the characters in that fixed order. The getters step the
 * shared counters state and nextState modulo 128, and getVersion uses the counter's parity to
 * choose the reversed flag. decrypt's loop index is a static field of StringLock3, so it runs
 * under StringLock3.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoInfo implements InfoProvider {
    /**
     * Counters stepped by the getters and kept within 0 to 127 by the modulo.
     */
    private static int nextState = 1;
    private static int state = 0;
    /**
     * Character pool that decrypt copies its slice from.
     */
    private static char[] table = {};

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int counter = nextState + 89;
        state = counter % 128;
        int parity = counter % 2;
        // The name is decoded with reversal enabled.
        String result = decrypt("", new int[]{}, true).intern();
        int nextCounter = state + 1;
        nextState = nextCounter % 128;
        switch (nextCounter % 2 == 0 ? 85 : 82) {
            case 85:
                try {
                    ((MolocoInfo) null).hashCode();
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
        int counter = state + 45;
        nextState = counter % 128;
        switch (counter % 2 == 0 ? 90 : 22) {
            case 22:
                // Returned directly only when state + 45 is odd, which selects case 22.
                return Moloco.class;
            default: {
                Class<Moloco> result = Moloco.class;
                try {
                    ((MolocoInfo) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    @Override
    public final SdkMetadata.KeyPair getKeyPair() {
        int zero = 2 % 2;
        // The first key is decoded without reversal and the second with it.
        SdkMetadata.KeyPair result = new SdkMetadata.KeyPair(decrypt("", new int[]{}, false).intern(),
                decrypt("", new int[]{}, true).intern());
        int counter = nextState + 55;
        state = counter % 128;
        switch (counter % 2 != 0 ? 84 : 76) {
            case 84:
                try {
                    int quotient = 84 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return result;
        }
    }

    @Override
    public final Descriptor getDescriptor() {
        int zero = 2 % 2;
        // The decoded string is wrapped in a MolocoBridge, which serves as this provider's
        // descriptor.
        MolocoBridge descriptor = new MolocoBridge(decrypt("", new int[]{}, false).intern());
        int counter = nextState + 63;
        state = counter % 128;
        switch (counter % 2 != 0 ? 48 : 61) {
            case 61:
                return descriptor;
            default:
                try {
                    int quotient = 73 / 0;
                    return descriptor;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final String getVersion() {
        int zero = 2 % 2;
        int counter = state + 111;
        nextState = counter % 128;
        String decrypt;
        // The parity of state + 111 picks the reversed flag; from state 0 the sum 111 is odd, so
        // the default, unreversed path runs.
        switch (counter % 2 == 0 ? 1 : 0) {
            case 1:
                decrypt = decrypt("", new int[]{}, true);
                break;
            default:
                decrypt = decrypt("", new int[]{}, false);
                break;
        }
        return decrypt.intern();
    }

    // Copies a slice of the table, then optionally unpacks bits, rotates, reverses and shifts it.
    private static String decrypt(String symParam, int[] indices, boolean reversed) {
        // indices must hold at least four ints: the slice start, the slice length, a value
        // subtracted from every char and a rotation count. Start plus length must lie within
        // table, or arraycopy throws.
        try {
            byte[] inds = (byte[]) (symParam != null ? symParam.getBytes("") : symParam);
            String result;
            synchronized (StringLock3.lock) {
                int offset = indices[0];
                int length = indices[1];
                int map = indices[2];
                int keyOffset = indices[3];
                char[] arr = table;
                char[] text = new char[length];
                System.arraycopy(arr, offset, text, 0, length);
                // Each output char is twice the table char, plus the bit, minus the previous
                // output char. For chars {3, 5} and bits {1, 0}: 3*2+1-0 = 7, then 5*2-7 = 3.
                if (inds != null) {
                    char[] s = new char[length];
                    StringLock3.index = 0;
                    char k = '\0';
                    while (StringLock3.index < length) {
                        if (inds[StringLock3.index] == 1) {
                            s[StringLock3.index] = (char) ((text[StringLock3.index] << 1) + 1 - k);
                        } else {
                            s[StringLock3.index] = (char) ((text[StringLock3.index] << 1) - k);
                        }
                        k = s[StringLock3.index];
                        StringLock3.index++;
                    }
                    text = s;
                }
                // The first keyOffset chars move to the end: for "abcde" with keyOffset 2, split
                // is 3, so "ab" goes to positions 3 to 4 and "cde" to 0 to 2, giving "cdeab".
                if (keyOffset > 0) {
                    char[] s2 = new char[length];
                    System.arraycopy(text, 0, s2, 0, length);
                    int split = length - keyOffset;
                    System.arraycopy(s2, 0, text, split, keyOffset);
                    System.arraycopy(s2, keyOffset, text, 0, split);
                }
                // Reverses the whole buffer after rotation, so the order of these two steps
                // matters.
                if (reversed) {
                    char[] s3 = new char[length];
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        s3[StringLock3.index] = text[length - StringLock3.index - 1];
                        StringLock3.index++;
                    }
                    text = s3;
                }
                // Subtracts indices[2], the same value as map, from every char.
                if (map > 0) {
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        text[StringLock3.index] = (char) (text[StringLock3.index] - indices[2]);
                        StringLock3.index++;
                    }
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
