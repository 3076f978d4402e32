/*
 * Exposes command handlers that bridge callers invoke with an Environment, a positional argument
 * list, or both. Each handler reads its arguments with getArg or getArgList and forwards to an
 * environment accessor, to a singleton (AppState, ActivityTracker, SessionStatsProvider,
 * LogSettings), or to a freshly built object. dispatchEvent, registerListener, sendMessage and
 * logWarning act for their side effect and return null; the other handlers return the value they
 * fetch. decodeLiteral builds logWarning's log tag and is serialized on a shared lock because its
 * loop position lives in the static TeaKeyState.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

/**
 * Command handlers the bridge uses to reach the SDK's internal components.
 */
public final class BridgeHandlers extends BaseCommandHandler {
    // TEA key words used by decodeLiteral
    private static char key2 = '\u0c2a';
    /**
     * The four key chars are mixed into every decryption round of decodeLiteral: key2 and key3
     * adjust the second char of each pair, key0 and key1 the first, so changing any of them
     * changes every decoded literal.
     */
    private static char key1 = '\uc2a3';
    private static char key3 = '\uf9c0';
    private static char key0 = '\u7ea9';

    public static Object dispatchEvent(final Environment environment,
                                       final List<Object> args) {
        // Argument 0 is read as the event name and argument 1 as the JSONObject payload, both
        // passed on unchanged to the environment.
        environment.sendEvent(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        return null;
    }

    public final Object registerListener(final Environment environment,
                                         final List<Object> args,
                                         final Scope request) {
        // A missing callback makes this a no-op; otherwise the callback is wrapped with the
        // request Scope and the environment into a CallbackMessageHandler that the environment
        // registers.
        Callback callback = getArg(args, 0, Callback.class);
        if (callback != null) {
            environment.registerHandler(new CallbackMessageHandler(callback, request, environment));
        }
        return null;
    }

    public static Object getBridgeResult(final Environment environment) {
        return environment.getInfo();
    }

    public static Object getParamValue(final Environment environment) {
        return environment.getParamValue();
    }

    public static long getCurrentTime() {
        return StringDecryptor.getCurrentTimeMillis();
    }

    public static JSONObject getDeviceInfo() {
        // The stats are fetched once, so all four fields passed to buildStats come from the same
        // SessionStats object.
        SessionStats stats = currentStats();
        return JsonUtils.buildStats(stats.getSessionId(),
                stats.getSessionCount(),
                stats.getTimestamp(),
                stats.getDuration());
    }

    public static long getTimestamp() {
        return currentStats().getTimestamp();
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public static Registry createRegistry() {
        return new Registry();
    }

    public static TokenInfo createStore() {
        return new TokenInfo();
    }

    public static CommandBridge createMetrics() {
        return new CommandBridge();
    }

    public static JsonBuilder createSession() {
        return new JsonBuilder();
    }

    public static String getSdkToken(final Environment environment) {
        return environment.getInfo().getSecret();
    }

    public static String getClientId(final Environment environment) {
        return environment.getInfo().getApiKey();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static JSONObject getConfig() {
        return AppState.getInstance().getConfig();
    }

    public final Object sendMessage(final List<Object> args) {
        final String eventName = getArg(args, 0, String.class);
        final List<Object> params = getArgList(args, 1);
        // When LogSettings has no core yet, the message is dropped and null is returned, the same
        // result as a successful send.
        final SdkCore core = LogSettings.getInstance().getCore();
        if (core == null) return null;
        core.send(eventName, params);
        return null;
    }

    public static JSONObject getData(final Environment environment) {
        return environment.getData();
    }

    public static String getTag(final Environment environment) {
        return environment.getInfo().getDeviceId();
    }

    public static Object logWarning(final List<Object> args) {
        // The sign of the packed position for group 0 is mapped to -1, 0 or 1 and added to 12, so
        // decodeLiteral keeps 11, 12 or 13 decoded chars as the log tag; argument 0 is the logged
        // text.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Logger.logInfo(decodeLiteral("",
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12).intern(),
                getArg(args, 0, String.class));
        return null;
    }

    public static boolean isEnabled() {
        return AppState.getInstance().isEnabled();
    }

    public static String getAdTypeName(final List<Object> args) {
        // fromInt maps the integer argument to an ISAdQualityAdType constant, and its lowercased
        // name is returned.
        return ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class)).name().toLowerCase();
    }

    public static String getMessage(final Environment environment) {
        return environment.getInfo().getUserId();
    }

    public static String getLabel(final Environment environment) {
        return environment.getLabelProvider().getLabel();
    }

    public static boolean isTracking() {
        return AppState.getInstance().isTracking();
    }

    public static double getSampleRate() {
        return AppState.getInstance().getSampleRate();
    }

    private static SessionStats currentStats() {
        return SessionStatsProvider.getInstance().getCurrentStats();
    }

    // Decrypts a TEA-encoded literal and keeps the first `length` chars.
    private static String decodeLiteral(String encrypted, int length) {
        // Chars are decoded in pairs; each pair runs 16 rounds that undo the two mixing steps in
        // reverse order and step sum down each time, and only the first length decoded chars form
        // the result.
        char[] buf = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        String result;
        // The lock is needed because the loop position is the static TeaKeyState.index; two
        // concurrent decodes without it would overwrite each other's position.
        synchronized (TeaKeyState.lock) {
            char[] chars = new char[buf.length];
            TeaKeyState.index = 0;
            char[] block = new char[2];
            while (TeaKeyState.index < buf.length) {
                block[0] = buf[TeaKeyState.index];
                block[1] = buf[TeaKeyState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                chars[TeaKeyState.index] = block[0];
                chars[TeaKeyState.index + 1] = block[1];
                TeaKeyState.index += 2;
            }
            // length must not exceed the decoded array's length, or the String constructor throws.
            result = new String(chars, 0, length);
        }
        return result;
    }
}
