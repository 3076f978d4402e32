/*
 * Shared static state plus two word helpers: in-place array reversal and a four-table byte lookup
 * mix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherState {
    public static int keyOffset;
    public static int blockSize;
    public static int roundCount;
    public static final Object LOCK = new Object();
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static int left;
    public static int right;
    public static char value;

    /**
     * Swaps ends toward the middle; an odd-length array keeps its centre, and length 0 or 1 is
     * unchanged.
     */
    public static void reverseWords(int[] wordArray) {
        int i = 0;
        int x;
        while (i < wordArray.length / 2) {
            x = wordArray[i];
            wordArray[i] = wordArray[wordArray.length - i - 1];
            wordArray[wordArray.length - i - 1] = x;
            i++;
        }
    }

    public static int transformWord(int thisWord) {
        CipherTables lCipherTables = CipherTables.INSTANCE;
        // Unsigned shift keeps the top byte in 0..255; the sums wrap on int overflow.
        return ((lCipherTables.sBoxes[0][thisWord >>> 24] + lCipherTables.sBoxes[1][(thisWord >>> 16) & 255]) ^
                lCipherTables.sBoxes[2][(thisWord >>> 8) & 255]) + lCipherTables.sBoxes[3][thisWord & 255];
    }
}
