/*
 * Pairs a PreparedCall.Dispatcher with parameter names, flags and an EventFilter; execute hands a
 * call to the dispatcher together with those names and flags. MethodDispatcher builds one such
 * handler through a chain of named commands. Each invoke matches a command name against a decoded
 * string and then either passes the first argument to a dispatcher setter, adds a clause to the
 * filter builder, or builds the filter and returns the finished handler. Other matched commands
 * return the MethodDispatcher so calls can chain, and an unmatched name returns null. Two decoders
 * produce the names, and each locks its own state class because its working fields are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Holds the dispatcher, parameter names, flags and filter that MethodDispatcher fills in; execute
 * and getFilter only read them.
 */
public class BridgeHandler {

    /**
     * Only MethodDispatcher's constructor sets this. execute and getSource both read it, so every
     * call the handler runs goes through this one dispatcher.
     */
    private PreparedCall.Dispatcher dispatcher;

    /**
     * Holds the same List object that was passed to MethodDispatcher's constructor, not a copy, so
     * changes the caller makes later are visible to dispatch.
     */
    private List<String> paramNames;

    /**
     * Passed unchanged to every dispatch.
     */
    private int flags;

    /**
     * Stays null until bridgeSelf runs, so getFilter and getAction return null before the
     * finishing command.
     */
    private EventFilter filter;

    public final PreparedCall execute(PreparedCall call) {
        return dispatcher.dispatch(call, paramNames, flags);
    }

    public final EventFilter getFilter() {
        return filter;
    }

    /** The script function that the handler's calls run: the one its observe command registered. */
    public final Callback getSource() {
        return dispatcher.getObserver();
    }

    /** What the handler's calls carry as their action: its filter (see {@link SdkRegistry#fieldEvents}). */
    public final Object getAction() {
        return filter;
    }

    /**
     * Handles one command per invoke call and updates the shared bridge's dispatcher or the filter
     * builder. Once it has returned the handler, it can still change that handler's dispatcher,
     * because both hold the same object.
     */
    public static final class MethodDispatcher extends BaseCommandHandler implements Invocable {
        /**
         * Never reset, so clauses from every earlier invoke call remain in it across builds.
         */
        private EventFilter.Builder filterBuilder;
        private BridgeHandler bridge;

        private static short[] shortTable;

        /**
         * The two counters are updated by invoke and bridgeSelf. In invoke their parity chooses
         * between actions 13 and 37, and between actions 0 and 1.
         */
        private static int stateA = 0;

        private static int stateB = 1;

        /**
         * decryptString adds this to tableOffset to locate entries in byteTable.
         */
        private static int seedA = -1821889993;

        /**
         * decryptString reads runs of this table backwards, one entry for each char after the
         * first.
         */
        private static byte[] byteTable = {-14, 23, 97, 98, 42, 62, 12, 54, 65, 91, 11, 20, 46, 57, 10, 3, 70, 16, 93, -7, 99,
                -89, 85, 71, -86, 126, -122, 98, -86, -80, 119, -74, 88, 126, -109, -87, 89, 96, 118, -117, 90, 81,
                -114, 100, -89, -12, -73, 91, -83, -69, 98, -106, 126, -70, 98, 100, -117, 84, -78, 94, -66, 105, -69,
                -120, -72, 91, -15, -125, -104, -112, 121, -75, -116, 122, -95, 101, -67, -119, -95, -109, 106, -73,
                -121, -102, -10, -6, -2, -81, -13, -83, -9, -87, -5, 13, -95, -10, -88, -6, -100, -12, -3, -4, -89, -45,
                -50, -7, -82, -15, 41, 37, 30, -47, 41, 3, -44, -66, 46, 33, 11, -36, 47, 22, -45, 37, -72, -18, 59, 71,
                44, -9, 29, -39, 61, -55, 41, -44, 42, -9, 71, -54, -8, 122, 80, 121, 74, 102, 81, 78, 119, 82, -93, 38,
                116, -98, 49, 75, 123, 124, -106, 41, 122, 115, 46, -128, 69, -17, -37, -36, -115, -48, -40, -89, -80,
                -34, -78, -37, -29, -79, -97, -21, -89, -23, -92, -88, -113, -89, -49, -125, 118, 116, -90, -23, 39,
                -116, 52, -123, 45, -115, 49, 53, 53, -28, 121, -2, 109, 14};

