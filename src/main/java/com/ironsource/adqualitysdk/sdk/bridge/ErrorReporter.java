package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

import java.util.List;

import org.json.JSONObject;

/**
 * Expected args:
 * {@code [0] String message, [1] Throwable error, [2] (optional) JSONObject extra or Boolean includeStack,
 * [3] (optional) Boolean includeStack}.
 */
public final class ErrorReporter extends BaseCommandHandler {

    public static Object reportError(final Environment environment, final List<Object> args) {
        String logMessage = getArg(args, 0, String.class);
        String internalTag = new StringBuilder().append(environment.getName()).append(decodeLiteral("", KeyEvent.getDeadChar(0, 0) + 3137).intern()).append(Integer.toHexString(logMessage.hashCode())).toString();
        Throwable error = getArg(args, 1, Throwable.class);

        if (args.size() > 2) {
            JSONObject logJson = null;
            boolean includeStack = false;
            if (hasArg(args, 2, JSONObject.class)) {
                logJson = getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && hasArg(args, 3, Boolean.class)) {
                    includeStack = getArg(args, 3, Boolean.class);
                }
            } else if (hasArg(args, 2, Boolean.class)) {
                includeStack = getArg(args, 2, Boolean.class);
            }
            ErrorLogger.logWithJson(environment.getName(), logMessage, internalTag, error, logJson, includeStack);
        } else {
            ErrorLogger.logWithJson(environment.getName(), logMessage, internalTag, error, null, false);
        }
        return null;
    }

    private static String decodeLiteral(String encrypted, int key) {
        char[] buf = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        synchronized (XorKeyState.lock) {
            XorKeyState.key = key;
            final char[] chars = new char[buf.length];
            XorKeyState.index = (int) 0;
            while (XorKeyState.index < buf.length) {
                chars[XorKeyState.index] = (char) (buf[XorKeyState.index] ^ (long) (XorKeyState.index * XorKeyState.key) ^ xorKey);
                XorKeyState.index = (int) XorKeyState.index + 1;
            }
            return new String(chars);
        }
    }

    private static long xorKey = 4918786713834926647L;
}
