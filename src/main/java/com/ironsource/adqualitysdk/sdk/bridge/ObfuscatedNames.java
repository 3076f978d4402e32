/*
 * Provides InfoProvider values for two ad SDKs through two nested final subclasses, which supply
 * the SDK name and the entry class. The abstract base supplies the key pair, configuration
 * descriptor and extra string, and both subclasses share them. Each nested class has decodeBlocks,
 * a 16-round transform over packed int pairs keyed by its own keys table. The base has decode,
 * which slices the chars table and then applies optional delta, rotation, reversal and shift
 * steps. Both routines serialize on a lock object and keep their loop state in static fields of
 * StringLock4 or StringLock3.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 *  Known SDKs pre-config values
 */
public abstract class ObfuscatedNames implements InfoProvider {
    /**
     * Only the base-class methods step these counters; the nested classes declare same-named
     * fields that shadow them.
     */
    private static int branchToggle = 1;
    private static int branchIndex = 0;
    private static char[] chars = {};

    /**
     * Known Pag SDK names holder object
     */
    public final static class PagSdkNames extends ObfuscatedNames {
        /**
         * This field shadows the base counter, so PagSdkNames methods step only their own pair.
         */
        private static int branchIndex = 0;
        /**
         * Round-key table for decodeBlocks. It must hold at least 18 entries, because the rounds
         * read slots 0 to 15 and the final step reads 16 and 17.
         */
        private static int[] keys = {};
        private static int branchToggle = 1;

        @Override
        public final String getSdkName() {
            int zero = 2 % 2;
            int next = branchIndex + 105;
            branchToggle = next % 128;
            int parity = next % 2;
            // The second argument is how many characters of the decoded output to keep.
            String decodeSdkName = decodeBlocks(new int[]{}, '+' - TextUtils.getOffsetAfter("", 0));
            String intern = decodeSdkName.intern();
            int next2 = branchToggle + 77;
            branchIndex = next2 % 128;
            int parity2 = next2 % 2;
            return intern;
        }

        @Override
        public final Class getSdkClass() {
            int zero = 2 % 2;
            int next = branchIndex + 57;
            branchToggle = next % 128;
            int parity = next % 2;
            // Resolving this class literal needs the PAG library present at run time.
            Class cls = PAGSdk.class;
            if (parity != 0) {
                return cls;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return cls;
        }

        /**
         * Each step takes two ints, splits them into four 16-bit chars and rejoins them as 32-bit
         * left and right halves. It then runs 16 rounds in which left is XORed with a round key,
         * right is XORed with mix(left) and the halves swap. For four ints the loop runs at index
         * 0 and 2, writing output[0..3] and output[4..7]: 8 chars, which is blocks.length << 1. An
         * odd count would read past the end of blocks.
         */
        private static String decodeBlocks(int[] blocks, int length) {
            synchronized (StringLock4.lock) {
                char[] block = new char[4];
                char[] output = new char[(blocks.length << 1)];
                // The clone keeps reverseKeys from changing the static keys table that later calls
                // start from.
                int[] roundKeys = (int[]) keys.clone();
                StringLock4.index = 0;
                while (StringLock4.index < blocks.length) {
                    block[0] = (char) (blocks[StringLock4.index] >> 16);
                    block[1] = (char) blocks[StringLock4.index];
                    block[2] = (char) (blocks[StringLock4.index + 1] >> 16);
                    block[3] = (char) blocks[StringLock4.index + 1];
                    StringLock4.left = (block[0] << 16) + block[1];
                    StringLock4.right = (block[2] << 16) + block[3];
                    StringLock4.reverseKeys(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        StringLock4.left ^= roundKeys[round];
                        StringLock4.right ^= StringLock4.mix(StringLock4.left);
                        int swap = StringLock4.left;
                        StringLock4.left = StringLock4.right;
                        StringLock4.right = swap;
                    }
                    // This extra swap cancels the swap made in round 16, so the last two round
                    // keys are folded into the halves in the intended order.
                    int swap = StringLock4.left;
                    StringLock4.left = StringLock4.right;
                    StringLock4.right = swap;
                    StringLock4.right ^= roundKeys[16];
                    StringLock4.left ^= roundKeys[17];
                    int leftCopy = StringLock4.left;
                    int rightCopy = StringLock4.right;
                    block[0] = (char) (StringLock4.left >>> 16);
                    block[1] = (char) StringLock4.left;
                    block[2] = (char) (StringLock4.right >>> 16);
                    block[3] = (char) StringLock4.right;
                    // This is paired with the call before the rounds, so every block runs between
                    // the same two reverseKeys calls on roundKeys.
                    StringLock4.reverseKeys(roundKeys);
                    output[StringLock4.index << 1] = block[0];
                    output[(StringLock4.index << 1) + 1] = block[1];
                    output[(StringLock4.index << 1) + 2] = block[2];
                    output[(StringLock4.index << 1) + 3] = block[3];
                    // Each step consumes two ints and produces four chars, so index advances by 2
                    // while the output position advances by 4.
                    StringLock4.index += 2;
                }
                // A length below output.length drops the trailing padding; a length above it
                // throws StringIndexOutOfBoundsException.
                String str = new String(output, 0, length);
                return str;
            }
        }
    }

