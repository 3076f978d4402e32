/*
 * Fills placeholders in the primary template of a shared session and runs the resulting script in
 * a WebView. setSession must be called before inject, because buildScript reads the static session
 * and, through AppState, the current session's key. Each placeholder pattern comes from
 * decodeScriptText. Each replacement value goes through Matcher.quoteReplacement, so dollar signs
 * and backslashes are inserted literally. Exceptions raised while building or evaluating are
 * logged and not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.regex.Matcher;

/**
 * Builds and injects the JS script so it is executed by the WebView.
 */
public final class ScriptInjector {

    private final String script;
    private final boolean stripComments;
    /**
     * Shared by every instance and set only through setSession, so all injectors build from the
     * same templates.
     */
    private static Session session;
    private static long scriptKey = -2374568078996540247L;

    public ScriptInjector(String script, boolean stripComments) {
        this.script = script;
        this.stripComments = stripComments;
    }

    /**
     * Any exception is caught and logged with its localized message appended, including the
     * exception raised when no session has been set yet.
     */
    public final void inject(WebView webView) {
        try {
            WebViewUtils.evaluateScript(webView, this.buildScript());
        } catch (Exception e) {
            String errorMessage = decodeScriptText("", (ViewConfiguration.getTouchSlop() >> 8) + 38791).intern() + e.getLocalizedMessage();
            Logger.logErrorDefault(decodeScriptText("", 5623 - KeyEvent.keyCodeFromString("")).intern(), errorMessage);
        }
    }

    public static void setSession(Session session) {
        // The session is stored here and in AppState, so the key read by currentSessionKey belongs
        // to the same session that supplies the templates.
        ScriptInjector.session = session;
        AppState.getInstance().setCurrentSession(session);
    }

    private String buildScript() {
        String result = session.getPrimary()
                .replaceAll(decodeScriptText("", TextUtils.indexOf("", '0', 0, 0) + 19890).intern(),
                        Matcher.quoteReplacement(currentSessionKey()))
                .replaceAll(decodeScriptText("", 34157 - ExpandableListView.getPackedPositionType(0L)).intern(),
                        Matcher.quoteReplacement(session.getSecondary()));

        // The flag chooses between two steps: remove every match of one pattern, or fill a
        // slightly different pattern with the tertiary value.
        if (!stripComments) {
            result = result.replaceAll(decodeScriptText("", 23719 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), "");
        } else {
            result = result.replaceAll(decodeScriptText("", 23720 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern(),
                    Matcher.quoteReplacement(session.getTertiary()));
        }

        // The caller's script is substituted last, so the earlier replacements never scan or alter
        // its text.
        result = result.replaceAll(decodeScriptText("", 56928 - TextUtils.lastIndexOf("", '0')).intern(),
                Matcher.quoteReplacement(script));

        return result;
    }

    private static String currentSessionKey() {
        return AppState.getInstance().getCurrentSession().getQuaternary();
    }

    // Decoder helpers
    private static String decodeScriptText(String text, int offset) {
        char[] chars = text != null ? text.toCharArray() : null;
        // Holds the shared lock because the key and index are static fields of XorKeyState. Each
        // output char is the input char XORed with index times key and with scriptKey, truncated
        // to 16 bits. An empty input gives an empty result.
        synchronized (XorKeyState.lock) {
            XorKeyState.key = offset;
            char[] buffer = new char[chars.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < buffer.length) {
                char c = chars[XorKeyState.index];
                int keyPart = (int) (c ^ (XorKeyState.index * XorKeyState.key) ^ scriptKey);
                buffer[XorKeyState.index] = (char) keyPart;
                XorKeyState.index++;
            }
            return new String(buffer);
        }
    }

}