        /**
         * decryptString adds this to lengthOffset to get the string length, and to a table entry
         * when the length comes from the table.
         */
        private static int seedB = 33;

        /**
         * decryptString adds this to charOffset to form the first decoded char.
         */
        private static int seedC = 1405502639;

        /**
         * The filter is not built here. It stays null until a finishing command calls bridgeSelf.
         */
        public MethodDispatcher(List<String> list, int flags) {
            bridge = new BridgeHandler();
            bridge.dispatcher = new PreparedCall.Dispatcher();
            bridge.paramNames = list;
            bridge.flags = flags;
            filterBuilder = new EventFilter.Builder();
        }

        /**
         * Freezes the accumulated filter into the bridge's filter. A later call builds again from
         * the same builder, so conditions added afterwards also appear in the next filter.
         */
        private BridgeHandler bridgeSelf() {
            int unused = 2 % 2;
            int counter = stateA + 85;
            stateB = counter % 128;
            int parity = counter % 2;
            // Assigned before returning so getFilter on the returned handler sees the filter
            // built from all earlier invoke calls.
            bridge.filter = filterBuilder.build();
            BridgeHandler result = bridge;
            int next = stateA + 103;
            stateB = next % 128;
            if (next % 2 == 0) {
                // Throws ArithmeticException on even counter values
                int trap = 75 / 0;
            }
            return result;
        }

