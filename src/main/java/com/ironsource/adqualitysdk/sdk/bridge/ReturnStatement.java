package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReturnStatement extends ExpressionStatement {
    // Counters that only drive control-flow obfuscation.
    private static int counter = 0;
    private static int phase = 1;
    private static char[] charData = {};

    public ReturnStatement(Node node) {
        super(node);
    }

    @Override
    public final Value evaluate(Scope request, Environment environment) {
        int r = 2 % 2;
        int i = counter + 91;
        phase = i % 128;
        int parity = i % 2;
        Value value = super.evaluate(request, environment);
        value.setReturn(true);
        int j = counter + 11;
        phase = j % 128;

        switch (j % 2 == 0 ? 0 : 1) {
            case 0:
                int trap = 94 / 0;
                return value;
            default:
                return value;
        }
    }

    @Override
    public final String toString() {
        int r = 2 % 2;
        int i = phase + 39;
        counter = i % 128;
        int parity = i % 2;
        if (getWrapped() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(decode("", new int[]{}, true).intern());
            sb.append(super.toString());
            return sb.toString();
        }
        String intern = decode("", new int[]{}, true).intern();
        int j = counter + 41;
        phase = j % 128;
        int parity2 = j % 2;
        return intern;
    }

    // Decodes a slice of the character table: bit unpacking, rotation, optional reversal and shift.
    private static String decode(String str, int[] params, boolean reverse) {
        try {
            byte[] bits = str != null ? str.getBytes("") : null;
            synchronized (StringLock3.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charData, start, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    StringLock3.index = 0;
                    char previous = '\u0000';
                    while (StringLock3.index < length) {
                        if (bits[StringLock3.index] == (byte) 1) {
                            unpacked[StringLock3.index] = (char) ((chars[StringLock3.index] << 1) + 1 - previous);
                        } else {
                            unpacked[StringLock3.index] = (char) ((chars[StringLock3.index] << 1) - previous);
                        }
                        previous = unpacked[StringLock3.index];
                        StringLock3.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        reversed[StringLock3.index] = chars[(length - StringLock3.index) - 1];
                        StringLock3.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        chars[StringLock3.index] = (char) (chars[StringLock3.index] - params[2]);
                        StringLock3.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
