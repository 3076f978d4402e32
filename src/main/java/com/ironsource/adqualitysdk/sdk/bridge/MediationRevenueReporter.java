package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {

    private static char[] charTable = {};
    private static int[] keyTable = {};
    // True after a revenue event has been sent, until the follow-up event goes out.
    boolean revenueReported = false;
    final SdkCore eventSender;

    public MediationRevenueReporter(SdkCore eventSender) {
        this.eventSender = eventSender;
        ResumeListener listener = new ResumeListener(this);
        ActivityTracker.getInstance().addListener(listener);
    }

    public final void reportRevenue(final ISAdQualityCustomMediationRevenue customMediationRevenue) {
        if (shouldReport(customMediationRevenue)) {
            TaskRunner.postToBackgroundThreadDelayed(new BaseTask() {
                private static long xorKey = 2916138602906538454L;

                @Override
                public final void execute() {
                    eventSender.send(decodeXor("",
                            12343 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                            Collections.singletonList(buildRevenueJson(customMediationRevenue)));
                    revenueReported = true;
                }

                // Each char is xored with its index times the key and with the fixed key.
                private static String decodeXor(String encoded, int key) {
                    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    String result;
                    synchronized (XorState.lock) {
                        XorState.key = key;
                        char[] decoded = new char[chars.length];
                        XorState.index = 0;
                        while (XorState.index < chars.length) {
                            decoded[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                            XorState.index++;
                        }
                        result = new String(decoded);
                    }
                    return result;
                }
            }, AppState.getInstance().getDelayMs());
        }
    }

    private boolean shouldReport(ISAdQualityCustomMediationRevenue customMediationRevenue) {

        if (customMediationRevenue == null) {
            return false;
        }
        if (customMediationRevenue.getRevenue() < 0.0) {
            Logger.logInfo(decode("", new int[]{}, true).intern(), decode("", new int[]{}, false).intern());
            return false;
        }
        if (!hasNetworkName(customMediationRevenue.getMediationNetwork())) {
            Logger.logInfo(decode("", new int[]{}, true).intern(), decode("", new int[]{}, false).intern());
            return false;
        }
        if (!isSupportedAdType(customMediationRevenue.getAdType())) {
            Logger.logInfo(decode("", new int[]{}, true).intern(), decode("", new int[]{}, true).intern());
            return false;
        }
        return true;
    }

    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        return network != null && !TextUtils.isEmpty(getNetworkName(network));
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        return adType == ISAdQualityAdType.INTERSTITIAL ||
                adType == ISAdQualityAdType.VIDEO ||
                adType == ISAdQualityAdType.REWARDED_VIDEO ||
                adType == ISAdQualityAdType.REWARDED;
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue customMediationRevenue) {
        JsonBuilder builder = new JsonBuilder();
        builder.setActive(true);
        builder.setRevenue(customMediationRevenue.getRevenue());
        builder.setNetwork(getNetworkName(customMediationRevenue.getMediationNetwork()));
        builder.setPlacement(customMediationRevenue.getPlacement());
        return builder.build();
    }

    private static String getNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        if (mediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            return decodeBlocks(new int[]{}, 5 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        }   if (mediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decode(null, new int[]{}, true).intern();
        }   if (mediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            return decode("", new int[]{}, false).intern();
        }   if (mediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decodeBlocks(new int[]{}, 58 - AndroidCharacter.getMirror('0')).intern();
        }   if (mediationNetwork == ISAdQualityMediationNetwork.MAX) {
            return decodeBlocks(new int[]{}, Color.red(0) + 8).intern();
        }   if (mediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            return decode("", new int[]{}, true).intern();
        }   if (mediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return decode("", new int[]{}, true).intern();
        }   if (mediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            return decodeBlocks(new int[]{}, TextUtils.indexOf("", '0', 0) + 6).intern();
        }
        return "";
    }

    // descriptor holds offset, length, shift and rotation into the char table.
    private static String decode(String flagString, int[] descriptor, boolean reverse) {
        try {
            byte[] flags = (byte[]) (flagString != null ? flagString.getBytes("") : flagString);
            synchronized (StringLock3.lock) {
                int offset = descriptor[0];
                int length = descriptor[1];
                int shift = descriptor[2];
                int rotation = descriptor[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (StringLock3.index = 0; StringLock3.index < length; StringLock3.index++) {
                        if (flags[StringLock3.index] == 1) {
                            decoded[StringLock3.index] = (char) ((chars[StringLock3.index] << 1) + 1 - previous);
                        } else {
                            decoded[StringLock3.index] = (char) ((chars[StringLock3.index] << 1) - previous);
                        }
                        previous = decoded[StringLock3.index];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (StringLock3.index = 0; StringLock3.index < length; StringLock3.index++) {
                        reversed[StringLock3.index] = chars[length - StringLock3.index - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    for (StringLock3.index = 0; StringLock3.index < length; StringLock3.index++) {
                        chars[StringLock3.index] = (char) (chars[StringLock3.index] - descriptor[2]);
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts pairs of ints as 64-bit blocks with the key table.
    private static String decodeBlocks(int[] data, int length) {
        synchronized (CipherState.lock) {
            final char[] block = new char[4];
            final char[] output = new char[data.length << 1];
            int[] roundKeys = keyTable.clone();
            for (CipherState.index = 0; CipherState.index < data.length; CipherState.index += 2) {
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) (data[CipherState.index]);
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) (data[CipherState.index + 1]);
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseWords(roundKeys);
                for (int i = 0; i < 16; i++) {
                    CipherState.right = CipherState.transformWord(CipherState.left ^= roundKeys[i]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ roundKeys[16];
                CipherState.left ^= roundKeys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) (CipherState.left);
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) (CipherState.right);
                CipherState.reverseWords(roundKeys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
            }
            return new String(output, 0, length);
        }
    }

    // Rethrows the caught throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Hears the Activities: when one resumes after a revenue was reported (its ad has closed), the follow-up event goes out.
    static final class ResumeListener implements LifecycleListener {
        final MediationRevenueReporter reporter;

        ResumeListener(MediationRevenueReporter reporter) {
            this.reporter = reporter;
        }

        @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
        @Override public void onActivityStarted(Activity activity) { }

        @Override
        public void onActivityResumed(Activity activity) {
            TaskRunner.postToBackgroundThread(new FollowUpTask(this));
        }

        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
        @Override public void onActivityAdded(Activity activity) { }
        @Override public void onActivityRemoved(Activity activity) { }

        final class FollowUpTask extends BaseTask {

            private static char tableWidth = '\u0004';
            private static char[] cipherTable = {};
            private ResumeListener listener;

            FollowUpTask(ResumeListener listener) {
                this.listener = listener;
            }

            @Override
            public final void execute() throws Exception {
                if (listener.reporter.revenueReported) {
                    listener.reporter.eventSender.send(decodePairs(TextUtils.getTrimmedLength("") + 24,
                            "",
                            (byte) (TextUtils.lastIndexOf("", '0', 0) + 99)).intern());
                    listener.reporter.revenueReported = false;
                }
            }

            // Decodes char pairs by their row and column in a square table.
            private static String decodePairs(int length, String encoded, byte shift) {
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                synchronized (CipherState3.lock) {
                    final char[] table = cipherTable;
                    char width = tableWidth;
                    char[] decoded = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        decoded[length] = (char) (chars[length] - shift);
                    }
                    if (length > 1) {
                        for (CipherState3.index = 0; CipherState3.index < length; CipherState3.index += 2) {
                            CipherState3.first = chars[CipherState3.index];
                            CipherState3.second = chars[CipherState3.index + 1];
                            if (CipherState3.first == CipherState3.second) {
                                decoded[CipherState3.index] = (char) (CipherState3.first - shift);
                                decoded[CipherState3.index + 1] = (char) (CipherState3.second - shift);
                            } else {
                                CipherState3.row1 = CipherState3.first / width;
                                CipherState3.col1 = CipherState3.first % width;
                                CipherState3.row2 = CipherState3.second / width;
                                CipherState3.col2 = CipherState3.second % width;
                                if (CipherState3.col1 == CipherState3.col2) {
                                    CipherState3.row1 = (CipherState3.row1 + width - 1) % width;
                                    CipherState3.row2 = (CipherState3.row2 + width - 1) % width;
                                    int firstPos = CipherState3.row1 * width + CipherState3.col1;
                                    int secondPos = CipherState3.row2 * width + CipherState3.col2;
                                    decoded[CipherState3.index] = table[firstPos];
                                    decoded[CipherState3.index + 1] = table[secondPos];
                                } else if (CipherState3.row1 == CipherState3.row2) {
                                    CipherState3.col1 = (CipherState3.col1 + width - 1) % width;
                                    CipherState3.col2 = (CipherState3.col2 + width - 1) % width;
                                    int firstPos = CipherState3.row1 * width + CipherState3.col1;
                                    int secondPos = CipherState3.row2 * width + CipherState3.col2;
                                    decoded[CipherState3.index] = table[firstPos];
                                    decoded[CipherState3.index + 1] = table[secondPos];
                                } else {
                                    int firstPos = CipherState3.row1 * width + CipherState3.col2;
                                    int secondPos = CipherState3.row2 * width + CipherState3.col1;
                                    decoded[CipherState3.index] = table[firstPos];
                                    decoded[CipherState3.index + 1] = table[secondPos];
                                }
                            }
                        }
                    }
                    return new String(decoded);
                }
            }
        }
    }
}
