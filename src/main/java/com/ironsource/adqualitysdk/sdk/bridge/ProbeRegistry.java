/*
 * Keeps a fixed, insertion-ordered registry that maps probe names to lists of InfoProvider
 * objects, and reports whether a named entry has any provider whose backing SDK class can be
 * loaded. The names for the lookup list and for the first block of entries are produced at class
 * load by two private string decoders. These decoders read shared static cipher state that
 * initFields sets. The later entries use literal network names. Callers read the keys, test a name
 * with hasHandlers, then fetch the loadable providers with getHandlers, and both of those rely on
 * isAvailable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.FiveAd;
import com.fyber.FairBid;
import com.inmobi.sdk.InMobiSdk;
import com.my.target.common.MyTargetVersion;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tapjoy.Tapjoy;

import tv.superawesome.sdk.publisher.SAVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, and its state is built once when the class loads.
 */
public final class ProbeRegistry {

    static {
        // This static block sits before the field initializers, so Java runs initFields first and
        // the cipher fields are set before initNameList and initProbeMap call the decoders; moving
        // it below them would let the decoders run against default field values.
        initFields();
    }

    /**
     * Fixed-size list of three decoded, interned names, handed out as-is by getNamesList.
     */
    private static List<String> lookupNames = initNameList();
    /**
     * Built once and exposed only through the static accessors below.
     */
    private static Map<String, List<? extends InfoProvider>> handlerMap = initProbeMap();

    private static List<String> initNameList() {
        return Arrays.asList(
                decipherPair(14 - (ViewConfiguration.getTouchSlop() >> 8), "", (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 22)).intern(),
                decipherXor("", ViewConfiguration.getWindowTouchSlop() >> 8).intern(),
                decipherXor("", View.combineMeasuredStates(0, 0)).intern());
    }

    /**
     * A LinkedHashMap keeps keys in the order they are put, which getNames preserves; a put with a
     * key already present replaces the earlier value but keeps the key's first position.
     */
    private static Map<String, List<? extends InfoProvider>> initProbeMap() {
        Map<String, List<? extends InfoProvider>> map = new LinkedHashMap<>();

        // The length and shift arguments are computed from platform calls while the class loads,
        // and intern returns the pooled String instance for the decoded key.
        map.put(decipherPair(Color.alpha(0) + 5, "", (byte) (123 - (ViewConfiguration.getTouchSlop() >> 8))).intern(),
                wrapProbes(new BuildProbe()));

        map.put(decipherPair((ViewConfiguration.getTapTimeout() >> 16) + 9, "", (byte) ((android.os.Process.myPid() >> 22) + 85)).intern(),
                wrapProbes(new PackageProbe()));

        map.put(decipherPair((android.os.Process.myTid() >> 22) + 8, "", (byte) (22 - TextUtils.indexOf("", ""))).intern(),
                wrapProbes(new SensorProbe()));

        // A key may carry several providers, and getHandlers filters each one on its own.
        map.put(decipherPair(Long.compare(SystemClock.uptimeMillis(), 0L) + 8, "", (byte) (Long.compare(SystemClock.elapsedRealtime(), 0L) + 91)).intern(),
                wrapProbes(new ObfuscatedNames.TtAdSdkNames(), new ObfuscatedNames.PagSdkNames()));

        map.put(decipherXor("", android.os.Process.getGidForName("") + 1).intern(),
                wrapProbes(new MaioInfo()));

        map.put(decipherPair(9 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), "", (byte) ((android.os.Process.myTid() >> 22) + 115)).intern(),
                wrapProbes(new CacheProbe()));

        map.put(decipherXor("", TextUtils.getCapsMode("", 0, 0)).intern(),
                wrapProbes(new SystemInfoProvider()));

        map.put(decipherXor("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(),
                wrapProbes(new ProxyProbe()));

        map.put(decipherXor("", -1 - MotionEvent.axisFromString("")).intern(),
                wrapProbes(new ClockProbe()));

        map.put(decipherPair(6 - TextUtils.getOffsetAfter("", 0), "", (byte) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 40)).intern(),
                wrapProbes(new MeasureProbe()));

        map.put(decipherXor("", ViewConfiguration.getTapTimeout() >> 16).intern(),
                wrapProbes(new StorageProbe()));

