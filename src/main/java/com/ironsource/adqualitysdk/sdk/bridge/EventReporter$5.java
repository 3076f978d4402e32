package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class EventReporter$5 extends BaseTask {
    private static int opCounter;
    private static int opIndex;
    private static long workWithKey;
    private static int keySeed;
    private static char keyChar;
    private EventReporter this$0;

    static {
        EventReporter$5.opCounter = 0;
        EventReporter$5.opIndex = 1;
        EventReporter$5.workWithKey = 0L;
        EventReporter$5.keySeed = -521820102;
        EventReporter$5.keyChar = '\0';
    }
    private String type;
    private JSONObject extras;
    private boolean shouldUseCoreTime;
    private JSONObject obj;
    final EventReporter.EventListener val$listener;

    EventReporter$5(final EventReporter this$0, final String $type, final JSONObject $obj, final JSONObject $extras, final boolean $shouldUseCoreTime, final EventReporter.EventListener $listener) {
        super();
        this.this$0 = this$0;
        this.type = $type;
        this.obj = $obj;
        this.extras = $extras;
        this.shouldUseCoreTime = $shouldUseCoreTime;
        this.val$listener = $listener;
    }

    @Override
    public final void execute() throws Exception {
        String field = this.type;
        long uptimeMillis = SystemClock.uptimeMillis();
        if (field.equals(decodeField("\u0000\u0000\u0000\u0000", "", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 384060378, (char)(18650 - Color.alpha(0)), "").intern())) {
            int next = EventReporter$5.opCounter + 61;
            EventReporter$5.opIndex = next % 128;
            EventReporter.access$16500(this.this$0);
            if (next % 2 == 0) {
                throw null;
            }
        }
        final int sequenceId = EventReporter.access$14500(this.this$0);
        EventReporter.access$17700(this.this$0);
        final JSONObject copy = JsonArrays.copy(this.obj);
        copy.put(decodeField("\u0000\u0000\u0000\u0000", "", View.resolveSize(0, 0), (char)(63903 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern(), this.type);
        copy.put(decodeField("\u0000\u0000\u0000\u0000", "", TextUtils.getOffsetBefore("", 0), (char)(49907 - Color.argb(0, 0, 0, 0)), "").intern(), sequenceId);
        String typeValue = decodeField("\u0000\u0000\u0000\u0000", "", 1151810509 - TextUtils.getOffsetBefore("", 0), (char)View.MeasureSpec.getMode(0), "").intern();
        if (this.extras != null) {
            int next = EventReporter$5.opCounter + 123;
            EventReporter$5.opIndex = next % 128;
            if (next % 2 != 0) {
                typeValue = this.extras.optString(EventKeys.valueKey);
                copy.put(EventKeys.extraKey, this.extras.optString(EventKeys.extraKey, null));
            } else {
                this.extras.optString(EventKeys.valueKey);
                copy.put(EventKeys.extraKey, this.extras.optString(EventKeys.extraKey, null));
                throw null;
            }
        }
        if (TextUtils.isEmpty(typeValue)) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            typeValue = decodeField("\u0000\u0000\u0000\u0000", "", packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, (char)(32161 - TextUtils.indexOf("", '0', 0, 0)), "").intern();
        }
        else {
            int next = EventReporter$5.opCounter + 35;
            EventReporter$5.opIndex = next % 128;
        }
        copy.put(EventKeys.typeKey, typeValue);
        if (!copy.has(EventKeys.altTypeKey)) {
            int next = EventReporter$5.opCounter + 29;
            EventReporter$5.opIndex = next % 128;
            copy.put(EventKeys.altTypeKey, typeValue);
        }
        JSONObject event = this.this$0.addTimingFields(copy, this.shouldUseCoreTime, true, this.type.equals(decodeField("\u0000\u0000\u0000\u0000", "", -797240316 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char)TextUtils.indexOf("", "", 0, 0), "").intern()));
        TaskRunner.runOnUiThread(new EventReporter$5$2(this, event));
    }

    // Decodes an obfuscated string constant with a rolling multiply-carry key
    private static String decodeField(String carrySeed, final String stateSeed, final int carryOffset, final char stateKey, final String encoded) {
        char[] encodedChars = (encoded == null) ? null : encoded.toCharArray();
        char[] stateChars = (stateSeed == null) ? null : stateSeed.toCharArray();
        char[] carryChars = (carrySeed == null) ? null : carrySeed.toCharArray();
        String decoded;
        synchronized (CipherState2.lock) {
            final char[] state = (char[])stateChars.clone();
            final char[] carry = (char[])carryChars.clone();
            state[0] = (char)(stateKey ^ state[0]);
            carry[2] += (char)carryOffset;
            int length = encodedChars.length;
            final char[] array = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int two = (CipherState2.index + 2) % 4;
                int three = (CipherState2.index + 3) % 4;
                CipherState2.temp = (char)((state[CipherState2.index % 4] * 32718 + carry[two]) % 65535);
                carry[three] = (char)((state[three] * 32718 + carry[two]) / 65535);
                state[three] = CipherState2.temp;
                int position = CipherState2.index;
                char current = encodedChars[CipherState2.index];
                array[position] = (char)(int)(state[three] ^ current ^ EventReporter$5.workWithKey ^ EventReporter$5.keySeed ^ EventReporter$5.keyChar);
                CipherState2.index++;
            }
            decoded = new String(array);
        }
        return decoded;
    }

}
