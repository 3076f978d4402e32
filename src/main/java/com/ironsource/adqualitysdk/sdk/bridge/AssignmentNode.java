/*
 * Runs an assignment in the scripts. resolve evaluates the value node, stores its plain value in
 * the scope under the key variable's name and returns the evaluated Value. equals and hashCode
 * compare the key and the value node, and toString joins the key, a separator from decodeString
 * and the value node. Each method also steps the static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class AssignmentNode extends Node {
    // Counters driving the opaque branches below.
    private static int stateA = 0;
    /**
     * Both counters are static, so every AssignmentNode shares and advances them; each update
     * takes its result mod 128, which keeps it in 0..127.
     */
    private static int stateB = 1;
    // Key material for decodeString.
    private static long keySeed = -1945118747662976676L;
    private static int keyOffset = 0;
    private static char keyChar = '\0';
    private Variable key;
    private Node valueNode;

    public AssignmentNode(Variable key, Node valueNode, ExpressionContext expressionContext) {
        super(expressionContext);
        this.key = key;
        this.valueNode = valueNode;
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        int zero = 2 % 2;
        int step = stateA + 111;
        // With stateA at 0, step is 111 and stateB becomes 111. exitStep is then 182, so stateA
        // becomes 54, and because 182 is even the default branch returns the value.
        stateB = step % 128;
        int parity = step % 2;
        // The value is evaluated before it is stored, so a value node that reads the same variable
        // still sees its old content.
        Value evaluate = this.valueNode.evaluate(request, environment);
        // The scope receives getValue(), the plain value, while the caller gets back the Value
        // wrapper itself.
        request.setVariable(this.key.getName(), evaluate.getValue());
        int exitStep = stateB + 71;
        stateA = exitStep % 128;
        switch (exitStep % 2 != 0 ? 58 : 26) {
            case 58:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return evaluate;
        }
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        // The separator between key and value is made by decodeString on each call; intern()
        // returns the shared canonical copy of that string.
        String text = new StringBuilder().append(this.key)
                .append(decodeString("", "", TextUtils.getOffsetBefore("", 0) - 921025214,
                        (char) (11118 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern())
                .append(this.valueNode).toString();
        int step = stateA + 71;
        stateB = step % 128;
        switch (step % 2 == 0 ? 12 : 95) {
            case 12:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return text;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        int step = stateB + 99;
        stateA = step % 128;
        if (step % 2 != 0) {
            int failure = 59 / 0;
        }
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int classStep = stateB + 119;
            stateA = classStep % 128;
            int classParity = classStep % 2;
            // Exact classes are compared, so only another AssignmentNode can be equal; the keys
            // must both be null or equal, and then the value nodes must match in the same way.
            if (getClass() == obj.getClass()) {
                AssignmentNode other = (AssignmentNode) obj;
                if (this.key != null) {
                    if (!this.key.equals(other.key)) {
                        return false;
                    }
                } else if (other.key != null) {
                    return false;
                }
                if (this.valueNode != null) {
                    return this.valueNode.equals(other.valueNode);
                }
                if (other.valueNode == null) {
                    int exitStep = stateA + 65;
                    stateB = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = stateB + 115;
        stateA = step % 128;
        int parity = step % 2;
        int keyHash;
        if (this.key != null) {
            keyHash = this.key.hashCode();
        } else {
            int nullStep = stateA + 83;
            stateB = nullStep % 128;
            keyHash = 0;
        }
        // Matches equals: the result is 31 times the key's hash plus the value node's hash, with a
        // null member counting as 0. For example, a key hash of 2 and a value hash of 5 give 67.
        int result = keyHash * 31;
        int valueHash = 0;
        if (this.valueNode != null) {
            int valueStep = stateB + 33;
            stateA = valueStep % 128;
            int valueParity = valueStep % 2;
            valueHash = this.valueNode.hashCode();
            int exitStep = stateB + 95;
            stateA = exitStep % 128;
        }
        return result + valueHash;
    }

    public final Variable getKey() {
        int zero = 2 % 2;
        int step = stateB + 15;
        stateA = step % 128;
        if (step % 2 != 0) {
            try {
                super.hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        Variable tag = this.key;
        int exitStep = stateA + 91;
        stateB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return tag;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String stateText, String keyText, int offset, char mask, String encodedText) {
        char[] encoded = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        // The lock is needed because the loop keeps its position and intermediate char in
        // CipherState2's static index and temp fields, which every caller shares.
        synchronized (CipherState2.lockObject) {
            // keyText and stateText need at least four chars, since the loop reads indices 0 to 3
            // of both; a null one throws at clone.
            char[] keys = (char[]) keyChars.clone();
            char[] states = (char[]) stateChars.clone();
            keys[0] = (char) (keys[0] ^ mask);
            states[2] = (char) (states[2] + offset);
            int length = encoded.length;
            char[] decoded = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int current = (CipherState2.index + 2) % 4;
                int next = (CipherState2.index + 3) % 4;
                // Each step multiplies a key char by 32718, adds a state char and reduces the sum
                // mod 65535, carrying the quotient into the next state slot. The new key char is
                // then XORed with the input char and the three static key fields to give the
                // output char.
                CipherState2.temp = (char) (((keys[CipherState2.index % 4] * 32718) + states[current]) % 65535);
                states[next] = (char) (((keys[next] * 32718) + states[current]) / 65535);
                keys[next] = CipherState2.temp;
                decoded[CipherState2.index] = (char) (keys[next] ^ encoded[CipherState2.index] ^ keySeed ^ keyOffset ^ keyChar);
                CipherState2.index++;
            }
            return new String(decoded);
        }
    }
}
