package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

        final class MediationRevenueReporter$2$5 extends BaseTask {

            private static char tableWidth = '\u0004';
            private static char[] cipherTable = {};
            private MediationRevenueReporter$2 listener;

            MediationRevenueReporter$2$5(MediationRevenueReporter$2 listener) {
                this.listener = listener;
            }

            @Override
            public final void execute() throws Exception {
                if (listener.this$0.revenueReported) {
                    listener.this$0.eventSender.send(decodePairs(TextUtils.getTrimmedLength("") + 24,
                            "",
                            (byte) (TextUtils.lastIndexOf("", '0', 0) + 99)).intern());
                    listener.this$0.revenueReported = false;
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
