/*
 * Represents an object literal as a map from normalized key to child node. Resolving evaluates
 * every child against the same scope and environment and collects the results into a new
 * JSONObject. Equality and hashing both come from the children map, so two nodes match when their
 * maps hold equal keys with equal child nodes. toString builds text from pieces produced by
 * decodeString around each key and each child's text. decodeString holds the CipherState2 lock
 * while it uses that class's shared fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectNode extends Node {
    // Counters driving the opaque branches below.
    private static int stateA = 0;
    private static int stateB = 1;
    // Key material for decodeString.
    private static long keySeed = -6425700070299013068L;
    /**
     * Together with keySeed, these are XORed into every output char of decodeString; the cast to
     * char keeps only the low 16 bits of that long result.
     */
    private static int keyOffset = 0;
    private static char keyChar = '\0';
    /**
     * Owned copy of the constructor's map; the child Node objects themselves are shared, not
     * copied.
     */
    private Map<String, Node> children;

    public ObjectNode(Map<String, Node> arguments, ExpressionContext expressionContext) {
        super(expressionContext);
        // A new HashMap means later changes to the caller's map do not reach this node. If two raw
        // keys normalize to the same key, the one iterated later replaces the earlier entry.
        this.children = new HashMap<>();
        for (String key : arguments.keySet()) {
            this.children.put(Keys.normalize(key), arguments.get(key));
        }
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        int zero = 2 % 2;
        // Built fresh on each call, so every resolve returns its own object, unaffected by earlier
        // results.
        JSONObject jSONObject = new JSONObject();
        // HashMap key order is unspecified, so the order of the JSON keys is too.
        Iterator<String> it = this.children.keySet().iterator();
        int step = stateB + 25;
        stateA = step % 128;
        if (step % 2 != 0) {
            int one = 5 / 5;
        }
        while (it.hasNext()) {
            int loopStep = stateB + 13;
            stateA = loopStep % 128;
            int loopParity = loopStep % 2;
            String next = it.next();
            // Each child is evaluated with the same request and environment as this node; children
            // have no access to each other's results.
            Value evaluate = this.children.get(next).evaluate(request, environment);
            try {
                // A JSONException on one key is logged and the loop continues, so the other keys
                // are still added. With org.json, putting a null value removes the key instead of
                // storing it.
                jSONObject.put(next, evaluate.getValue());
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder();
                // The error message is a decoded prefix followed by describeSource(), logged under
                // the environment's name.
                sb.append(decodeString("", "", TextUtils.lastIndexOf("", '0', 0, 0) + 670474652, (char) View.combineMeasuredStates(0, 0), "").intern());
                sb.append(describeSource());
                AdLog.logError(environment.getName(), sb.toString(), e);
            }
        }
        return new Value(jSONObject);
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", "", (ViewConfiguration.getJumpTapTimeout() >> 16) - 1805476343, (char) (TextUtils.getOffsetAfter("", 0) + 49548), "").intern());
        // The flag adds the separator before every entry except the first, so n entries get n-1
        // separators.
        boolean first = true;
        for (String next : this.children.keySet()) {
            if (!first) {
                int step = stateA + 63;
                stateB = step % 128;
                int offset;
                int mask;
                if (step % 2 == 0) {
                    offset = 107 >> AndroidCharacter.getMirror('z');
                    mask = 26682 % Gravity.getAbsoluteGravity(0, 1);
                } else {
                    offset = 48 - AndroidCharacter.getMirror('0');
                    mask = 20110 - Gravity.getAbsoluteGravity(0, 0);
                }
                sb.append(decodeString("", "", offset, (char) mask, "").intern());
            }
            sb.append(decodeString("", "", 2127609633 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (7745 - View.MeasureSpec.getMode(0)), "").intern());
            sb.append(next);
            sb.append(decodeString("", "", ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (62080 - (ViewConfiguration.getScrollBarSize() >> 8)), "").intern());
            // Relies on the child's own toString, so nested nodes render recursively.
            sb.append(this.children.get(next));
            first = false;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Appends the closing piece after the loop, so an empty map still yields the opening and
        // closing pieces.
        String text = sb.append(decodeString("", "", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1775150250, (char) (23874 - View.getDefaultSize(0, 0)), "").intern()).toString();
        int exitStep = stateA + 53;
        stateB = exitStep % 128;
        int exitParity = exitStep % 2;
        return text;
    }

    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        int step = stateA + 71;
        stateB = step % 128;
        if (step % 2 == 0) {
            int failure = 75 / 0;
        }
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int classStep = stateA + 77;
            stateB = classStep % 128;
            int classParity = classStep % 2;
            if (getClass() == obj.getClass()) {
                ObjectNode objectNode = (ObjectNode) obj;
                if (this.children == null) {
                    if (objectNode.children != null) {
                        return false;
                    }
                    int exitStep = stateA + 79;
                    stateB = exitStep % 128;
                    return exitStep % 2 != 0;
                }
                // Map.equals compares key sets and calls Node.equals on each pair of children.
                // This matches hashCode, which also derives from the map.
                return this.children.equals(objectNode.children);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = stateB + 61;
        stateA = step % 128;
        int parity = step % 2;
        // A null map hashes to 0, matching equals, which treats two null maps as equal.
        if (this.children == null) {
            return 0;
        }
        int exitStep = stateA + 51;
        stateB = exitStep % 128;
        return this.children.hashCode();
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String stateText, String keyText, int offset, char mask, String encodedText) {
        char[] encoded = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        // The loop index and temp live in CipherState2's shared static fields, so the lock keeps
        // concurrent calls from interleaving.
        synchronized (CipherState2.lockObject) {
            // Clones keep the per-call mask and offset changes from touching the arrays parsed
            // from the arguments.
            char[] keys = (char[]) keyChars.clone();
            char[] states = (char[]) stateChars.clone();
            keys[0] = (char) (keys[0] ^ mask);
            states[2] = (char) (states[2] + offset);
            int length = encoded.length;
            char[] decoded = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                // Each step reads a key at index % 4 and the state two slots ahead, then writes
                // both arrays one slot behind. For example, index 0 reads keys[0] and states[2]
                // and writes keys[3] and states[3]. Index 1 reads keys[1] and states[3] and writes
                // keys[0] and states[0].
                int current = (CipherState2.index + 2) % 4;
                int next = (CipherState2.index + 3) % 4;
                CipherState2.temp = (char) (((keys[CipherState2.index % 4] * 32718) + states[current]) % 65535);
                states[next] = (char) (((keys[next] * 32718) + states[current]) / 65535);
                keys[next] = CipherState2.temp;
                // The output char is the newly written key XORed with the input char and the three
                // static key fields.
                decoded[CipherState2.index] = (char) (keys[next] ^ encoded[CipherState2.index] ^ keySeed ^ keyOffset ^ keyChar);
                CipherState2.index++;
            }
            return new String(decoded);
        }
    }
}