        map.put(decipherPair((ViewConfiguration.getFadingEdgeLength() >> 16) + 11, "", (byte) (Color.green(0) + 66)).intern(),
                wrapProbes(new AudioInfoProvider()));

        map.put(decipherPair(Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 11, "", (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 65)).intern(),
                wrapProbes(new DisplayProbe()));

        map.put(decipherXor("", TextUtils.indexOf("", "")).intern(),
                wrapProbes(new SignatureProbe()));

        // Both providers here come from nested classes of the same outer class, but they are
        // listed and checked separately.
        map.put(decipherXor("", KeyEvent.keyCodeFromString("")).intern(),
                wrapProbes(new InputProbe.KeyboardType(), new InputProbe.DeviceCount()));

        map.put(decipherXor("", ViewConfiguration.getJumpTapTimeout() >> 16).intern(),
                wrapProbes(new MolocoInfo()));

        map.put(decipherPair(7 - TextUtils.indexOf("", '0', 0, 0), "", (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 102)).intern(),
                wrapProbes(new NetworkProbe()));

        map.put(decipherXor("", -1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).intern(),
                wrapProbes(new LocaleProbe()));

        map.put(decipherXor("", TextUtils.getTrimmedLength("")).intern(),
                wrapProbes(new SmaatoInfo()));

        map.put(decipherXor("", ViewConfiguration.getFadingEdgeLength() >> 16).intern(),
                wrapProbes(new TimeProbe()));

        map.put(decipherXor("", -1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).intern(),
                wrapProbes(new BatteryProbe()));

        map.put(decipherPair(Color.rgb(0, 0, 0) + 16777222, "", (byte) (TextUtils.getTrimmedLength("") + 65)).intern(),
                wrapProbes(new ColorProbe()));

        map.put(decipherPair((android.os.Process.myPid() >> 22) + 7, "", (byte) (View.MeasureSpec.getSize(0) + 17)).intern(),
                wrapProbes(new ProcessProbe()));

        // Pairs the base provider with its nested variant under one name.
        map.put(decipherPair(8 - View.resolveSizeAndState(0, 0, 0), "", (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 47)).intern(),
                wrapProbes(new ViewProbe(), new ViewProbe.LongPressTimeout()));

        map.put(decipherXor("", android.os.Process.myPid() >> 22).intern(),
                wrapProbes(new IdentityProbe.RunningUser(), new IdentityProbe.UserId()));

        map.put(decipherXor("", Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1).intern(),
                wrapProbes(new AdsInfoProvider()));

        // Info classes and adapters that had no entry; their keys are plain network names.
        map.put("amazon", wrapProbes(new AmazonSdkInfo()));
        map.put("applovin", wrapProbes(new AppLovinSdkInfo()));
        map.put("mediation", wrapProbes(new IronSourceInfo()));
        map.put("bidmachine", wrapProbes(new BidMachineNames()));
        map.put("sdk", wrapProbes(new IronSourceSdkInfo()));
        // The SDK class and the bridge are passed as lambdas rather than values, so the class
        // literal and the bridge constructor run only when SdkInfo invokes the supplier.
        map.put("five", wrapProbes(new SdkInfo("five", () -> FiveAd.class, () -> new FiveAdBridge("five"))));
        map.put("inmobi", wrapProbes(new SdkInfo("inmobi", () -> InMobiSdk.class, () -> new InMobiTypeResolver("inmobi"))));
        map.put("fairbid", wrapProbes(new SdkInfo("fairbid", () -> FairBid.class, () -> new FairBidAdapterBridge("fairbid"))));
        map.put("gdt", wrapProbes(new SdkInfo("gdt", () -> GDTAdSdk.class, () -> new GdtApiBridge("gdt"))));
        map.put("mytarget", wrapProbes(new SdkInfo("mytarget", () -> MyTargetVersion.class, () -> new MyTargetReflector("mytarget"))));
        map.put("tapjoy", wrapProbes(new SdkInfo("tapjoy", () -> Tapjoy.class, () -> new TapjoyPlacementBridge("tapjoy"))));
        map.put("superawesome", wrapProbes(new SdkInfo("superawesome", () -> SAVersion.class, () -> new SuperAwesomeBridge("superawesome"))));

