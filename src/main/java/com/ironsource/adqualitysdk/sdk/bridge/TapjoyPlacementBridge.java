/*
 * Exposes a fixed set of Tapjoy SDK classes and accessors to the AdapterBase machinery, which
 * looks them up by string name. resolveClass maps a requested class name to a Tapjoy class, and
 * buildHandlerMap maps operation names to Callbacks that cast their arguments and call one of the
 * private static accessors on a placement, its data or a split web view. Every name compared or
 * used as a map key is produced at run time by decodeIntsToString or decodeString, both of which
 * hold a lock while they use static cipher state. Lookups need no call order beyond construction,
 * but each Callback expects its argument list to hold objects of the types it casts to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyPlacementBridge extends AdapterBase {
    /**
     * Round keys read by decodeIntsToString; it indexes entries 0 to 17, and it only ever works on
     * a clone, so this array is never reordered.
     */
    private static int[] cipherKeys = {};
    /**
     * Key for decodeString; it is passed to XorCipher.expand and its product with each position is
     * mixed into every decoded char.
     */
    private static long xorKey = 417189125420697107L;

    /**
     * The name is only handed to AdapterBase; this class keeps no per-instance state.
     */
    public TapjoyPlacementBridge(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String className) {
        // The hash code is a cheap first filter; each case still confirms with equals against the
        // decoded name, so a different string with the same hash falls through to null.
        switch (className.hashCode()) {
            case -1983375197:
                // View.resolveSizeAndState(0, 0, 0) is 0, so the decoded name is given length 15
                // here.
                if (className.equals(decodeIntsToString(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 15).intern())) {
                    return TJActionRequest.class;
                }
                break;
            case 1891461874: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The timeout's sign is mapped to -1, 0 or 1 before being used as the length, so a
                // positive timeout gives length 1.
                if (className.equals(decodeString("", globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1).intern())) {
                    return TJAdUnit.TJAdUnitVideoListener.class;
                }
                break;
            }
            case -872754855:
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the
                // length is -16777215 + 16777216 = 1.
                if (className.equals(decodeString("", -16777215 - Color.rgb(0, 0, 0)).intern())) {
                    return TJPlacementData.class;
                }
                break;
            case 1317517621:
                if (className.equals(decodeIntsToString(new int[]{}, (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1)) + 13).intern())) {
                    return TJSplitWebView.class;
                }
                break;
            case -217417742:
                if (className.equals(decodeString("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return ActionHandler.class;
                }
                break;
            case 178410181:
                if (className.equals(decodeString("", TextUtils.indexOf("", "", 0, 0) + 1).intern())) {
                    // A second name that resolves to TJSplitWebView; ActionHandler, Browser,
                    // MraidView, TJWebView, TJAdUnitActivity and TJContentActivity are each
                    // reachable from two cases as well.
                    return TJSplitWebView.class;
                }
                break;
            case 1815593736:
                if (className.equals(decodeIntsToString(new int[]{}, 7 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return Browser.class;
                }
                break;
            case -1628534628:
                if (className.equals(decodeIntsToString(new int[]{}, TextUtils.getOffsetBefore("", 0) + 9).intern())) {
                    return MraidView.class;
                }
                break;
            case 1504750787:
                if (className.equals(decodeString("", 1 - (android.os.Process.myTid() >> 22)).intern())) {
                    return TJWebView.class;
                }
                break;
            case -1429063965: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeString("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern())) {
                    return TJPlacementListener.class;
                }
                break;
            }
            case 741045788:
                // getMirror('0') returns '0' (48) because the digit has no mirror form, so the
                // length is 48 - 47 = 1.
                if (className.equals(decodeString("", AndroidCharacter.getMirror('0') - 47).intern())) {
                    return TJAdUnitActivity.class;
                }
                break;
            case 1519750415: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeString("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern())) {
                    return TJPlacement.class;
                }
                break;
            }
            case -1687314074:
                if (className.equals(decodeIntsToString(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 29).intern())) {
                    return Browser.class;
                }
                break;
            case -1640254126:
                // indexOf finds no '0' in an empty string and returns -1, so the negated length is
                // 1.
                if (className.equals(decodeString("", -TextUtils.indexOf("", '0', 0)).intern())) {
                    return TJContentActivity.class;
                }
                break;
            case -1414965228:
                if (className.equals(decodeIntsToString(new int[]{}, 13 - KeyEvent.normalizeMetaState(0)).intern())) {
                    return ActionHandler.class;
                }
                break;
            case -1147119309: {
                float length = PointF.length(0.0F, 0.0F);
                // The length of the zero vector is 0.0, so the sign term is 0 and the length is
                // 20.
                if (className.equals(decodeIntsToString(new int[]{}, 20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    return TJWebView.class;
                }
                break;
            }
            case -721136035:
                if (className.equals(decodeIntsToString(new int[]{}, 8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    return TJAdUnit.class;
                }
                break;
            case -668579974:
                // Group 0 is packed as 0L, so getPackedPositionGroup gives 0 and the length is 31.
                if (className.equals(decodeIntsToString(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 31).intern())) {
                    return MraidView.class;
                }
                break;
            case -593336436:
                if (className.equals(decodeString("", View.resolveSizeAndState(0, 0, 0) + 1).intern())) {
                    return TJAwardCurrencyListener.class;
                }
                break;
            case 206635148:
                if (className.equals(decodeIntsToString(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 16).intern())) {
                    return TJAdUnitActivity.class;
                }
                break;
            case 268330895: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeIntsToString(new int[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15).intern())) {
                    return TJAdUnitJSBridge.class;
                }
                break;
            }
            case 327820672:
                if (className.equals(decodeIntsToString(new int[]{}, 24 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    return TJPlacementVideoListener.class;
                }
                break;
            case 705136807:
                if (className.equals(decodeIntsToString(new int[]{}, 10 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    return TJCurrency.class;
                }
                break;
            case 832039888:
                if (className.equals(decodeString("", (android.os.Process.myTid() >> 22) + 1).intern())) {
                    return TJAdUnit.TJAdUnitWebViewListener.class;
                }
                break;
            case 906946425:
                if (className.equals(decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    return TJVideoListener.class;
                }
                break;
            case 2041573826:
                if (className.equals(decodeIntsToString(new int[]{}, 28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    return TJContentActivity.class;
                }
                break;
            default:
                break;
        }
        // Names outside the switch, or names whose hash matches but whose text differs, resolve to
        // null, which the caller has to treat as an unsupported class.
        return null;
    }

    @Override
    public final String getVersion() {
        // Reports the Tapjoy SDK version rather than any version of this bridge.
        return Tapjoy.getVersion();
    }

    @Override
    final Map<String, Callback> buildHandlerMap() {
        // A new map is built on every call; each entry's Callback unpacks its arguments by
        // position and forwards them to one static accessor below.
        HashMap<String, Callback> hashMap = new HashMap<String, Callback>();
        hashMap.put(decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                // The first argument must be a TJPlacementData; a different type throws
                // ClassCastException and an empty list throws IndexOutOfBoundsException before
                // Tapjoy is reached.
                return TapjoyPlacementBridge.getDataPlacementName((TJPlacementData)list.get(0));
            }
        });
        hashMap.put(decodeIntsToString(new int[]{}, 6 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return TapjoyPlacementBridge.getUrl((TJPlacementData)list.get(0));
            }
        });
        hashMap.put(decodeIntsToString(new int[]{}, 15 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return TapjoyPlacementBridge.getHttpResponse((TJPlacementData)list.get(0));
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of the uptime is 1 once the device has been running for at least a millisecond,
        // which gives length 7.
        hashMap.put(decodeIntsToString(new int[]{}, (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 6).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return TapjoyPlacementBridge.getPlacementName((TJPlacement)list.get(0));
            }
        });
        hashMap.put(decodeString("", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return TapjoyPlacementBridge.getPlacementListener((TJPlacement)list.get(0));
            }
        });
        hashMap.put(decodeIntsToString(new int[]{}, Color.argb(0, 0, 0, 0) + 16).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return TapjoyPlacementBridge.getPlacementVideoListener((TJPlacement)list.get(0));
            }
        });
        // indexOf over the empty range 0 to 0 returns -1, so the length is 16.
        hashMap.put(decodeIntsToString(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 17).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                // This is the only mutating handler: it replaces the placement's video listener
                // with the second argument, which must be castable to TJPlacementVideoListener.
                TapjoyPlacementBridge.setPlacementVideoListener((TJPlacement)list.get(0), (TJPlacementVideoListener)list.get(1));
                // Setters have no value to report, so the caller receives null.
                return null;
            }
        });
        hashMap.put(decodeIntsToString(new int[]{}, 10 - TextUtils.indexOf("", "", 0)).intern(), new Callback(){

            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return TapjoyPlacementBridge.getLastUrl((TJSplitWebView)list.get(0));
            }
        });
        return hashMap;
    }

    /**
     * Each accessor makes exactly one Tapjoy call on its argument and returns the result
     * unchanged, so a null argument fails here with NullPointerException.
     */
    private static String getDataPlacementName(TJPlacementData tJPlacementData) {
        return tJPlacementData.getPlacementName();
    }

    private static String getUrl(TJPlacementData tJPlacementData) {
        return tJPlacementData.getUrl();
    }

    private static String getHttpResponse(TJPlacementData tJPlacementData) {
        return tJPlacementData.getHttpResponse();
    }

    private static String getPlacementName(TJPlacement tJPlacement) {
        return tJPlacement.getName();
    }

    private static TJPlacementListener getPlacementListener(TJPlacement tJPlacement) {
        return tJPlacement.getListener();
    }

    private static TJPlacementVideoListener getPlacementVideoListener(TJPlacement tJPlacement) {
        return tJPlacement.getVideoListener();
    }

    private static void setPlacementVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        tJPlacement.setVideoListener(tJPlacementVideoListener);
    }

    /**
     * The split web view is supplied by the caller through the handler map; this bridge holds no
     * reference to one.
     */
    private static String getLastUrl(TJSplitWebView tJSplitWebView) {
        return tJSplitWebView.getLastUrl();
    }

    // Decrypts packed 64-bit blocks with a 16-round Feistel cipher and returns the first "length" chars.
    private static String decodeIntsToString(int[] data, int length) {
        String result;
        // The BlockCipher fields left, right and index are static and shared, so the whole decode
        // runs under its lock to keep concurrent calls from mixing their intermediate values.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each input int holds two 16-bit chars, so n ints decode to 2n chars, and length must
            // not exceed that or the String constructor throws.
            char[] out = new char[data.length << 1];
            // The cloned keys are the only ones reverseKeys touches, which leaves cipherKeys
            // unchanged for later calls.
            int[] keys = cipherKeys.clone();
            BlockCipher.index = 0;
            // Ints are consumed in pairs, one 64-bit block per pass, so data must hold an even
            // count or data[index + 1] runs past the end.
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                // The high and low chars are reassembled into the 32-bit halves; for example chars
                // 0x0001 and 0x0002 give left = 0x00010002.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // reverseKeys runs once before and once after the rounds of each block, so every
                // block begins from the same key order as the clone.
                BlockCipher.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round whitens left with one key, feeds it through feistel, XORs the
                    // result into right, and then swaps the halves.
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Swapping back after the sixteenth round cancels that round's swap, so the final
                // whitening with keys 16 and 17 is applied to the halves in the order the rounds
                // left them.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(keys);
                // The four chars of block index/2 are written to out positions 2·index through
                // 2·index + 3, so block 1 (index 2) fills chars 4 to 7.
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Only the first length chars are kept, so output from the last block beyond length is
            // dropped.
            result = new String(out, 0, length);
        }
        return result;
    }

    // Decodes a string by XOR with its first four chars and a position-dependent key; those four chars are dropped.
    private static String decodeString(String source, int length) {
        // A null source is passed on to expand as a null array rather than being replaced with an
        // empty one.
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // XorCipher.index and offset are static and shared, so the decode runs under its lock.
        synchronized (XorCipher.lock) {
            // expand produces the working buffer from the key, the source chars and the requested
            // length; the loop below relies on it holding at least four chars.
            char[] decoded = XorCipher.expand(xorKey, chars, length);
            // The first four chars are the mask and are never rewritten, because the loop starts
            // at 4, so every later char is XORed against the same four values.
            XorCipher.index = 4;
            while (XorCipher.index < decoded.length) {
                XorCipher.offset = XorCipher.index - 4;
                // Char i is XORed with mask char i % 4 and with (i - 4) times xorKey cut to 16
                // bits by the char cast; at i = 4 the product is 0, so only mask char 0 applies,
                // while at i = 5 mask char 1 and the low 16 bits of xorKey both apply.
                decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.offset * xorKey);
                XorCipher.index++;
            }
            // The result starts after the mask, so it is four chars shorter than the working
            // buffer.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
