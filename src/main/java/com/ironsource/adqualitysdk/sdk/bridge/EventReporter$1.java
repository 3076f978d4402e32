package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventReporter$1 extends BaseTask {
    private static int opCounter;
    private static int opIndex;
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    private static int charOffset;
    private static char[] encodedChars;
    private EventReporter this$0;
    private boolean notify;
    private JSONArray batch;
    final EventReporter.EventListener val$listener;

    static {
        EventReporter$1.opCounter = 0;
        EventReporter$1.opIndex = 1;
        EventReporter$1.decodeFromChars = true;
        EventReporter$1.decodeFromBytes = true;
        EventReporter$1.charOffset = 218;
        EventReporter$1.encodedChars = new char[]{};
    }

    EventReporter$1(final EventReporter this$0, final boolean $notify, final JSONArray $batch, final EventReporter.EventListener $listener) {
        super();
        this.this$0 = this$0;
        this.notify = $notify;
        this.batch = $batch;
        this.val$listener = $listener;
    }

    @Override
        public final void execute() throws Exception {
            int next = EventReporter$1.opCounter + 91;
            EventReporter$1.opIndex = next % 128;
            final JSONObject addTimingFields = this.this$0.addTimingFields(null, this.notify, false, false);
            try {
                addTimingFields.put(decodeArray((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null, "").intern(), this.batch);
                next = EventReporter$1.opIndex + 125;
                EventReporter$1.opCounter = next % 128;

            } catch (JSONException ex) {
                String tag = decodeArray(126 - MotionEvent.axisFromString(""), null, null, "").intern();
                float length = PointF.length(0.0f, 0.0f);
                Logger.logErrorUnchecked(tag, decodeArray(127 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), null, null, "").intern(), ex);
            }
            TaskRunner.runOnUiThread(new EventReporter$1$5(this, addTimingFields));
        }

        // Decodes an obfuscated string constant from encodedChars
        private static String decodeArray(int shift, int[] codes, String chars, String bytes) {
            try {
                byte[] byteCodes = (bytes == null) ? null : bytes.getBytes("");
                char[] charCodes = (chars == null) ? null : chars.toCharArray();
                String decoded;
                synchronized (StringLock2.lock) {
                    final char[] encodedChars = EventReporter$1.encodedChars;
                    final int offset = EventReporter$1.charOffset;
                    if (EventReporter$1.decodeFromBytes) {
                        final char[] result = new char[StringLock2.length = byteCodes.length];
                        StringLock2.index = 0;
                        while (StringLock2.index < StringLock2.length) {
                            result[StringLock2.index] = (char)(encodedChars[byteCodes[StringLock2.length - 1 - StringLock2.index] + shift] - offset);
                            ++StringLock2.index;
                        }
                        return new String(result);
                    }
                    if (EventReporter$1.decodeFromChars) {
                        final char[] result = new char[StringLock2.length = charCodes.length];
                        StringLock2.index = 0;
                        while (StringLock2.index < StringLock2.length) {
                            result[StringLock2.index] = (char)(encodedChars[charCodes[StringLock2.length - 1 - StringLock2.index] - shift] - offset);
                            ++StringLock2.index;
                        }
                        return new String(result);
                    }
                    final char[] result = new char[StringLock2.length = codes.length];
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        result[StringLock2.index] = (char)(encodedChars[codes[StringLock2.length - 1 - StringLock2.index] - shift] - offset);
                        ++StringLock2.index;
                    }
                    decoded = new String(result);
                }
                return decoded;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws
            T {
        throw (T)t;
    }
}
