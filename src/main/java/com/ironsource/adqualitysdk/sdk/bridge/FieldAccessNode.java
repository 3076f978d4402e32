package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class FieldAccessNode extends Node {
    // Counters driving the opaque branches below.
    private static int stateA = 0;
    private static int stateB = 1;
    // Key material for decodeString.
    private static char seed = '\u0001';
    private static char[] table = {'.'};
    private Node inner;
    private String fieldName;

    public FieldAccessNode(Node inner, String fieldName, ExpressionContext expressionContext) {
        super(expressionContext);
        this.inner = inner;
        this.fieldName = fieldName;
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        int zero = 2 % 2;
        int step = stateA + 101;
        stateB = step % 128;
        int parity = step % 2;
        Object value = this.inner.evaluate(request, environment).getValue();
        if (value instanceof Environment) {
            return new Value(((Environment) value).getProperty(this.fieldName));
        }
        Value result;
        try {
            result = new Value(value.getClass().getDeclaredField(this.fieldName).get(value));
        } catch (Exception e) {
            return new Value(null);
        }
        int exitStep = stateB + 87;
        stateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder sb = new StringBuilder();
        sb.append(this.inner.toString());
        sb.append(decodeString(-TextUtils.lastIndexOf("", '0'), "", (byte) (View.getDefaultSize(0, 0) + 119)).intern());
        sb.append(this.fieldName);
        String text = sb.toString();
        int step = stateA + 47;
        stateB = step % 128;
        if (step % 2 == 0) {
            int failure = 64 / 0;
        }
        return text;
    }

    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        if (this == obj) {
            int sameStep = stateB + 89;
            stateA = sameStep % 128;
            return sameStep % 2 == 0;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FieldAccessNode other = (FieldAccessNode) obj;
        if (this.inner != null) {
            int innerStep = stateA + 123;
            stateB = innerStep % 128;
            int innerParity = innerStep % 2;
            if (!this.inner.equals(other.inner)) {
                return false;
            }
        } else if (other.inner != null) {
            return false;
        }
        if (this.fieldName == null) {
            if (other.fieldName == null) {
                int exitStep = stateB + 9;
                stateA = exitStep % 128;
                int exitParity = exitStep % 2;
                return true;
            }
            return false;
        }
        return this.fieldName.equals(other.fieldName);
    }

    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int innerHash;
        if (this.inner == null) {
            int nullStep = stateA + 9;
            stateB = nullStep % 128;
            int nullParity = nullStep % 2;
            innerHash = 0;
        } else {
            innerHash = this.inner.hashCode();
        }
        int result = innerHash * 31;
        int nameHash = 0;
        if (this.fieldName != null) {
            int nameStep = stateA + 1;
            stateB = nameStep % 128;
            int nameParity = nameStep % 2;
            nameHash = this.fieldName.hashCode();
        }
        int hashCode = result + nameHash;
        int exitStep = stateB + 113;
        stateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return hashCode;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(int length, String encodedText, byte shift) {
        char[] encoded = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        synchronized (CipherState3.lock) {
            char[] alphabet = table;
            char width = seed;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - shift);
            }
            if (length > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < length) {
                    CipherState3.charA = encoded[CipherState3.index];
                    CipherState3.charB = encoded[CipherState3.index + 1];
                    if (CipherState3.charA == CipherState3.charB) {
                        decoded[CipherState3.index] = (char) (CipherState3.charA - shift);
                        decoded[CipherState3.index + 1] = (char) (CipherState3.charB - shift);
                    } else {
                        CipherState3.rowA = CipherState3.charA / width;
                        CipherState3.colA = CipherState3.charA % width;
                        CipherState3.rowB = CipherState3.charB / width;
                        CipherState3.colB = CipherState3.charB % width;
                        if (CipherState3.colA == CipherState3.colB) {
                            CipherState3.rowA = ((CipherState3.rowA + width) - 1) % width;
                            CipherState3.rowB = ((CipherState3.rowB + width) - 1) % width;
                            int firstIndex = (CipherState3.rowA * width) + CipherState3.colA;
                            int secondIndex = (CipherState3.rowB * width) + CipherState3.colB;
                            decoded[CipherState3.index] = alphabet[firstIndex];
                            decoded[CipherState3.index + 1] = alphabet[secondIndex];
                        } else if (CipherState3.rowA == CipherState3.rowB) {
                            CipherState3.colA = ((CipherState3.colA + width) - 1) % width;
                            CipherState3.colB = ((CipherState3.colB + width) - 1) % width;
                            int firstIndex = (CipherState3.rowA * width) + CipherState3.colA;
                            int secondIndex = (CipherState3.rowB * width) + CipherState3.colB;
                            decoded[CipherState3.index] = alphabet[firstIndex];
                            decoded[CipherState3.index + 1] = alphabet[secondIndex];
                        } else {
                            int firstIndex = (CipherState3.rowA * width) + CipherState3.colB;
                            int secondIndex = (CipherState3.rowB * width) + CipherState3.colA;
                            decoded[CipherState3.index] = alphabet[firstIndex];
                            decoded[CipherState3.index + 1] = alphabet[secondIndex];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            return new String(decoded);
        }
    }
}
