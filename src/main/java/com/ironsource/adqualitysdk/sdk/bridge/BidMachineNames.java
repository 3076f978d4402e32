/*
 * Supplies the BidMachine SDK's InfoProvider values: a name string, the BidMachine entry class, a
 * key pair, a configuration descriptor and one more string. Each string is rebuilt on every call
 * by decode from the chars table, xorKey and a per-call seed character, offset and length, then
 * interned. The static counters branchIndex and branchToggle step on every call and choose which
 * return path runs. They are shared by all instances, and nothing guards them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.bidmachine.BidMachine;

/**
 * BidMachine SDK pre-config values holder object
 */
public final class BidMachineNames implements InfoProvider {
    private static int branchIndex = 0;
    private static int branchToggle = 1;
    private static char[] chars = {};
    /**
     * Mixed into each decoded character as index * xorKey; only the low 16 bits of that product
     * survive the final char cast.
     */
    private static long xorKey = -2663183463915893622L;

    /**
     * Get BidMachine SDK name literal
     */
    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = branchIndex + 15;
        branchToggle = next % 128;
        int parity = next % 2;
        // The arguments are seed character, start offset into chars and length. TextUtils.indexOf
        // on an empty string finds nothing and returns -1, so the offset works out to -1 - (-1) =
        // 0.
        String decodeString = decode((char) (51902 - KeyEvent.normalizeMetaState(0)), -1 - TextUtils.indexOf("", '0'), ((ViewConfiguration.getTouchSlop() >> 8) + 24));
        // Interning makes repeated calls hand back the same pooled String instance.
        String intern = decodeString.intern();
        int next2 = branchIndex + 107;
        branchToggle = next2 % 128;
        switch (next2 % 2 == 0 ? '\\' : '<') {
            case '<':
                return intern;
            default:
                try {
                    int quotient = 71 / 0;
                    return intern;
                } catch (Throwable th2) {
                    throw th2;
                }
        }
    }

    /**
     * Get BidMachine SDK entry point class
     */
    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = branchIndex + 17;
        branchToggle = next % 128;
        int parity = next % 2;
        // Resolving this class literal needs the BidMachine library present at run time.
        Class cls = BidMachine.class;
        int next2 = branchIndex + 117;
        branchToggle = next2 % 128;
        if (next2 % 2 == 0) {
            try {
                super.hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return cls;
        }
    }

    /**
     * Get known BidMachine SDK name pair
     */
    @Override
    public final RequestData.KeyPair getNamePair() {
        int zero = 2 % 2;
        // Each half of the pair gets its own seed, offset and length, so the two strings come from
        // separate slices of chars.
        RequestData.KeyPair keyPair = new RequestData.KeyPair(decode((char) (TextUtils.lastIndexOf("", '0', 0) + 18869), (ViewConfiguration.getTapTimeout() >> 16) + 24, 21 - View.getDefaultSize(0, 0)).intern(), decode((char) (android.os.Process.getGidForName("") + 40504), 45 - (android.os.Process.myPid() >> 22), 3 - TextUtils.getOffsetAfter("", 0)).intern());
        // This step reads branchToggle and writes branchIndex, the reverse of getSdkName, so each
        // counter feeds the other from one call to the next.
        int next = branchToggle + 59;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            return keyPair;
        }
        try {
            int quotient = 72 / 0;
            return keyPair;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Get known BidMachine SDK configuration definition
     */
    @Override
    public final Descriptor getConfigValue() {
        int zero = 2 % 2;
        // One decoded string is wrapped in a TextDecoderB, which is returned as the Descriptor.
        TextDecoderB otherConfigValue = new TextDecoderB(decode((char) (((byte) KeyEvent.getModifierMetaStateMask()) + 10319), TextUtils.lastIndexOf("", '0', 0, 0) + 49, (KeyEvent.getMaxKeyCode() >> 16) + 10).intern());
        int next = branchToggle + 15;
        branchIndex = next % 128;
        int parity = next % 2;
        return otherConfigValue;
    }

    /**
     * The parity of branchIndex + 93 picks one of two argument sets for decode. With branchIndex
     * at 0, next is 93, which is odd, so the first set runs.
     */
    @Override
    public final String getString() {
        int zero = 2 % 2;
        String str = "";
        int next = branchIndex + 93;
        branchToggle = next % 128;
        String decodeString;
        if (next % 2 != 0) {
            decodeString = decode((char) (24060 - (ViewConfiguration.getTapTimeout() >> 16)), 57 - TextUtils.indexOf(str, '0', 0), 8 - ExpandableListView.getPackedPositionType(0L));
        } else {
            decodeString = decode((char) (27382 >> ViewConfiguration.getTapTimeout() * 20), 21 >> TextUtils.indexOf(str, '\u007f', 0), 64 % ExpandableListView.getPackedPositionType(0L));
        }
        String intern = decodeString.intern();
        int next2 = branchToggle + 73;
        branchIndex = next2 % 128;
        if (next2 % 2 == 0) {
            return intern;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Slot i of the result is chars[offset + i] ^ (i * xorKey) ^ c, cut to 16 bits. At i = 0 the
     * xorKey term is zero, so result[0] is just chars[offset] ^ c. A length of 0 gives an empty
     * string. The lock is needed because the loop counter lives in the static
     * CharDecoderState.index, and two threads would otherwise move each other's position.
     */
    private static String decode(char c, int offset, int length) {
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];
            // The shared counter must be reset on every call because the previous call leaves it
            // at its old length.
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                result[CharDecoderState.index] = (char) (chars[CharDecoderState.index + offset] ^ (CharDecoderState.index * xorKey) ^ c);
                CharDecoderState.index++;
            }
            String str = new String(result);
            return str;
        }
    }
}
