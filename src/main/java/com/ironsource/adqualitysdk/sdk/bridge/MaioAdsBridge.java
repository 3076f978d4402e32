/*
 * Adapts an ads SDK to AdapterBase: it reports the SDK version, maps requested class names to the
 * SDK's classes, and registers one handler that installs an ads listener. The handler built by
 * createHandlers passes its first argument through installListener and setListener to
 * MaioAds.setMaioAdsListener. Two static counters, branchState and branchSeed, are shared by these
 * methods and rewritten on most calls, and each one reads the value the other last left.
 * decodeString builds lookup keys under a shared lock because its loop cursor is a static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class MaioAdsBridge extends AdapterBase {

    // Branch counters; an odd or even sum decides whether some calls throw.
    private static int branchState = 0;
    private static int branchSeed = 1;
    // Encoded character table read by decodeString.
    private static char[] encodedChars = {};

    // Forwards the listener before the parity check, so the listener is installed even when the
    // call then throws a NullPointerException. With branchSeed at 1, next is 80, which is even, so
    // no exception is thrown and branchState becomes 70.
    static void installListener(MaioAdsListenerInterface listener) {
        int next = branchSeed + 79;
        branchState = next % 128;
        boolean trap = next % 2 != 0;
        setListener(listener);
        if (trap) {
            throw null;
        }
        branchState = (branchSeed + 69) % 128;
    }

    // Passes the adapter name to AdapterBase unchanged.
    public MaioAdsBridge(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        branchState = (branchSeed + 115) % 128;
        // The version is read before the parity check. With branchSeed at 1, next is 94, which is
        // even, so the version is returned.
        String sdkVersion = MaioAds.getSdkVersion();
        int next = branchSeed + 93;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sdkVersion;
    }

    @Override
    final Class resolveClass(String className) {
        // Matching happens in two stages: the hashCode switch picks a candidate, and equals
        // against the decoded name confirms it, so an unrelated name with the same hash still
        // falls through. With no match, classIndex stays -1 and the method returns null.
        int classIndex = -1;
        switch (className.hashCode()) {
            case -1799290762:
                if (className.equals(decodeString("", new int[]{}, false).intern())) {
                    classIndex = 0;
                }
                break;
            case -1455130644:
                if (className.equals(decodeString("", new int[]{}, true).intern())) {
                    classIndex = 2;
                }
                break;
            case -1303622385:
                if (className.equals(decodeString("", new int[]{}, false).intern())) {
                    branchState = (branchSeed + 9) % 128;
                    classIndex = 7;
                }
                break;
            case -1069735125:
                if (className.equals(decodeString("", new int[]{}, false).intern())) {
                    branchState = (branchSeed + 113) % 128;
                    classIndex = 5;
                }
                break;
            case -278703286:
                if (className.equals(decodeString("", new int[]{}, true).intern())) {
                    branchState = (branchSeed + 119) % 128;
                    classIndex = 6;
                }
                break;
            case 357386522:
                if (className.equals(decodeString("", new int[]{}, true).intern())) {
                    branchState = (branchSeed + 119) % 128;
                    classIndex = 3;
                }
                break;
            case 1819361677:
                if (className.equals(decodeString("", new int[]{}, true).intern())) {
                    classIndex = 1;
                }
                break;
            case 1914325723:
                if (className.equals(decodeString("", new int[]{}, false).intern())) {
                    classIndex = 4;
                }
                break;
            default:
                break;
        }

        // Indices 1 and 2 both give AdFullscreenActivity, and 3 and 4 both give
        // HtmlBasedAdActivity, so two different names resolve to each activity class.
        switch (classIndex) {
            case 0:
                branchSeed = (branchState + 115) % 128;
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                branchSeed = (branchState + 11) % 128;
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                branchSeed = (branchState + 79) % 128;
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }

    }

    @Override
    final Map<String, AdapterBase.Callback> createHandlers() {
        Map<String, AdapterBase.Callback> handlers = new HashMap<>();

        // The only handler in the map; its key is built by decodeString.
        handlers.put(decodeString("", new int[]{}, true).intern(), new AdapterBase.Callback() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // args must hold at least one element, and the first must be a
                // MaioAdsListenerInterface or null. Otherwise the call fails with
                // IndexOutOfBoundsException or ClassCastException.
                MaioAdsBridge.installListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });

        branchState = (branchSeed + 125) % 128;
        return handlers;
    }

    // Uses the opposite parity rule to installListener: it throws when branchState plus 57 is
    // even. The SDK listener is set before that check.
    private static void setListener(MaioAdsListenerInterface listener) {
        int next = branchState + 57;
        branchSeed = next % 128;
        boolean trap = next % 2 == 0;
        MaioAds.setMaioAdsListener(listener);
        if (trap) {
            throw null;
        }
        branchSeed = (branchState + 43) % 128;
    }

    // Decodes one entry of the encoded character table: unmask, rotate, optionally reverse, then shift.
    private static String decodeString(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // DecodeState.cursor is static and shared, so decoding runs under DecodeState.lock to
            // keep concurrent calls from corrupting each other's loop index.
            synchronized (DecodeState.lock) {
                // The params layout is offset, length, shift and rotation, read against
                // encodedChars.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    DecodeState.cursor = 0;
                    char previous = '\0';
                    // Each output char is twice the encoded char, plus the mask bit, minus the
                    // previously decoded char, so each step depends on the one before it and order
                    // matters. For example, encoded 5 with mask 1 and previous 3 gives 10 + 1 - 3
                    // = 8.
                    while (DecodeState.cursor < length) {
                        if (maskBytes[DecodeState.cursor] == 1) {
                            unmasked[DecodeState.cursor] = (char) ((chars[DecodeState.cursor] << 1) + 1 - previous);
                        } else {
                            unmasked[DecodeState.cursor] = (char) ((chars[DecodeState.cursor] << 1) - previous);
                        }
                        previous = unmasked[DecodeState.cursor];
                        DecodeState.cursor++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Moves the first rotation chars to the end. For length 5 and rotation 2,
                    // "abcde" becomes "cdeab".
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.cursor = 0;
                    while (DecodeState.cursor < length) {
                        reversed[DecodeState.cursor] = chars[length - DecodeState.cursor - 1];
                        DecodeState.cursor++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.cursor = 0;
                    while (DecodeState.cursor < length) {
                        // Subtracts the same shift from every char. This step runs after reversal,
                        // so it doesn't depend on char position.
                        chars[DecodeState.cursor] = (char) (chars[DecodeState.cursor] - params[2]);
                        DecodeState.cursor++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including checked exceptions, is rethrown as is through sneakyThrow
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
