/*
 * Reports the AppLovinSdk class and builds a name, a label, a name pair and a
 * CommunicatorSubscriber descriptor, with their text coming from decode, which looks characters up
 * in a table while reading its input back to front. Each public method passes the two counters
 * back and forth modulo 128, before or after building its value. From the start values 0 and 1,
 * those writes keep primaryCounter even and secondaryCounter odd in any call order, so each parity
 * check lands on the returning branch. decode keeps its loop position in static fields of
 * StringLock2 under that class's lock, and it rethrows failures through sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinSdkInfo implements InfoProvider {
    // Counters that only steer the control flow between calls.
    private static int primaryCounter = 0;
    /**
     * Only ever set to an even primaryCounter plus an odd constant, modulo 128, so it stays odd;
     * because 128 is even, the modulo keeps parity.
     */
    private static int secondaryCounter = 1;
    private static boolean useCharInput = true;
    /**
     * Checked first in decode; while it is true, the byte branch returns before useCharInput or
     * the int path is consulted.
     */
    private static boolean useByteInput = true;
    /**
     * Subtracted from each looked-up table character, so a table entry of 'd' comes out as 'a'.
     */
    private static int charShift = 3;
    private static char[] charTable = {};

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = primaryCounter + 3;
        secondaryCounter = next % 128;
        int parity = next % 2;
        String name = decode(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern();
        // Starting from 0 and 1, secondaryCounter becomes 3 and then 3 + 83 = 86 is stored in
        // primaryCounter; 86 is even, so the name is returned.
        int after = secondaryCounter + 83;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = secondaryCounter + 19;
        primaryCounter = next % 128;
        int parity = next % 2;
        // This second write leaves primaryCounter at secondaryCounter + 15 modulo 128, which is
        // even because secondaryCounter is odd.
        int after = secondaryCounter + 15;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return AppLovinSdk.class;
    }

    @Override
    public final RequestData.NamePair getSdkPair() {
        int zero = 2 % 2;
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so the second name's offset is
        // exactly 127.
        RequestData.NamePair namePair = new RequestData.NamePair(decode(127 - View.MeasureSpec.getMode(0), null, null, "").intern(), decode(127 - Color.argb(0, 0, 0, 0), null, null, "").intern());
        int next = primaryCounter + 13;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return namePair;
    }

    @Override
    public final Descriptor getSdkExtra() {
        int zero = 2 % 2;
        // The offset is 127 minus the key-repeat delay shifted right by 16, which stays 127 for
        // any delay under 65536.
        CommunicatorSubscriber descriptor = new CommunicatorSubscriber(decode(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null, "").intern());
        // secondaryCounter is odd, so this sum is even and the descriptor is returned; a first
        // call gives 1 + 77 = 78.
        int next = secondaryCounter + 77;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            return descriptor;
        }
        AppLovinSdkInfo appLovinSdkInfo = null;
        try {
            appLovinSdkInfo.hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getSdkLabel() {
        int zero = 2 % 2;
        int next = primaryCounter + 65;
        secondaryCounter = next % 128;
        int parity = next % 2;
        String label = decode(127 - TextUtils.indexOf("", "", 0), null, null, "").intern();
        int after = secondaryCounter + 31;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return label;
    }

    // Decodes an obfuscated string constant by looking its characters up in the character table in reverse order.
    private static String decode(int offset, int[] codes, String chars, String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String decoded;
            // The loop index and length live in static fields of StringLock2, so the lock keeps
            // concurrent calls from sharing one position.
            synchronized (StringLock2.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useByteInput) {
                    char[] result = new char[StringLock2.length = bytes.length];
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        // Bytes are read from last to first, so the output is reversed. A signed
                        // byte plus the offset gives the table index, for example −5 + 127 = 122,
                        // and the table character there minus the shift becomes the output.
                        result[StringLock2.index] = (char) (table[bytes[StringLock2.length - 1 - StringLock2.index] + offset] - shift);
                        StringLock2.index++;
                    }
                    return new String(result);
                }
                if (useCharInput) {
                    char[] result = new char[StringLock2.length = charArray.length];
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        // Unlike the byte path, this path subtracts the offset: a char of 130 with
                        // offset 127 reads table index 3.
                        result[StringLock2.index] = (char) (table[charArray[StringLock2.length - 1 - StringLock2.index] - offset] - shift);
                        StringLock2.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[StringLock2.length = codes.length];
                StringLock2.index = 0;
                while (StringLock2.index < StringLock2.length) {
                    result[StringLock2.index] = (char) (table[codes[StringLock2.length - 1 - StringLock2.index] - offset] - shift);
                    StringLock2.index++;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword lets the compiler see that this branch
            // ends here.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged without a throws clause.
        throw (T) thrown;
    }
}
