/*
 * Supplies the DTBAdRequest class and builds a name, a label, a name pair and an AmazonBidAdapter
 * descriptor, with all their text coming from decode. Each method adds a constant to
 * primaryCounter, stores the sum modulo 128 in secondaryCounter and branches on the sum's parity.
 * primaryCounter is never written here, so it stays 0 and every sum that is checked is odd. decode
 * holds DecodeState's lock while it runs, because its loop position is kept in static fields that
 * every caller shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonSdkInfo implements InfoProvider {
    // Counters that only steer the control flow between calls.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Subtracted from every decoded character after the call's offset is added, so the net change
     * is offset minus 188; an offset of 282 raises each character by 94.
     */
    private static int charOffset = 188;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        // With primaryCounter fixed at 0 this sum is 91, which is odd, so the second branch
        // supplies the decode arguments.
        int next = primaryCounter + 91;
        secondaryCounter = next % 128;
        int nameOffset;
        int rotation;
        int length;
        if (next % 2 == 0) {
            nameOffset = 4487 >>> Color.green(1);
            rotation = (ViewConfiguration.getFadingEdgeLength() << 51) + 20;
            length = 52 << TextUtils.getTrimmedLength("");
        } else {
            // Color.green(0) takes bits 8 to 15 of 0, which is 0, so the offset is 282. The
            // fading-edge length shifted right by 16 is 0 for any value under 65536, which makes
            // the rotation 6.
            nameOffset = Color.green(0) + 282;
            rotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
            length = 34 - TextUtils.getTrimmedLength("");
        }
        // intern returns the canonical instance of the decoded text, so repeated calls hand back
        // the same String object.
        return decode(false, nameOffset, rotation, length, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        // With the counter at 0 this sum is 105, which is odd, so DTBAdRequest.class is returned
        // directly.
        int next = primaryCounter + 105;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            return DTBAdRequest.class;
        }
        Class<DTBAdRequest> cls = DTBAdRequest.class;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final RequestData.NamePair getSdkPair() {
        int zero = 2 % 2;
        // Both halves of the pair come from decode: the first is reversed and the second is not.
        // Each numeric argument is a fixed base adjusted by a library call on constant input.
        RequestData.NamePair namePair = new RequestData.NamePair(decode(true, 293 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.lastIndexOf("", '0', 0) + 15, TextUtils.indexOf("", "") + 20, "").intern(), decode(false, ImageFormat.getBitsPerPixel(0) + 238, 3 - TextUtils.getCapsMode("", 0, 0), 2 - android.os.Process.getGidForName(""), "").intern());
        // With the counter at 0 this sum is 5, which is odd, so the pair built above is returned.
        int next = primaryCounter + 5;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            return namePair;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Descriptor getSdkExtra() {
        int zero = 2 % 2;
        // The descriptor wraps one reversed decoded string and is returned whatever the parity of
        // the following sum.
        AmazonBidAdapter amazonBidAdapter = new AmazonBidAdapter(decode(true, 295 - (ViewConfiguration.getLongPressTimeout() >> 16), ExpandableListView.getPackedPositionType(0L) + 3, TextUtils.getOffsetBefore("", 0) + 9, "").intern());
        int next = primaryCounter + 89;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return amazonBidAdapter;
    }

    @Override
    public final String getSdkLabel() {
        int zero = 2 % 2;
        // With the counter at 0 this sum is 41, which is odd, so the first branch runs with
        // reversal switched on.
        int next = primaryCounter + 41;
        secondaryCounter = next % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String label;
        if (next % 2 != 0) {
            // The sign of the packed group position (−1, 0 or 1) is subtracted from 295 to give
            // the character offset.
            int nameOffset = 295 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int rotation = TextUtils.getCapsMode("", 0, 0) + 3;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            label = decode(true, nameOffset, rotation, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10, "");
        } else {
            int nameOffset = 11083 / (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int rotation = 5 - TextUtils.getCapsMode("", 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            label = decode(false, nameOffset, rotation, 115 / (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1), "");
        }
        String intern = label.intern();
        // A second parity check follows interning; 0 + 19 is odd, so the label is returned.
        int after = primaryCounter + 19;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            return intern;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant by offsetting, rotating and optionally reversing its characters.
    private static String decode(boolean reverse, int offset, int rotation, int length, String str) {
        // The loop below reads the first length characters of str, so str must hold at least that
        // many.
        char[] chars = str != null ? str.toCharArray() : null;
        String decoded;
        // The lock is needed because index, current and shift are static fields of DecodeState;
        // two threads running these loops at once would overwrite each other's position.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                // The char cast keeps each shifted value within 0 to 65535, wrapping results that
                // fall below zero.
                result[DecodeState.index] = (char) (DecodeState.current + offset);
                result[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            // rotation must not exceed length, or the arraycopy positions below go negative and
            // arraycopy throws.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Rotates left by shift: for "abcde" with shift 2, copy[0..1] goes to the last two
                // slots and copy[2..4] to the front, giving "cdeab".
                System.arraycopy(copy, 0, result, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, result, 0, length - DecodeState.shift);
            }
            // Reversal runs after rotation, so the order of these two steps decides the final
            // character order.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = result[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
