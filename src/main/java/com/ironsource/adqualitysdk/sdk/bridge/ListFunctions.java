/*
 * Lets scripts run a callback over each element of a list, either collecting the return values
 * (map, and forEach, which discards them) or keeping the elements the callback accepts (filter).
 * The call's argument list holds the items at index 0 and the callback at index 1. An Environment
 * may follow at index 2, and any further values are passed to the callback after the current item.
 * If the callback fails, the error is logged under the environment's name and the method returns
 * null. A private decode helper builds the log message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends BaseCommandHandler {
    /**
     * These three static values are XORed into every output char of decode, together with the
     * rolling key.
     */
    private static long xorKey = 0L;

    private static int xorMask = 0;

    private static char xorChar = '\ue211';

    /**
     * Returns a new list holding each callback result's value, in item order.
     */
    public final Object map(Environment environment, List<Object> list) {
        // This read happens before the try, so a failure while fetching the items list is not
        // caught and logged here.
        List items = getArg(list, 0, List.class);
        try {
            Callback callback = getArg(list, 1, Callback.class);
            List<Object> callbackArgs = new ArrayList<>();
            Environment callbackEnvironment = environment;
            // With [items, cb, env, x], env is used and the callback receives [item, x]. With
            // [items, cb, x], where x is not an Environment, the caller's environment is used with
            // [item, x]. With [items, cb, env] alone, the extra list stays empty.
            if (list.size() > 2) {
                if (hasArg(list, 2, Environment.class)) {
                    callbackEnvironment = getArg(list, 2, Environment.class);
                    if (list.size() > 3) {
                        callbackArgs = getArgList(list, 3);
                    }
                } else {
                    callbackArgs = getArgList(list, 2);
                }
            }
            List results = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                // The current item is put at index 0 so it is always the callback's first
                // argument. It is removed afterwards so the same list can be reused for the next
                // item.
                callbackArgs.add(0, items.get(i));
                results.add(callback.invoke(callbackEnvironment.getScope(), callbackEnvironment, callbackArgs).getValue());
                callbackArgs.remove(0);
            }
            return results;
        } catch (Exception e) {
            // Any exception thrown while iterating or invoking ends the whole call, and results
            // gathered so far are dropped.
            AdLog.logError(environment.getName(),
                    decode("\0\0\0\0", "", 822834855 - TextUtils.getCapsMode("", 0, 0),
                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                    "")
                    .intern(), e);
            return null;
        }
    }

    /**
     * Same argument layout as map. Callbacks run purely for their side effects, and null is always
     * returned.
     */
    public final Object forEach(Environment environment, List<Object> list) {
        map(environment, list);
        return null;
    }

    /**
     * Keeps the original item, not the callback's result, whenever that result's asBoolean is
     * true. Order is preserved.
     */
    public final Object filter(Environment environment, List<Object> list) {
        List items = getArg(list, 0, List.class);
        try {
            Callback callback = getArg(list, 1, Callback.class);
            List<Object> callbackArgs = new ArrayList<>();
            Environment callbackEnvironment = environment;
            if (list.size() > 2) {
                if (hasArg(list, 2, Environment.class)) {
                    callbackEnvironment = getArg(list, 2, Environment.class);
                    if (list.size() > 3) {
                        callbackArgs = getArgList(list, 3);
                    }
                } else {
                    callbackArgs = getArgList(list, 2);
                }
            }
            List results = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                callbackArgs.add(0, items.get(i));
                if (callback.invoke(callbackEnvironment.getScope(), callbackEnvironment, callbackArgs).asBoolean()) {
                    results.add(items.get(i));
                }
                callbackArgs.remove(0);
            }
            return results;
        } catch (Exception e) {
            AdLog.logError(environment.getName(),
                    decode("\0\0\0\0", "", TextUtils.indexOf("", "", 0),
                    (char) (23569 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    "")
                    .intern(), e);
            return null;
        }
    }

    // Decrypts a string with a rolling four-char key state combined with the static xor values.
    private static String decode(String seedString, String keyString, int offset, char mask, String data) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] key = keyString != null ? keyString.toCharArray() : null;
        char[] seed = seedString != null ? seedString.toCharArray() : null;
        String result;
        // CipherState.index and CipherState.value are shared static fields, so the lock stops
        // concurrent calls from corrupting each other's position.
        synchronized (CipherState.lock) {
            char[] keyCopy = key.clone();
            char[] seedCopy = seed.clone();
            // Only the working copies are altered by the mask and offset, which seed the first
            // rounds of the keystream.
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            seedCopy[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // At index 0, i1 is 2 and i2 is 3. At index 1, i1 is 3 and i2 is 0. The four key
                // and seed slots are therefore updated in rotation.
                int i1 = (CipherState.index + 2) % 4;
                int i2 = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((keyCopy[CipherState.index % 4] * 32718 + seedCopy[i1]) % 65535);
                seedCopy[i2] = (char) ((keyCopy[i2] * 32718 + seedCopy[i1]) / 65535);
                keyCopy[i2] = CipherState.value;
                int i3 = CipherState.index;
                char c1 = input[CipherState.index];
                // Each output char is the input char XORed with the freshly updated key slot and
                // the three static values.
                output[i3] = (char) (int) (keyCopy[i2] ^ c1 ^ xorKey ^ xorMask ^ xorChar);
                CipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