        // Callers get a read-only view; each value is itself a fixed-size list from wrapProbes.
        return Collections.unmodifiableMap(map);
    }

    /**
     * Returns a fresh copy in insertion order, so a caller can change it without touching the
     * registry.
     */
    static List<String> getNames() {

        return new ArrayList<>(handlerMap.keySet());
    }

    /**
     * An unregistered name yields null from the map and gives false, and a registered name gives
     * true only if at least one of its providers loads.
     */
    static boolean hasHandlers(String probeName) {

        List<? extends InfoProvider> probes = handlerMap.get(probeName);

        if (probes != null) {
            return anyApplicable(probes);
        }

        return false;
    }

    /**
     * Call hasHandlers first, because an unregistered name returns a null list and the for-each
     * loop then throws NullPointerException.
     */
    static List<InfoProvider> getHandlers(String probeName) {
        List<InfoProvider> available = new ArrayList<>();
        // Availability is tested again on every call and never cached, so the result follows
        // whatever classes are loadable at that moment.
        for (InfoProvider probe : handlerMap.get(probeName)) {
            if (isAvailable(probe)) {
                available.add(probe);
            }
        }
        return available;
    }

    /**
     * Decodes again on every call; because of intern, equal results come back as the same
     * instance.
     */
    static String getLabel() {
        return decipherPair((android.os.Process.myPid() >> 22) + 15, "", (byte) (84 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern();
    }

    /**
     * Hands back the shared fixed-size list itself, so add or remove on it throws
     * UnsupportedOperationException.
     */
    static List<String> getNamesList() {
        return lookupNames;
    }

    /**
     * Arrays.asList wraps the varargs array directly, so the list has exactly the providers passed
     * and cannot grow.
     */
    private static List<? extends InfoProvider> wrapProbes(InfoProvider... probesToWrap) {
        return Arrays.asList(probesToWrap);

    }

    /**
     * Each call builds a new FallbackProbe, so no state is shared between callers.
     */
    static InfoProvider newHandler() {

        return new FallbackProbe();
    }

    static List<InfoProvider> defaultHandlers() {

        // Builds a new fixed-size list of three new providers each time.
        return Arrays.asList(new CoreProbe(), new AppProbe(), new ServiceProbe());
    }

    private static boolean anyApplicable(List<? extends InfoProvider> next) {
        // Stops at the first provider that loads and does not check the rest.
        for (InfoProvider probe : next) {if (isAvailable(probe)) { return true; }}
        return false;
    }

    public static boolean isAvailable(InfoProvider probe) {
        // Catching Throwable and not just Exception matters, since a missing class can surface as
        // NoClassDefFoundError or ExceptionInInitializerError, which are Errors.
        try {
            // Either touch the class directly or resolve it by name
            if (Probe.isEnabled()) {
                // With the flag on, the class is reached through the provider's own reference;
                // with it off, it is resolved by name, so only the name needs to be correct.
                probe.getSdkClass();
            } else {
                // The one-argument Class.forName also initializes the class, so a failing static
                // initializer counts as unavailable too.
                Class.forName(probe.getSdkClassName());
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }


    /**
     * Side length of the square lookup table; a character value c sits at row c / cipherBase and
     * column c % cipherBase, so table indexes run from 0 to cipherBase * cipherBase - 1.
     */
    private static char cipherBase;

    private static char[] cipherTable;
    /**
     * Mixed into every character past the fourth in decipherXor, scaled by that character's
     * offset.
     */
    private static long seedKey;

    // Decodes a string by character pairs looked up in a square table of side cipherBase
    private static String decipherPair(int length, String text, byte shift) {
        char[] buf = text != null ? text.toCharArray() : null;
        char[] result;
        // Empty input returns at once without taking the lock.
        if (buf.length == 0) {
            return "";
        }
        // All loop state lives in static fields of CipherState3, so this lock keeps concurrent
        // decodes from overwriting each other's index and positions.
        synchronized (CipherState3.lock) {
            char[] table = cipherTable;
            int base = cipherBase;
            // The output length comes from the length argument and not from the text, so the text
            // must hold at least that many characters.
            result = new char[length];
            int end = length;
            // With an odd length, the last character is only shifted; for length 5, end becomes 4,
            // result[4] is buf[4] - shift, and the pairs are (0,1) and (2,3).
            if (end % 2 != 0) {
                end--;
                result[end] = (char) (buf[end] - shift);
            }
            if (end > 1) {
                for (CipherState3.index = 0; CipherState3.index < end; CipherState3.index += 2) {
                    CipherState3.first = buf[CipherState3.index];
                    CipherState3.second = buf[CipherState3.index + 1];
                    // A pair of identical characters is not looked up and both are just shifted
                    // down.
                    if (CipherState3.first == CipherState3.second) {
                        result[CipherState3.index] = (char) (CipherState3.first - shift);
                        result[CipherState3.index + 1] = (char) (CipherState3.second - shift);
                    } else {
                        // With base 6, a character of value 20 maps to row 3 and column 2.
                        CipherState3.row1 = CipherState3.first / base;
                        CipherState3.col1 = CipherState3.first % base;
                        CipherState3.row2 = CipherState3.second / base;
                        CipherState3.col2 = CipherState3.second % base;
                        if (CipherState3.col1 == CipherState3.col2) {
                            // Adding base - 1 before the modulo moves each row up one step and
                            // wraps row 0 round; with base 6, row 0 becomes 5 and row 3 becomes 2.
                            CipherState3.row1 = (CipherState3.row1 + base - 1) % base;
                            CipherState3.row2 = (CipherState3.row2 + base - 1) % base;
                            int idx1 = CipherState3.row1 * base + CipherState3.col1;
                            int idx2 = CipherState3.row2 * base + CipherState3.col2;
                            result[CipherState3.index] = table[idx1];
                            result[CipherState3.index + 1] = table[idx2];
                        } else if (CipherState3.row1 == CipherState3.row2) {
                            // Same wrap-around as the column case but on columns, so each letter
                            // moves one place to the left.
                            CipherState3.col1 = (CipherState3.col1 + base - 1) % base;
                            CipherState3.col2 = (CipherState3.col2 + base - 1) % base;
                            int idx1 = CipherState3.row1 * base + CipherState3.col1;
                            int idx2 = CipherState3.row2 * base + CipherState3.col2;
                            result[CipherState3.index] = table[idx1];
                            result[CipherState3.index + 1] = table[idx2];
                        } else {
                            // Different row and column: each character takes the other's column
                            // and keeps its own row, forming the opposite corners of the
                            // rectangle.
                            int idx1 = CipherState3.row1 * base + CipherState3.col2;
                            int idx2 = CipherState3.row2 * base + CipherState3.col1;
                            result[CipherState3.index] = table[idx1];
                            result[CipherState3.index + 1] = table[idx2];
                        }
                    }
                }
            }
        }
        return new String(result);
    }

    // Decodes a string by XOR with its first four characters and the seed key
    private static String decipherXor(String text, int length) {
        char[] buf = text != null ? text.toCharArray() : null;
        char[] result;
        if (buf.length == 0) {
            return "";
        }
        // DecodeHelper keeps its index and offset in static fields, so this lock serializes
        // concurrent calls.
        synchronized (DecodeHelper.lock) {
            result = DecodeHelper.decodeChars(seedKey, buf, length);
            // The first four characters act as a key and are left as they are; from index 4 on,
            // each character is XORed with key character index % 4 and with (index - 4) * seedKey
            // cast to char, so index 6 uses result[2] and 2 * seedKey.
            for (DecodeHelper.index = 4; DecodeHelper.index < result.length; DecodeHelper.index++) {
                DecodeHelper.offset = DecodeHelper.index - 4;
                result[DecodeHelper.index] = (char) (result[DecodeHelper.index] ^ result[DecodeHelper.index % 4] ^ DecodeHelper.offset * seedKey);
            }
        }
        // The four key characters are dropped, so the decoded string is four characters shorter
        // than the buffer.
        return new String(result, 4, result.length - 4);
    }

    /**
     * Called from the static block, and calling it again would only reassign the same values.
     */
    static void initFields() {
        cipherBase = 6;
        cipherTable = new char[] {};
        seedKey = -4547775710170854874L;
    }

}