        @Override
        public final Object invoke(String str, List<Object> list, CallContext callContext) {
            int action;
            int unused = 2 % 2;
            // The hash code only narrows the choice. Distinct strings can share a hash, so each
            // case also checks the name with equals and falls back to -1 when it does not match.
            switch (str.hashCode()) {
                case -1930334554:
                    // The decoded name is interned, but equals compares contents, so interning
                    // does not change the result.
                    action = str.equals(decryptString(-1405502524 - TextUtils.indexOf("", ""), -35 - android.os.Process.getGidForName(""), (byte) (TextUtils.lastIndexOf("", '0') + 49), (short) (android.os.Process.getGidForName("") - 7), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1821890118).intern()) ? 7 : -1;
                    break;
                case -1826216039: {
                    int charOffset = TextUtils.getCapsMode("", 0, 0) - 1405502523;
                    int lengthOffset = -34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float minVolume = AudioTrack.getMinVolume();
                    action = str.equals(decryptString(charOffset, lengthOffset, (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19), (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 112), 1821890174 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 12 : -1;
                    break;
                }
                case -994397843: {
                    int charOffset = -1405502525 - ImageFormat.getBitsPerPixel(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    action = str.equals(decryptString(charOffset, -33 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (byte) (58 - Drawable.resolveOpacity(0, 0)), (short) (15 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getEdgeSlop() >> 16) + 1821890100).intern()) ? 6 : -1;
                    break;
                }
                case -941967812:
                    action = str.equals(decryptString(-1405502525 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getScrollBarSize() >> 8) - 34, (byte) (View.combineMeasuredStates(0, 0) - 6), (short) (ExpandableListView.getPackedPositionChild(0L) + 111), KeyEvent.normalizeMetaState(0) + 1821890059).intern()) ? 3 : -1;
                    break;
                case -770599694: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    action = str.equals(decryptString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1405502524, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 35, (byte) (87 - View.resolveSizeAndState(0, 0, 0)), (short) (72 - TextUtils.indexOf("", "", 0, 0)), 1821889993 - View.resolveSizeAndState(0, 0, 0)).intern()) ? 0 : -1;
                    break;
                }
                case -235079533:
                    action = str.equals(decryptStringArray(new int[]{-1972641432, 1643157164, -735458127, -543963118, -690573696, 1991737397, 517255521, 1384428453, -81311265, -1838855003}, 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 10 : -1;
                    break;
                case -213689933:
                    action = str.equals(decryptString(-1405502524 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getTapTimeout() >> 16) - 34, (byte) (41 - Gravity.getAbsoluteGravity(0, 0)), (short) (45 - TextUtils.getOffsetAfter("", 0)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1821890077).intern()) ? 5 : -1;
                    break;
                case 94094958:
                    action = str.equals(decryptString((ViewConfiguration.getEdgeSlop() >> 16) - 1405502541, (ViewConfiguration.getWindowTouchSlop() >> 8) - 34, (byte) (-57 - Color.argb(0, 0, 0, 0)), (short) (android.os.Process.getGidForName("") - 57), 1821890194 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 15 : -1;
                    break;
                case 841006591:
                    action = str.equals(decryptString((ViewConfiguration.getLongPressTimeout() >> 16) - 1405502524, -35 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (View.combineMeasuredStates(0, 0) - 109), (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 28), 1821890132 - TextUtils.lastIndexOf("", '0', 0)).intern()) ? 8 : -1;
                    break;
                case 902024524:
                    if (str.equals(decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1405502534, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 34, (byte) (TextUtils.indexOf("", '0', 0, 0) - 38), (short) ((byte) KeyEvent.getModifierMetaStateMask() - 88), (ViewConfiguration.getTouchSlop() >> 8) + 1821890184).intern())) {
                        // With stateA still at its initial 0, counter is 83, which is odd, so
                        // action 13 is chosen.
                        int counter = stateA + 83;
                        stateB = counter % 128;
                        // An even counter selects an action without handler, so null is returned
                        action = counter % 2 == 0 ? 37 : 13;
                        break;
                    }
                    action = -1;
                    break;
                case 923334616:
                    action = str.equals(decryptStringArray(new int[]{292778638, 598111788, 530224629, -1211766563, -389590388, 2810067, 1572646185, -1099056900, -1649006628, -260684675}, 16 - TextUtils.lastIndexOf("", '0', 0)).intern()) ? 14 : -1;
                    break;
                case 1080975014: {
                    int[] encoded = {-22696473, 438118499, 559747582, 613676231, 1799295486, -1059239474, 1767382015, 1928359956, -840691190, 339930831, 858313930, -716537315};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    action = str.equals(decryptStringArray(encoded, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21).intern()) ? 9 : -1;
                    break;
                }
                case 1083215325: {
                    int charOffset = Color.argb(0, 0, 0, 0) - 1405502534;
                    int lengthOffset = -34 - View.resolveSizeAndState(0, 0, 0);
                    byte key = (byte) ((android.os.Process.myTid() >> 22) + 107);
                    short shift = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 70);
                    float maxVolume = AudioTrack.getMaxVolume();
                    action = str.equals(decryptString(charOffset, lengthOffset, key, shift, 1821890159 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()) ? 11 : -1;
                    break;
                }
                case 1202614773: {
                    int charOffset = (android.os.Process.myTid() >> 22) - 1405502524;
                    float length = PointF.length(0.0F, 0.0F);
                    action = str.equals(decryptString(charOffset, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 34, (byte) (34 - View.combineMeasuredStates(0, 0)), (short) ((android.os.Process.myTid() >> 22) + 117), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1821890038).intern()) ? 2 : -1;
                    break;
                }
                case 1689765750:
                    action = str.equals(decryptStringArray(new int[]{1947801309, -1027756217, 12413569, -801607558, 1522668397, 595959179, -1303688587, 359500069, 458660354, -1894679219, -2111429312, 1885649882, -742373932, -535887262}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28).intern()) ? 4 : -1;
                    break;
                case 1766229249: {
                    int charOffset = Color.red(0) - 1405502524;
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decryptString(charOffset, -34 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (byte) (-48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), (short) (Gravity.getAbsoluteGravity(0, 0) + 123), View.getDefaultSize(0, 0) + 1821890012).intern())) {
                        // With stateB still at its initial 1, counter is 100, which is even, so
                        // action 1 (adjust) is chosen and stateA becomes 100. An odd counter would
                        // choose action 0 (configure) instead.
                        int counter = stateB + 99;
                        stateA = counter % 128;
                        action = counter % 2 != 0 ? 0 : 1;
                        break;
                    }
                    action = -1;
                    break;
                }
                default:
                    action = -1;
                    break;
            }
            // Actions 0 to 10 pass argument 0 to a dispatcher method. 11 to 13 add a type clause
            // to the filter builder, 14 does both, and 15 finishes. Any other value, including -1
            // and 37, returns null.
            switch (action) {
                case 0:
                    // configure, adjust, toggle, limit and apply each have one action for an
                    // Integer argument and another for a Boolean argument, under different command
                    // names. reset has only the Integer form.
                    bridge.dispatcher.configure(getArg(list, 0, Integer.class));
                    break;
                case 1:
                    bridge.dispatcher.adjust(getArg(list, 0, Integer.class));
                    break;
                case 2:
                    bridge.dispatcher.toggle(getArg(list, 0, Boolean.class));
                    break;
                case 3:
                    bridge.dispatcher.limit(getArg(list, 0, Integer.class));
                    break;
                case 4: {
                    bridge.dispatcher.apply(getArg(list, 0, Integer.class));
                    int counter = stateA + 111;
                    stateB = counter % 128;
                    if (counter % 2 == 0) {
                        // Throws ArithmeticException on even counter values
                        int trap = 53 / 0;
                    }
                    break;
                }
                case 5:
                    bridge.dispatcher.configure(getArg(list, 0, Boolean.class));
                    break;
                case 6:
                    bridge.dispatcher.toggle(getArg(list, 0, Integer.class));
                    break;
                case 7:
                    bridge.dispatcher.adjust(getArg(list, 0, Boolean.class));
                    break;
                case 8:
                    bridge.dispatcher.reset(getArg(list, 0, Integer.class));
                    break;
                case 9:
                    bridge.dispatcher.apply(getArg(list, 0, Boolean.class));
                    break;
                case 10:
                    bridge.dispatcher.limit(getArg(list, 0, Boolean.class));
                    break;
                case 11:
                    // Each type clause is added to the builder and stays there. The clauses take
                    // effect only when bridgeSelf builds the filter.
                    filterBuilder.whereAssignableTo(getArg(list, 0, Class.class));
                    break;
                case 12:
                    filterBuilder.whereTypeEquals(getArg(list, 0, Class.class));
                    break;
                case 13:
                    filterBuilder.whereInstanceOf(getArg(list, 0, Class.class));
                    break;
                case 14:
                    // The same Callback object is added as a filter condition and passed to
                    // observe. Sending this command twice adds two conditions to the builder.
                    Callback callback = getArg(list, 0, Callback.class);
                    filterBuilder.withCondition(callback);
                    bridge.dispatcher.observe(callback);
                    break;
                case 15: {
                    // Returns the BridgeHandler instead of this, which ends a chain. Later invoke
                    // calls on this dispatcher still change the dispatcher the returned handler
                    // uses.
                    BridgeHandler result = bridgeSelf();
                    int counter = stateA + 123;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    return result;
                }
                default:
                    return null;
            }
            // Returning this lets the caller send the next command to the same MethodDispatcher.
            return this;
        }

        // Decodes a string from the byte table, each char relative to the previous one
        private static String decryptString(int charOffset, int lengthOffset, byte key, short shift, int tableOffset) {
            String result;
            synchronized (DecoderState.lock) {
                StringBuilder sb = new StringBuilder();
                // If this sum is exactly -1, the length is instead read from byteTable at seedA +
                // tableOffset, plus seedB.
                int length = lengthOffset + seedB;
                boolean lengthFromTable = length == -1;
                if (lengthFromTable) {
                    if (byteTable != null) {
                        length = (byte) (byteTable[seedA + tableOffset] + seedB);
                    } else {
                        length = (short) (shortTable[seedA + tableOffset] + seedB);
                    }
                }
                // A length of zero or less skips decoding and returns an empty string.
                if (length > 0) {
                    // Starts at the last entry of the run and counts down. The extra 1 applies
                    // only when the length came from the table.
                    DecoderState.index = tableOffset + length - 2 + seedA + (lengthFromTable ? 1 : 0);
                    DecoderState.key = key;
                    // The first char comes from charOffset alone and reads no table entry. That is
                    // why the loop starts at step 1 and reads length - 1 entries.
                    DecoderState.current = (char) (charOffset + seedC);
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    for (DecoderState.step = 1; DecoderState.step < length; DecoderState.step++) {
                        if (byteTable != null) {
                            byte value = byteTable[DecoderState.index--];
                            // The byte cast wraps value + shift into -128..127 before the XOR. For
                            // example, 120 + 20 = 140 wraps to -116. The XOR result is added to
                            // the previous char, and the char cast keeps 16 bits.
                            DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ DecoderState.key));
                        } else {
                            short value = shortTable[DecoderState.index--];
                            DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ DecoderState.key));
                        }
                        sb.append(DecoderState.current);
                        DecoderState.previous = DecoderState.current;
                    }
                }
                result = sb.toString();
            }
            return result;
        }

        // Decodes a string from 64-bit blocks with a 16-round Feistel cipher
        private static String decryptStringArray(int[] data, int length) {
            String str;
            synchronized (CipherState.lock) {
                char[] block = new char[4];
                // Each int becomes two chars, so the output holds twice as many chars as data has
                // ints.
                char[] output = new char[data.length << 1];
                // keys is a copy of intTable, so whatever reverseWords does to it leaves intTable
                // unchanged. reverseWords runs once before and once after each block's rounds.
                int[] keys = intTable.clone();
                // data is read in pairs of ints. An odd length makes the last pass read data[index
                // + 1] past the end and throw ArrayIndexOutOfBoundsException.
                for (CipherState.index = 0; CipherState.index < data.length; CipherState.index += 2) {
                    block[0] = (char) (data[CipherState.index] >> 16);
                    block[1] = (char) data[CipherState.index];
                    block[2] = (char) (data[CipherState.index + 1] >> 16);
                    block[3] = (char) data[CipherState.index + 1];
                    // Splitting into unsigned chars and joining again gives back the original int.
                    // For example, 0x12345678 splits into 0x1234 and 0x5678, and (0x1234 << 16) +
                    // 0x5678 restores it.
                    CipherState.left = (block[0] << 16) + block[1];
                    CipherState.right = (block[2] << 16) + block[3];
                    CipherState.reverseWords(keys);
                    // Each round XORs left with keys[round], mixes transformWord(left) into right,
                    // and swaps the halves. After 16 rounds, keys 0 to 15 have each been used
                    // once.
                    for (int round = 0; round < 16; round++) {
                        CipherState.left ^= keys[round];
                        CipherState.right = CipherState.transformWord(CipherState.left) ^ CipherState.right;
                        int temp = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = temp;
                    }
                    // Reverses the last round's swap, then XORs the halves with keys[16] and
                    // keys[17], which no round uses.
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp ^ keys[16];
                    CipherState.left ^= keys[17];
                    block[0] = (char) (CipherState.left >>> 16);
                    block[1] = (char) CipherState.left;
                    block[2] = (char) (CipherState.right >>> 16);
                    block[3] = (char) CipherState.right;
                    CipherState.reverseWords(keys);
                    // Block i of data fills output positions 2i to 2i + 3. This matches the two
                    // ints it was read from.
                    output[CipherState.index << 1] = block[0];
                    output[(CipherState.index << 1) + 1] = block[1];
                    output[(CipherState.index << 1) + 2] = block[2];
                    output[(CipherState.index << 1) + 3] = block[3];
                }
                // Keeps only the first length chars, which drops padding from the last block. A
                // length larger than the output array throws IndexOutOfBoundsException.
                str = new String(output, 0, length);
            }
            return str;
        }

        /**
         * Holds 18 entries: 16 round keys plus keys[16] and keys[17] for the final step of
         * decryptStringArray.
         */
        private static int[] intTable = {-698779644, -1503471137, -2058016510, -1421106459, 1313460052, -1207238153, 1222845443, 1272131661, 1610006391, 1697733546, 294862588, 1148863202, 212099990, -1974251713, -887439485, -1378774813, -223289691, 362111583};
    }

}
