/*
 * Implements indexing in an expression tree: the left child yields the key, the right child yields
 * the container, and resolve looks the key up according to the container's runtime type. JSON
 * objects and maps use the key's value directly, while JSON arrays, lists and object arrays take
 * the key as a number truncated to int. An unsupported container, or an exception during lookup,
 * is logged against the environment's name and yields a Value wrapping null. Log text comes from a
 * private decoder that runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexExpression extends BinaryOperation {
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    private static long decodeKey = 0L;
    private static int stateMask = 0;
    private static char decodeMask = '\u5c69';

    public IndexExpression(Node leftChild, Node rightChild, ExpressionContext context) {
        super(leftChild, rightChild, context);
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        int i = 2 % 2;
        int i1 = stateCounter + 57;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // The key is evaluated before the container and outside the try block, so a failure while
        // computing it propagates to the caller instead of being logged.
        Value key = getLeft().evaluate(request, environment);
        Value result;
        found: {
            try {
                Object value = getRight().evaluate(request, environment).getValue();
                if (value instanceof JSONObject) {
                    // The key must be a String here; any other type fails the cast and is caught
                    // below. JSONObject.opt returns null for a missing name, so an absent field
                    // yields a null Value.
                    return new Value(((JSONObject) value).opt((String) key.getValue()));
                }
                if (value instanceof JSONArray) {
                    // JSONArray.opt returns null for an out-of-range index. List.get and array
                    // access below throw instead, which ends in the logged catch path.
                    return new Value(((JSONArray) value).opt(key.asNumber().intValue()));
                }
                if (value instanceof Map) {
                    // A Map hit leaves the labeled block to reach the shared return at the end; a
                    // missing key also gives a null Value.
                    result = new Value(((Map) value).get(key.getValue()));
                    break found;
                }
                if (value instanceof List) {
                    return new Value(((List) value).get(key.asNumber().intValue()));
                }
                // A null container throws NullPointerException at getClass, which the catch turns
                // into a logged error and a null result. Primitive arrays pass isArray but fail
                // the Object[] cast and end up in the same place.
                if (value.getClass().isArray()) {
                    return new Value(((Object[]) value)[key.asNumber().intValue()]);
                }
                // Reached for unsupported container types. The message combines this node, its
                // symbol and the offending value, and execution then falls to the null result.
                AdLog.logError(environment.getName(),
                        new StringBuilder()
                        .append(decodeString("\0\0\0\0", "", View.MeasureSpec.getMode(0),
                        (char) (TextUtils.indexOf("", '0') + 45521),
                        "")
                        .intern()).append(this).append(getSymbol())
                        .append(decodeString("\0\0\0\0", "", Color.alpha(0) - 1673879131,
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 111),
                        "")
                        .intern()).append(value).toString(), null);
            } catch (Exception e) {
                // Logs bad casts, out-of-range indexes and similar failures with the node and its
                // symbol, passing the exception along as the cause.
                AdLog.logError(environment.getName(),
                        new StringBuilder()
                        .append(decodeString("\0\0\0\0", "", ImageFormat.getBitsPerPixel(0) + 1,
                        (char) (45520 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        "")
                        .intern()).append(this).append(getSymbol()).toString(), e);
            }
            return new Value(null);
        }
        int i3 = stateCounter + 119;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String str, String str2, int i, char c, String str3) {
        char[] charArray = (char[]) (str3 != null ? str3.toCharArray() : str3);
        char[] charArray2 = (char[]) (str2 != null ? str2.toCharArray() : str2);
        char[] charArray3 = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (CryptoLock.lock) {
            char[] cArr = (char[]) charArray2.clone();
            char[] cArr2 = (char[]) charArray3.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            // The int argument is added to the third slot of one seed copy and the char argument
            // is xored into the first slot of the other, so both seed arrays need at least four
            // chars.
            cArr2[2] += (char) i;
            int length = charArray.length;
            char[] cArr3 = new char[length];
            CryptoLock.counter = 0;
            // Each output char mixes one input char with a rolling four-slot state, updated every
            // step with a multiply-and-carry formula, and with the static masks.
            while (CryptoLock.counter < length) {
                int i1 = (CryptoLock.counter + 2) % 4;
                int i2 = (CryptoLock.counter + 3) % 4;
                CryptoLock.carry = (char) ((cArr[CryptoLock.counter % 4] * 32718 + cArr2[i1]) % 65535);
                cArr2[i2] = (char) ((cArr[i2] * 32718 + cArr2[i1]) / 65535);
                cArr[i2] = CryptoLock.carry;
                int i3 = CryptoLock.counter;
                char c1 = charArray[CryptoLock.counter];
                cArr3[i3] = (char) (int) (cArr[i2] ^ c1 ^ decodeKey ^ stateMask ^ decodeMask);
                CryptoLock.counter++;
            }
            result = new String(cArr3);
        }
        return result;
    }
}
