package com.ironsource.adqualitysdk.sdk.bridge;

public final class ModuloOperation extends ArithmeticOperation
{
    private static int flowCounter = 0;
    private static int flowState = 1;
    private static char[] encodedChars = {'\u0012'};

    public ModuloOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int zero = 2 % 2;
        if (!(left instanceof Double)) {
            int step = flowState + 125;
            flowCounter = step % 128;
            int parity = step % 2;
            int fallback = 0;
            if (parity != 0) {
                boolean rightIsDouble = right instanceof Double;
                int branch;
                try {
                    // always throws ArithmeticException
                    int trap = 37 / 0;
                    branch = rightIsDouble ? 35 : 81;
                } catch (Throwable e) {
                    throw e;
                }
                switch (branch) {
                    case 35:
                        return left.doubleValue() % right.doubleValue();
                    default:
                        break;
                }
            } else {
                switch (right instanceof Double ? 43 : 68) {
                    case 43:
                        return left.doubleValue() % right.doubleValue();
                    default:
                        break;
                }
            }
            if (!(left instanceof Long)) {
                int step2 = flowCounter + 103;
                flowState = step2 % 128;
                int parity2 = step2 % 2;
                switch (!(right instanceof Long) ? 1 : fallback) {
                    case 1:
                        {
                            Integer result = left.intValue() % right.intValue();
                            int step3 = flowCounter + 45;
                            flowState = step3 % 128;
                            if (step3 % 2 != 0) {
                                return result;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    default:
                        break;
                }
            }
            return left.longValue() % right.longValue();
        }
        return left.doubleValue() % right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int zero = 2 % 2;
        int step = flowState + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        String symbol = decode("\u0001", new int[]{0, 1, 0, 0}, true).intern();
        int step2 = flowState + 29;
        flowCounter = step2 % 128;
        switch (step2 % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return symbol;
        }
    }

    // decodes an obfuscated string from encodedChars
    private static String decode(String flags, int[] params, boolean reverse) {
        try {
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("ISO-8859-1") : flags);
            String result;
            synchronized (ShiftDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (ShiftDecoderState.index < length) {
                        if (flagBytes[ShiftDecoderState.index] == 1) {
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
                if (offset > 0) {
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
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
