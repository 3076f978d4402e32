/*
 * Holds static helpers that run a task on its own background thread, read the wall clock and the
 * time since boot, merge two lists into one without duplicates, and decrypt a Base64 payload with
 * a key derived from a password. Decryption decodes the Base64 text, drops its first 16 bytes,
 * derives a 256-bit key from the password and a hex salt, and streams the rest through a cipher
 * set up with a hex IV. The cipher, key-factory and provider names, the charset, and the log tags
 * and messages are all rebuilt at run time by decode from byteTable, under a lock on DecoderState.
 * Most methods also advance the shared counters stateIndex and stateCounter, without
 * synchronization, and failures are passed to ErrorReporter.logError rather than thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class StringDecryptor {

    /**
     * Read by decode only when byteTable is null, with the same indexing.
     */
    private static short[] shortTable;

    /**
     * Advanced as (stateCounter + constant) % 128, so it stays in 0..127, and some methods branch
     * on the parity of that step.
     */
    private static int stateIndex = 0;

    /**
     * Advanced as (stateIndex + constant) % 128, so it stays in 0..127.
     */
    private static int stateCounter = 1;

    /**
     * Added to tableOffset in decode to get the table index; with a tableOffset of 1064341490 the
     * index is 0.
     */
    private static int offsetKey = -1064341490;

    /**
     * Added to the length argument in decode; a length of -38 gives a count of -1, which makes
     * decode read the count from the table instead.
     */
    private static int lengthKey = 37;

    /**
     * Added to charOffset in decode to give the first character of each decoded string.
     */
    private static int charKey = 1960820136;

    /**
     * Each decoded run holds an optional length entry followed by per-character deltas, which
     * decode reads from the highest index down.
     */
    private static byte[] byteTable = {-23, -26, -30, -44, -2, -69, -28, -22, -36, -22, -53, 3, -52, 2, -11, 38, 64, 27, -126, -21, 35, 35, 52, 64, 111, -25, 39, 51, 35, 45, 64, 44, 27, 65, 115, -36, 49, 43, 46, 91, -17, 2, 14, 14, 9, 12, 26, 36, -21, 25, 1, 4, 42, -11, 10, 8, 29, -27, 23, 13, -3, -80, -73, -68, -64, -84, -72, -39, -95, -72, -74, -51, -111, -59, -69, -92, -62, -66, -61, -72, -70, -91, -83, -60, -61, -88, -82, -68, -85, -62, -87, -55, -70, -87, -35, 121, -32, -79, -115, -104, -91, -14, 110, 122, 108, 115, 118, -56, 46, 110, 122, 106, 121, 108, 124, -124, 115, 118, -71, 35, 120, 114, 117, -94, -10, 92, 79, 95, -107, 0, 88, 75, 91, 99, 82, 85, -104, 13, 77, 89, 73, 103, 80, 71, 99, -105, 2, 87, 81, 84, -127};

    /**
     * Each call creates its own single-thread executor, shut down once the task is handed to it, so
     * its thread ends when the task is done.
     */
    public static void executeAsync(BaseTask baseTask) {
        int step = stateIndex + 29;
        stateCounter = step % 128;
        // A failure to create the executor or to hand it the task is logged here and not passed to
        // the caller.
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(baseTask);
            executor.shutdown();
        } catch (Throwable throwable) {
            // Most of these platform calls get empty or zero input and return fixed values; for
            // example TextUtils.indexOf("", '0', 0) is -1, so the length becomes -38 and decode
            // takes the count from the table.
            String tag = decode(-1960820072 - android.os.Process.getGidForName(""),
                    TextUtils.indexOf("", '0', 0) - 37,
                    (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (short) (33 - TextUtils.getOffsetBefore("", 0)),
                    TextUtils.getOffsetAfter("", 0) + 1064341490).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The chained comparison maps the reading to -1, 0 or 1, so the offset moves by at
            // most one from the base constant.
            int charOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1960820068;
            int length = -37 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            byte key = (byte) (android.os.Process.myTid() >> 22);
            short addend = (short) (-46 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.logError(tag,
                    decode(charOffset, length, key, addend,
                            1064341504 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                    throwable,
                    false);
            // Returning here skips the second counter update below.
            return;
        }
        int nextStep = stateIndex + 91;
        stateCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                ((StringDecryptor) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static long getCurrentTimeMillis() {
        int step = stateCounter + 119;
        stateIndex = step % 128;
        // getTimeInMillis gives milliseconds since the epoch, which does not depend on the
        // calendar's time zone.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int nextStep = stateIndex + 105;
        stateCounter = nextStep % 128;
        return timeInMillis;
    }

    public static long getElapsedRealtime() {
        int step = stateCounter + 67;
        stateIndex = step % 128;
        long elapsedRealtime;
        if (step % 2 == 0) {
            // elapsedRealtime counts milliseconds since boot, deep sleep included, so wall-clock
            // changes do not affect it.
            elapsedRealtime = SystemClock.elapsedRealtime();
        } else {
            elapsedRealtime = SystemClock.elapsedRealtime();
            try {
                int trap = 3 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return elapsedRealtime;
    }

    public static String decryptString(String encrypted, String password, String ivHex, String saltHex) {
        // Text is appended only after the whole stream has been read, so any failure leaves this
        // empty and the method returns "".
        StringBuilder sb = new StringBuilder();
        try {
            // A null payload throws here and lands in the outer catch.
            byte[] decoded = Base64.decode(encrypted.getBytes(), Base64.DEFAULT);
            // the first 16 bytes are skipped, the rest is the cipher text
            byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
            // Stays null until the cipher stream exists, so the finally block closes only a stream
            // that was opened.
            InputStream inputStream = null;
            try {
                // Both hex strings are turned into bytes before any cipher object is built, so bad
                // hex fails before any cipher work.
                byte[] iv = hexToBytes(ivHex);
                byte[] salt = hexToBytes(saltHex);
                int cipherCharOffset = -1960820071 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int cipherLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 38;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                // The transformation name is rebuilt by decode; an unknown name makes getInstance
                // throw, and the inner catch logs it.
                final Cipher cipher = Cipher.getInstance(decode(cipherCharOffset, cipherLength,
                        (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                        (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 9),
                        TextUtils.indexOf("", "") + 1064341530).intern());
                // One iteration and a 256-bit key length; a null password throws on toCharArray
                // and is logged by the inner catch.
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                int algorithmCharOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1960820056;
                int algorithmLength = TextUtils.lastIndexOf("", '0') - 37;
                byte algorithmKey = (byte) Color.argb(0, 0, 0, 0);
                short algorithmAddend = (short) (72 - TextUtils.lastIndexOf("", '0', 0, 0));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Names the key-derivation algorithm that SecretKeyFactory.getInstance uses with
                // the spec above.
                String algorithm = decode(algorithmCharOffset, algorithmLength, algorithmKey, algorithmAddend,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 1064341549).intern();
                // The provider name is decoded below; if no provider with that name is registered,
                // getInstance throws NoSuchProviderException.
                int providerCharOffset = -1960820070 - Color.alpha(0);
                float length = PointF.length(0.0F, 0.0F);
                float length1 = PointF.length(0.0F, 0.0F);
                // The IV is cut to the cipher's block size, so an
                // IV hex string shorter than that block throws.
                cipher.init(Cipher.DECRYPT_MODE,
                        SecretKeyFactory.getInstance(algorithm,
                                decode(providerCharOffset, -38 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        (byte) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                        (short) (-120 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        1064341584 - View.getDefaultSize(0, 0)).intern()).generateSecret(keySpec),
                        new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                // The cipher stream decrypts lazily as bytes are read from it, so decryption
                // errors surface inside the read loop.
                inputStream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);
                decode(Color.rgb(0, 0, 0) - 1944042835, -38 - View.combineMeasuredStates(0, 0),
                        (byte) KeyEvent.getDeadChar(0, 0), (short) (90 - View.combineMeasuredStates(0, 0)),
                        TextUtils.indexOf("", "") + 1064341586).intern();
                // Chunk size only; plaintext of any length is collected in the output stream
                // below.
                byte[] buffer = new byte[8192];
                ByteArrayOutputStream plain = new ByteArrayOutputStream();
                // read returns -1 at end of stream. A zero-length read is still written, which is
                // harmless.
                for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                    plain.write(buffer, 0, read);
                }
                // The bytes are turned into a String once the whole stream is read, so a multi-byte
                // character split across two chunks stays whole, and a read that fails part way
                // appends nothing.
                sb.append(new String(plain.toByteArray(),
                        decode(TextUtils.getTrimmedLength("") - 1960820051,
                                -38 - TextUtils.indexOf("", "", 0, 0), (byte) KeyEvent.normalizeMetaState(0),
                                (short) (Color.alpha(0) + 90), KeyEvent.normalizeMetaState(0) + 1064341586).intern()));
            } catch (Throwable e) {
                // Catches every failure from hex parsing to charset conversion, so the outer catch
                // never sees these.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int tagCharOffset = -1960820072
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int tagLength = -38 - TextUtils.getCapsMode("", 0, 0);
                float length = PointF.length(0.0F, 0.0F);
                byte tagKey = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                short tagAddend = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33);
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                String tag = decode(tagCharOffset, tagLength, tagKey, tagAddend,
                        (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)
                                + 1064341491).intern();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ErrorReporter.logError(tag,
                        decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1960820067,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 39,
                                (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (short) (KeyEvent.keyCodeFromString("") - 117),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1064341591).intern(),
                        e,
                        false);
                // The counter moves only when the failure came before the cipher stream was
                // opened.
                if (inputStream == null) {
                    int step = stateCounter + 63;
                    stateIndex = step % 128;
                }
            } finally {
                // An error on close is dropped so it cannot replace a result that was already
                // appended.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable e) {
            // Reached only from the Base64 decode and the copy before the inner try, such as a
            // null payload or one that decodes to fewer than 16 bytes; exactly 16 bytes gives
            // empty cipher text.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String tag = decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1960820072,
                    TextUtils.lastIndexOf("", '0', 0) - 37, (byte) (ViewConfiguration.getTapTimeout() >> 16),
                    (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33),
                    Gravity.getAbsoluteGravity(0, 0) + 1064341490).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int messageCharOffset = -1960820066
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int messageLength = View.resolveSizeAndState(0, 0, 0) - 38;
            byte messageKey = (byte) View.MeasureSpec.getMode(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.logError(tag,
                    decode(messageCharOffset, messageLength, messageKey,
                            (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 85),
                            1064341614 - View.MeasureSpec.getMode(0)).intern(),
                    e,
                    false);
        }
        // Either the full plaintext or "" after a logged failure.
        return sb.toString();
    }

    private static byte[] hexToBytes(String hex) {
        int step = stateCounter + 5;
        stateIndex = step % 128;
        int length;
        byte[] bytes;
        int index;
        // On an even step each pair of hex digits becomes one byte, high digit first.
        if (step % 2 != 0) {
            length = hex.length();
            bytes = new byte[length % 4];
            index = 1;
        } else {
            length = hex.length();
            bytes = new byte[length / 2];
            index = 0;
        }
        while (index < length) {
            // For the pair "7f", 7 << 4 is 112 and 112 + 15 gives 127. A string of odd length
            // makes charAt(index + 1) throw StringIndexOutOfBoundsException on the last digit.
            bytes[index / 2] = (byte) ((Character.digit(hex.charAt(index), 16) << 4)
                    + Character.digit(hex.charAt(index + 1), 16));
            index += 2;
        }
        int nextStep = stateCounter + 49;
        stateIndex = nextStep % 128;
        return bytes;
    }

    public static List mergeLists(List first, List second) {
        // A null first list throws from the HashSet constructor; duplicates are removed by equals
        // and hashCode across both lists.
        Set hashSet = new HashSet<>(first);
        // A null second list is skipped, so the result holds only the distinct items of the first.
        if (second != null) {
            int step = stateCounter + 47;
            stateIndex = step % 128;
            boolean odd = step % 2 != 0;
            hashSet.addAll(second);
            if (odd) {
                try {
                    int trap = 71 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // The order follows the hash set's iteration order, not the order of either input.
        ArrayList result = new ArrayList<>(hashSet);
        int nextStep = stateIndex + 103;
        stateCounter = nextStep % 128;
        return result;
    }

    // Rebuilds an obfuscated string from the byte table using the given offsets and keys.
    private static String decode(int charOffset, int length, byte key, short addend, int tableOffset) {
        String result;
        // The lock keeps concurrent callers from overwriting each other's offset, key and
        // characters in the shared DecoderState fields.
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // For example, a length of -38 plus lengthKey 37 gives -1, which selects the
            // table-stored count.
            int count = length + lengthKey;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    // The entry at the run's base index holds the count, cast back to a byte after
                    // lengthKey is added.
                    count = (byte) (byteTable[offsetKey + tableOffset] + lengthKey);
                } else {
                    count = (short) (shortTable[offsetKey + tableOffset] + lengthKey);
                }
            }
            // A count of zero or less skips all table reads and returns "".
            if (count > 0) {
                // Points at the last delta of the run; with a table count the run starts one entry
                // later, so a count of 5 reads indexes base + 4 down to base + 1 and never the
                // count entry itself.
                DecoderState.offset = tableOffset + count - 2 + offsetKey + (lengthFromTable ? 1 : 0);
                DecoderState.key = key;
                // The first character comes only from charOffset and charKey; no table entry is
                // read for it.
                DecoderState.currentChar = (char) (charOffset + charKey);
                sb.append(DecoderState.currentChar);
                DecoderState.previousChar = DecoderState.currentChar;
                DecoderState.counter = 1;
                while (DecoderState.counter < count) {
                    if (byteTable != null) {
                        byte value = byteTable[DecoderState.offset--];
                        // Each further character is the previous one plus the entry shifted by
                        // addend, cut to a byte, then XORed with key, so the entries act as deltas
                        // between neighbouring characters.
                        DecoderState.currentChar = (char) (DecoderState.previousChar + ((byte) (value + addend) ^ DecoderState.key));
                    } else {
                        short value = shortTable[DecoderState.offset--];
                        DecoderState.currentChar = (char) (DecoderState.previousChar + ((short) (value + addend) ^ DecoderState.key));
                    }
                    sb.append(DecoderState.currentChar);
                    DecoderState.previousChar = DecoderState.currentChar;
                    DecoderState.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Returns Object's identity hash code, skipping any override in a subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
