/*
 * Reports a manager that cannot be resolved, at most once per session id. If the sender's failures
 * map lacks the session, it posts a registry clear to the UI thread and writes a false value into
 * the manager's report. It then stores that report and the registry's current value under the
 * session id, tells the listener that init failed, and logs the registry value. The failures entry
 * written partway through is what makes later runs for the same session skip the whole body.
 * decode rebuilds the key and message text from the static table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class FailureNotifyTask extends BaseTask
{
    private static int flowSeed = 0;
    private static int flowState = 1;
    /**
     * useBytes is tested before useChars, so with both true decode always takes the byte path.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * shift is subtracted from every table char that decode looks up.
     */
    private static int shift = 295;
    private static char[] table = {};

    FailureNotifyTask(final ResultTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
        throws UnsupportedEncodingException
    {
        int zero = 2 % 2;
        // This guard stops repeats: once a run has stored this session id in failures, any later
        // run finds the key and exits.
        if (!owner.sender.failures.containsKey(owner.manager.getSessionId()))
        {
            // The clear is only posted here, so it may take effect after the rest of this method
            // has run.
            TaskRunner.runOnUiThread(new ClearEntryTask(owner.sender.registry, owner.manager.getSessionId(), ServiceEntry.Failure.CLEAR));
            final JSONObject report = owner.sender.reportOf(owner.manager);
            int one = 1;
            // A JSONException from put is swallowed, so the report is still stored in reports,
            // just without the flag.
            try
            {
                // getPackedPositionGroup(0L) is 0, so the offset here is 127. The other decode
                // calls in this method also pass 127, because each platform call there returns 0
                // for a zero input.
                report.put(decode(127 - ExpandableListView.getPackedPositionGroup(0L), null, null,
                        "").intern(), false);
                int putStep = flowState + 75;
                flowSeed = putStep % 128;
                switch (putStep % 2 != 0 ? 0 : 1) {
                    default:
                        break;
                }
            }
            catch (JSONException jsonexception) { }
            owner.sender.reports.put(owner.manager.getSessionId(), report);
            // The value read from the registry serves twice: it is recorded in failures, which
            // marks the session as handled, and it is used as the log message below.
            final String entryState = owner.sender.registry.getValue(owner.manager.getSessionId());
            owner.sender.failures.put(owner.manager.getSessionId(), entryState);
            // The failure text joins the user id, the secret and the resolveKey result, with
            // decoded separators between them.
            owner.sender.getListener()
                    .adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
                    new StringBuilder().append(owner.manager.getUserId())
                    .append(decode(View.MeasureSpec.getMode(0) + 127, null, null,
                    "").intern())
                    .append(owner.manager.getSecret())
                    .append(decode(127 - Color.alpha(0), null, null,
                    "").intern())
                    .append(owner.manager.resolveKey())
                    .append(decode(127 - KeyEvent.normalizeMetaState(0), null, null,
                    "").intern()).toString());
            // PointF.length(0, 0) is 0, so the sign expression yields 0 and the offset stays 127.
            float length = PointF.length(0.0F, 0.0F);
            // The failure is logged with no throwable and all three flags set to true.
            ErrorReporter.logWithFlags(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, null,
                    "").intern(), entryState, null, true, true, true);
            int endStep = flowSeed + 29;
            flowState = endStep % 128;
            switch (endStep % 2 != 0 ? 0 : one) {
                default:
                    break;
            }
        }
    }

    // Decodes an obfuscated string by reverse lookup in the static table.
    private static String decode(int offset, int[] codes, String chars, String bytes) throws UnsupportedEncodingException
    {
        byte[] byteValues = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
        char[] charValues = (char[]) (chars != null ? chars.toCharArray() : chars);
        String result;
        // The lock guards TableCipherState's shared position and length fields, which every call
        // overwrites while it runs.
        synchronized (TableCipherState.lock) {
            char[] source = table;
            int delta = shift;
            if (useBytes) {
                // The input is read back to front. Output position p takes the input value at
                // length-1-p, so for a three-element input out[0] uses the last element. The table
                // char at that value plus offset, minus shift, becomes the output char.
                char[] out = new char[TableCipherState.length = byteValues.length];
                TableCipherState.position = 0;
                while (TableCipherState.position < TableCipherState.length) {
                    out[TableCipherState.position] = (char) (source[byteValues[TableCipherState.length - 1 - TableCipherState.position] + offset] - delta);
                    TableCipherState.position++;
                }
                return new String(out);
            }
            // This path is reached only when useBytes is false. It subtracts offset from each
            // input char rather than adding it.
            if (useChars) {
                char[] out = new char[TableCipherState.length = charValues.length];
                TableCipherState.position = 0;
                while (TableCipherState.position < TableCipherState.length) {
                    out[TableCipherState.position] = (char) (source[charValues[TableCipherState.length - 1 - TableCipherState.position] - offset] - delta);
                    TableCipherState.position++;
                }
                return new String(out);
            }
            // The codes array is read only when both flags are false.
            char[] out = new char[TableCipherState.length = codes.length];
            TableCipherState.position = 0;
            while (TableCipherState.position < TableCipherState.length) {
                out[TableCipherState.position] = (char) (source[codes[TableCipherState.length - 1 - TableCipherState.position] - offset] - delta);
                TableCipherState.position++;
            }
            result = new String(out);
        }
        return result;
    }

    private ResultTask owner;
}
