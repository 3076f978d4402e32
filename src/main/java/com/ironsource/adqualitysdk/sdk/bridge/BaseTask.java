/*
 * Runs a unit of work as a Runnable that contains its own failures: run() calls the subclass's
 * execute() and hands anything it throws to reportCrash. reportCrash sends the Throwable to
 * ErrorReporter and writes two Logger entries, each naming the concrete task class. Message texts
 * are built at call time by decodeShifted, which rebuilds strings from the static character table
 * under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A {@link Runnable} that reports any failure of its task instead of propagating it.
 */
public abstract class BaseTask implements Runnable {
    private static char[] decodeTable = {};

    public BaseTask () {
    }

    /**
     * Executes the task in a try catch block and reports any crash.
     */
    @Override
    public final void run() {
        // Catching Throwable rather than Exception keeps Errors from execute() inside the task as
        // well, so the executing thread never sees them.
        try {
            execute();
        } catch (Throwable crash) {
            try {
                reportCrash(crash);
            } catch (Throwable ignored) {
                // a failing report must not escape the task
            }
        }
    }

    /**
     * This method is used to execute the task.
     *
     * @throws Exception if an error occurs.
     */
    public abstract void execute() throws Exception;

    /**
     * Reports a crash that occurred during the execution of the task.
     *
     * @param crash The {@link Throwable} that caused the crash.
     */
    public void reportCrash(Throwable crash) {
        // The runtime class name of the subclass, which is often anonymous, is appended so each
        // report identifies which task failed.
        ErrorReporter.logException(decodeShifted("", new int[]{}, false).intern(),
                decodeShifted("", new int[]{}, false).intern() + this.getClass().getName(),
                decodeShifted("", new int[]{}, false).intern() + this.getClass().getName()
                        + decodeShifted("", new int[]{}, false).intern(),
                crash);
        Logger.logErrorDefault(decodeShifted("", new int[]{}, false).intern(),
                decodeShifted("", new int[]{}, false).intern() + this.getClass().getName());
        Logger.logErrorUnchecked(decodeShifted("", new int[]{}, false).intern(),
                decodeShifted("", new int[]{}, true).intern(), crash);
    }

    /**
     * Decodes an obfuscated string constant from the decode table.
     */
    private static String decodeShifted(String encoded, int[] params, boolean reverse) {
        // Rebuilds a string in up to four passes: optional bit-weighted expansion, left rotation,
        // reversal and a per-char subtraction, in that fixed order.
        try {
            byte[] bits = encoded != null ? encoded.getBytes("") : null;
            String result;
            // The lock guards ShiftDecoderState.index, a static counter every loop here uses; two
            // concurrent calls would otherwise move each other's loop position.
            synchronized (ShiftDecoderState.lock) {
                // params holds, in order, the start offset into the table, the output length, the
                // amount subtracted from each char, and the rotation count.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (ShiftDecoderState.index < length) {
                        // Each output char depends on the previous decoded one, so this loop must
                        // run in index order; for example stored char 10, previous 3 and bit 1
                        // give (10 << 1) + 1 - 3 = 18.
                        if (bits[ShiftDecoderState.index] == 1) {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation by `rotation`: with length 5 and rotation 2, copy[0..1] lands
                    // at 3..4 and copy[2..4] at 0..2, so "abcde" becomes "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char; with shift 3 the
                // char 'd' (100) becomes 'a' (97).
                if (shift > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
                        ShiftDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as UnsupportedEncodingException from getBytes
            // without wrapping them or declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast lets any
     * Throwable be thrown undeclared; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