    /**
     * Known TT Ad SDK names holder object
     */
    public final static class TtAdSdkNames extends ObfuscatedNames {
        /**
         * This field shadows the base counter, so TtAdSdkNames keeps its own pair and its own keys
         * table, separate from PagSdkNames.
         */
        private static int branchIndex = 0;
        private static int[] keys = {};
        private static int branchToggle = 1;

        @Override
        public final String getSdkName() {
            int zero = 2 % 2;
            int next = branchToggle + 85;
            branchIndex = next % 128;
            int parity = next % 2;
            String decodeSdkName = decodeBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 35);
            String intern = decodeSdkName.intern();
            int next2 = branchToggle + 121;
            branchIndex = next2 % 128;
            int parity2 = next2 % 2;
            return intern;
        }

        @Override
        public final Class getSdkClass() {
            int zero = 2 % 2;
            Object[] objArr = null;
            int next = branchIndex + 5;
            branchToggle = next % 128;
            int parity = next % 2;
            Class cls = TTAdSdk.class;
            int next2 = branchToggle + 67;
            branchIndex = next2 % 128;
            if (next2 % 2 != 0) {
                int length = objArr.length;
            }
            return cls;
        }

        /**
         * Same transform as PagSdkNames.decodeBlocks, keyed by this class's table. Both lock
         * StringLock4.lock because they share its index, left and right fields.
         */
        private static String decodeBlocks(int[] blocks, int length) {
            synchronized (StringLock4.lock) {
                char[] block = new char[4];
                char[] output = new char[(blocks.length << 1)];
                int[] roundKeys = (int[]) keys.clone();
                StringLock4.index = 0;
                while (StringLock4.index < blocks.length) {
                    block[0] = (char) (blocks[StringLock4.index] >> 16);
                    block[1] = (char) blocks[StringLock4.index];
                    block[2] = (char) (blocks[StringLock4.index + 1] >> 16);
                    block[3] = (char) blocks[StringLock4.index + 1];
                    StringLock4.left = (block[0] << 16) + block[1];
                    StringLock4.right = (block[2] << 16) + block[3];
                    StringLock4.reverseKeys(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        StringLock4.left ^= roundKeys[round];
                        StringLock4.right ^= StringLock4.mix(StringLock4.left);
                        int swap = StringLock4.left;
                        StringLock4.left = StringLock4.right;
                        StringLock4.right = swap;
                    }
                    int swap = StringLock4.left;
                    StringLock4.left = StringLock4.right;
                    StringLock4.right = swap;
                    StringLock4.right ^= roundKeys[16];
                    StringLock4.left ^= roundKeys[17];
                    int leftCopy = StringLock4.left;
                    int rightCopy = StringLock4.right;
                    block[0] = (char) (StringLock4.left >>> 16);
                    block[1] = (char) StringLock4.left;
                    block[2] = (char) (StringLock4.right >>> 16);
                    block[3] = (char) StringLock4.right;
                    StringLock4.reverseKeys(roundKeys);
                    output[StringLock4.index << 1] = block[0];
                    output[(StringLock4.index << 1) + 1] = block[1];
                    output[(StringLock4.index << 1) + 2] = block[2];
                    output[(StringLock4.index << 1) + 3] = block[3];
                    StringLock4.index += 2;
                }
                String str = new String(output, 0, length);
                return str;
            }
        }
    }

    /**
     * The string is decoded without reversal and wrapped in a TextDecoderB as the Descriptor.
     */
    @Override
    public final Descriptor getConfigValue() {
        int zero = 2 % 2;
        TextDecoderB stringConfigValue = new TextDecoderB(decode("", new int[0], false).intern());
        int next = branchToggle + 27;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            try {
                super.hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return stringConfigValue;
        }
    }

    /**
     * Both halves of the pair are decoded with reversal enabled.
     */
    @Override
    public final RequestData.KeyPair getNamePair() {
        int zero = 2 % 2;
        RequestData.KeyPair keyPair = new RequestData.KeyPair(decode("", new int[0], true).intern(), decode("", new int[0], true).intern());
        int next = branchIndex + 123;
        branchToggle = next % 128;
        int parity = next % 2;
        return keyPair;
    }

    /**
     * Both branches call decode with the same arguments, so the counter update matters only for
     * the branch choices of later calls.
     */
    @Override
    public final String getString() {
        String str = "";
        int zero = 2 % 2;
        int next = branchIndex + 27;
        branchToggle = next % 128;
        String decoded;
        if (next % 2 != 0) {
            decoded = decode(str, new int[0], false);
        } else {
            decoded = decode(str, new int[0], false);
        }
        return decoded.intern();
    }

    /**
     * The unchecked cast to T lets a checked exception such as UnsupportedEncodingException be
     * thrown without being declared. Because the declared return is RuntimeException, callers can
     * write throw rethrow(th) and the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * params holds start, length, shift and rotation in slots 0 to 3. First, length chars are
     * copied from chars at start. If input is given, each char becomes 2 * buffer[i] - previous,
     * plus 1 where the flag byte is 1. For buffer {5, 7} with flags {1, 0}: 10 - 0 + 1 = 11, then
     * 14 - 11 = 3. The buffer is then rotated, optionally reversed, and reduced by shift.
     */
    private static String decode(String input, int[] params, boolean reverse) {
        byte[] bits;
        if (input != null) {
            try {
                bits = input.getBytes("");
            } catch (Throwable th) {
                // Any encoding failure leaves through rethrow as its original exception type.
                throw rethrow(th);
            }
        } else {
            bits = null;
        }
        // The lock guards StringLock3.index, the loop counter that every caller of this method
        // shares.
        synchronized (StringLock3.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] buffer = new char[length];
            System.arraycopy(chars, start, buffer, 0, length);
            if (bits != null) {
                char[] doubled = new char[length];
                char previous = 0;
                StringLock3.index = 0;
                while (StringLock3.index < length) {
                    // The flag bytes must number at least length, or this index runs past the end
                    // of bits.
                    if (bits[StringLock3.index] == 1) {
                        doubled[StringLock3.index] = (char) (((buffer[StringLock3.index] << 1) - previous) + 1);
                    } else {
                        doubled[StringLock3.index] = (char) ((buffer[StringLock3.index] << 1) - previous);
                    }
                    previous = doubled[StringLock3.index];
                    StringLock3.index++;
                }
                buffer = doubled;
            }
            // This is a left rotation. For length 5 and rotation 2, abcde becomes cdeab:
            // copy[2..4] moves to the front and copy[0..1] to the end. A rotation of 0 or less
            // leaves the buffer unchanged.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                System.arraycopy(copy, 0, buffer, length - rotation, rotation);
                System.arraycopy(copy, rotation, buffer, 0, length - rotation);
            }
            // Reversal runs after rotation, and the two steps do not commute, so swapping their
            // order changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                StringLock3.index = 0;
                while (StringLock3.index < length) {
                    reversed[StringLock3.index] = buffer[(length - StringLock3.index) - 1];
                    StringLock3.index++;
                }
                buffer = reversed;
            }
            // The loop subtracts params[2], which is the same value as shift, from every char.
            if (shift > 0) {
                StringLock3.index = 0;
                while (StringLock3.index < length) {
                    buffer[StringLock3.index] = (char) (buffer[StringLock3.index] - params[2]);
                    StringLock3.index++;
                }
            }
            String result = new String(buffer);
            return result;
        }
    }
}
