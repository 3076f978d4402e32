package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.MotionEvent;
import android.view.View;

public final class EventReporter extends EventBuilder {
    private static char[] encodedChars;
    private static long keyMask;
    private static char[] encodedKeys;
    // rolling counters that steer the branch traps below
    static int opCounter;
    static int opIndex;
    private int eventCount;
    int pendingCount;
    int sequenceId;
    private Handler handler;
    private String sessionId;

    static int readSequenceId(EventReporter reporter) {
        int next = opIndex + 39;
        opCounter = next % 128;
        int sequenceId = reporter.sequenceId;
        if (next % 2 != 0) {
            int trap = 29 / 0;
        }
        next = opIndex + 17;
        opCounter = next % 128;
        return sequenceId;
    }

    static int countPending(EventReporter reporter) {
        int next = opIndex + 51;
        opCounter = next % 128;
        int pending;
        int updated;
        if (next % 2 != 0) {
            pending = reporter.pendingCount;
            updated = pending >> 0;
        } else {
            pending = reporter.pendingCount;
            updated = pending + 1;
        }
        reporter.pendingCount = updated;
        return pending;
    }

    static int advanceSequenceId(EventReporter reporter) {
        int next = opIndex + 89;
        opCounter = next % 128;
        int previous = reporter.sequenceId++;
        next = opCounter + 67;
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((EventReporter) null).superHashCode();
            throw null;
        }
        return previous;
    }

    EventReporter(Context context, EventExecutor executor, int eventCount, String sessionId, long reportProb) {
        super(context, executor, reportProb);
        this.eventCount = eventCount;
        this.pendingCount = 0;
        this.sequenceId = 1;
        this.sessionId = sessionId;
        HandlerThread handlerThread = new HandlerThread(decodeString("", new int[]{}, true).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    static {
        opCounter = 0;
        opIndex = 1;
        EventReporter.encodedChars = new char[]{};
        EventReporter.keyMask = -2315615142398341842L;
        EventReporter.encodedKeys = new char[]{};
    }

    /**
     * Returns 'pendingCount', or 1 while it is still zero.
     * @return int - the pending count, at least 1
     */
    private int getEventCount() {
        if (this.pendingCount != 0) {
            int pendingCount = this.pendingCount;
            int next = opIndex + 47;
            opCounter = next % 128;
            return pendingCount;
        }
        int next = opCounter + 83;
        opIndex = next % 128;
        return 1;
    }

    /**
     * Posts a single event to the dedicated handler thread
     * @param eventName - event type
     * @param jsonObject - event payload
     * @param secEvent - optional extra values, may be null
     * @param shouldUseCoreTime - passed on to the timing fields
     * @param eventListener
     */
    public final synchronized void postEvent(String eventName, JSONObject jsonObject, JSONObject secEvent, boolean shouldUseCoreTime, EventReporter.EventListener eventListener) {
        handler.post(new EventTask(this, eventName, jsonObject, secEvent, shouldUseCoreTime, eventListener));
        int next = opCounter + 29;
        opIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Posts an array of events to the dedicated handler thread
     * @param jsonArray - array of events
     * @param shouldUseCoreTime - passed on to the timing fields
     * @param eventListener
     */
    public final void postEvents(JSONArray jsonArray, boolean shouldUseCoreTime, EventReporter.EventListener eventListener) {
        handler.post(new BatchTask(this, shouldUseCoreTime, jsonArray, eventListener));
        int next = opIndex + 55;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 10 / 0;
        }
    }

    /**
     * Adds timing, session and counter fields to the payload built by the base class
     * @param jsonObject - payload of the event
     * @param useCoreTime - passed on to the base class
     * @param includeDeviceInfo - add the stats snapshot
     * @param isTypeMatch - passed on to the base class
     * @return JSON - payload with the timing fields
     * @throws JSONException - in case of error in JSON
     */
    @Override
    public final JSONObject addTimingFields(JSONObject jsonObject, boolean useCoreTime, boolean includeDeviceInfo, boolean isTypeMatch) throws JSONException {
        long currentTimeMillis;
        long elapsedRealtime;
        synchronized (this) {
            currentTimeMillis = StringDecryptor.getCurrentTimeMillis();
            elapsedRealtime = StringDecryptor.getElapsedRealtime();
        }
        final JSONObject payload = super.addTimingFields(jsonObject, useCoreTime, includeDeviceInfo, isTypeMatch);
        try {
            long eventTime = payload.optLong(EventKeys.timestampKey);
            payload.remove(EventKeys.timestampKey);
            if (eventTime != 0L) {
                // keep the current values and shift the reported ones to the event's own timestamp
                long adjustedElapsed = elapsedRealtime - (currentTimeMillis - eventTime);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                payload.put(decodeKeyed((char)(-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), Color.argb(0, 0, 0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3).intern(), currentTimeMillis);
                payload.put(decodeString("", new int[]{}, false).intern(), elapsedRealtime);
                currentTimeMillis = eventTime;
                elapsedRealtime = adjustedElapsed;
            }
            payload.put(decodeKeyed((char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10946), (3 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 3).intern(), currentTimeMillis);
            payload.put(decodeString("", new int[]{}, true).intern(), elapsedRealtime);
            payload.put(decodeString("", new int[]{}, false).intern(), this.sessionId);
            float length = PointF.length(0.0f, 0.0f);
            payload.put(decodeKeyed((char)((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 48812), (6 - Color.alpha(0)), (ViewConfiguration.getLongPressTimeout() >> 16) + 3).intern(), this.eventCount);
            payload.put(decodeString("", new int[]{}, false).intern(), this.getEventCount());
            if (AppState.getInstance().isEnabled()) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                payload.put(decodeKeyed((char)(1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), (8 - (byte)KeyEvent.getModifierMetaStateMask()), (android.os.Process.myPid() >> 22) + 4).intern(), true);
            }
            if (includeDeviceInfo) {
                this.addDeviceInfo(payload);
            }
        }
        catch (JSONException ex) {
            String tag = decodeString("", new int[]{}, true).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.logErrorUnchecked(tag, decodeKeyed((char)(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 13 - Drawable.resolveOpacity(0, 0), Drawable.resolveOpacity(0, 0) + 24).intern(), ex);
        }
        return payload;
    }

    /**
     * Adds the current stats snapshot to the event
     * @param jsonObject - event to add the snapshot to
     */
    private synchronized void addDeviceInfo(JSONObject jsonObject) {
        int next = opCounter + 3;
        opIndex = next % 128;
        final StatsSnapshot snapshot = StatsProvider.getInstance().getSnapshot();
        final JSONObject buildStats = JsonArrays.buildStats(snapshot.getSuccessCount(), snapshot.getFailureCount(), snapshot.getStartTime(), snapshot.getEndTime());
        try {
            jsonObject.put(decodeKeyed((char)(16561 - TextUtils.lastIndexOf("", '0', 0)), (ViewConfiguration.getScrollBarSize() >> 8) + 37, 9 - TextUtils.indexOf("", "", 0)).intern(), buildStats);
        }
        catch (JSONException ex) {
            Logger.logErrorUnchecked(decodeString("", new int[]{}, true).intern(), decodeString("", new int[]{}, true).intern(), ex);
            return;
        }
        next = opCounter + 85;
        opIndex = next % 128;
    }

    // Decodes an obfuscated string constant from encodedChars
    private static String decodeString(String raw, int[] params, boolean doReverse) {
        try {

            byte[] modBytes = (raw == null) ? null : raw.getBytes("");

            synchronized (StringLock3.lock) {
                int start = params[0];
                int length = params[1];
                int modType = params[2];
                int reversePos = params[3];
                char[] input = encodedChars;
                char[] output = new char[length];
                System.arraycopy(input, start, output, 0, length);

                if (modBytes != null) {
                    char[] modOutput = new char[length];
                    StringLock3.index = 0;
                    char prevChar = 0;
                    while (StringLock3.index < length) {
                        if (modBytes[StringLock3.index] == 1) {
                            modOutput[StringLock3.index] = (char)(((output[StringLock3.index] << 1) + 1) - prevChar);
                        } else {
                            modOutput[StringLock3.index] = (char)((output[StringLock3.index] << 1) - prevChar);
                        }
                        prevChar = modOutput[StringLock3.index];
                        StringLock3.index++;
                    }
                    output = modOutput;
                }

                if (reversePos > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(output, 0, temp, 0, length);
                    int splitIdx = length - reversePos;
                    System.arraycopy(temp, 0, output, splitIdx, reversePos);
                    System.arraycopy(temp, reversePos, output, 0, splitIdx);
                }

                if (doReverse) {
                    char[] reversedOutput = new char[length];
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        reversedOutput[StringLock3.index] = output[length - StringLock3.index - 1];
                        StringLock3.index++;
                    }
                    output = reversedOutput;
                }

                if (modType > 0) {
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        output[StringLock3.index] = (char)(output[StringLock3.index] - params[2]);
                        StringLock3.index++;
                    }
                }

                return new String(output);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string constant from encodedKeys
    private static String decodeKeyed(char keyBase, int offset, int length) {
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                result[CharDecoderState.index] =
                        (char)(encodedKeys[offset + CharDecoderState.index] ^
                                (keyBase ^ (keyMask * CharDecoderState.index)));
                CharDecoderState.index++;
            }
            return new String(result);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws
            T {
        throw (T)t;
    }

    public interface EventListener {
        void onEventGenerated(JSONObject eventData);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static final class BatchTask extends BaseTask {
        private static int opCounter;
        private static int opIndex;
        private static boolean decodeFromChars;
        private static boolean decodeFromBytes;
        private static int charOffset;
        private static char[] encodedChars;
        private EventReporter reporter;
        private boolean shouldUseCoreTime;
        private JSONArray batch;
        final EventReporter.EventListener listener;

        static {
            BatchTask.opCounter = 0;
            BatchTask.opIndex = 1;
            BatchTask.decodeFromChars = true;
            BatchTask.decodeFromBytes = true;
            BatchTask.charOffset = 218;
            BatchTask.encodedChars = new char[]{};
        }

        BatchTask(final EventReporter reporter, final boolean shouldUseCoreTime, final JSONArray batch, final EventReporter.EventListener listener) {
            super();
            this.reporter = reporter;
            this.shouldUseCoreTime = shouldUseCoreTime;
            this.batch = batch;
            this.listener = listener;
        }

        @Override
            public final void execute() throws Exception {
                int next = BatchTask.opCounter + 91;
                BatchTask.opIndex = next % 128;
                final JSONObject event = this.reporter.addTimingFields(null, this.shouldUseCoreTime, false, false);
                try {
                    event.put(decodeArray((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null, "").intern(), this.batch);
                    next = BatchTask.opIndex + 125;
                    BatchTask.opCounter = next % 128;

                } catch (JSONException ex) {
                    String tag = decodeArray(126 - MotionEvent.axisFromString(""), null, null, "").intern();
                    float length = PointF.length(0.0f, 0.0f);
                    Logger.logErrorUnchecked(tag, decodeArray(127 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), null, null, "").intern(), ex);
                }
                TaskRunner.runOnUiThread(new BatchDeliveryTask(this, event));
            }

            // Decodes an obfuscated string constant from encodedChars
            private static String decodeArray(int shift, int[] codes, String chars, String bytes) {
                try {
                    byte[] byteCodes = (bytes == null) ? null : bytes.getBytes("");
                    char[] charCodes = (chars == null) ? null : chars.toCharArray();
                    String decoded;
                    synchronized (StringLock2.lock) {
                        final char[] encodedChars = BatchTask.encodedChars;
                        final int offset = BatchTask.charOffset;
                        if (BatchTask.decodeFromBytes) {
                            final char[] result = new char[StringLock2.length = byteCodes.length];
                            StringLock2.index = 0;
                            while (StringLock2.index < StringLock2.length) {
                                result[StringLock2.index] = (char)(encodedChars[byteCodes[StringLock2.length - 1 - StringLock2.index] + shift] - offset);
                                ++StringLock2.index;
                            }
                            return new String(result);
                        }
                        if (BatchTask.decodeFromChars) {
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

    static final class EventTask extends BaseTask {
        private static int opCounter;
        private static int opIndex;
        private static long workWithKey;
        private static int keySeed;
        private static char keyChar;
        private EventReporter reporter;

        static {
            EventTask.opCounter = 0;
            EventTask.opIndex = 1;
            EventTask.workWithKey = 0L;
            EventTask.keySeed = -521820102;
            EventTask.keyChar = '\0';
        }
        private String type;
        private JSONObject extras;
        private boolean shouldUseCoreTime;
        private JSONObject obj;
        final EventReporter.EventListener listener;

        EventTask(final EventReporter reporter, final String type, final JSONObject obj, final JSONObject extras, final boolean shouldUseCoreTime, final EventReporter.EventListener listener) {
            super();
            this.reporter = reporter;
            this.type = type;
            this.obj = obj;
            this.extras = extras;
            this.shouldUseCoreTime = shouldUseCoreTime;
            this.listener = listener;
        }

        @Override
        public final void execute() throws Exception {
            long uptimeMillis = SystemClock.uptimeMillis();
            if (this.type.equals(decodeField("\u0000\u0000\u0000\u0000", "", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 384060378, (char)(18650 - Color.alpha(0)), "").intern())) {
                int next = EventTask.opCounter + 61;
                EventTask.opIndex = next % 128;
                EventReporter.countPending(this.reporter);
                if (next % 2 == 0) {
                    throw null;
                }
            }
            final int sequenceId = EventReporter.readSequenceId(this.reporter);
            EventReporter.advanceSequenceId(this.reporter);
            final JSONObject copy = JsonArrays.copy(this.obj);
            copy.put(decodeField("\u0000\u0000\u0000\u0000", "", View.resolveSize(0, 0), (char)(63903 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern(), this.type);
            copy.put(decodeField("\u0000\u0000\u0000\u0000", "", TextUtils.getOffsetBefore("", 0), (char)(49907 - Color.argb(0, 0, 0, 0)), "").intern(), sequenceId);
            String typeValue = decodeField("\u0000\u0000\u0000\u0000", "", 1151810509 - TextUtils.getOffsetBefore("", 0), (char)View.MeasureSpec.getMode(0), "").intern();
            if (this.extras != null) {
                int next = EventTask.opCounter + 123;
                EventTask.opIndex = next % 128;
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
                int next = EventTask.opCounter + 35;
                EventTask.opIndex = next % 128;
            }
            copy.put(EventKeys.typeKey, typeValue);
            if (!copy.has(EventKeys.altTypeKey)) {
                int next = EventTask.opCounter + 29;
                EventTask.opIndex = next % 128;
                copy.put(EventKeys.altTypeKey, typeValue);
            }
            JSONObject event = this.reporter.addTimingFields(copy, this.shouldUseCoreTime, true, this.type.equals(decodeField("\u0000\u0000\u0000\u0000", "", -797240316 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char)TextUtils.indexOf("", "", 0, 0), "").intern()));
            TaskRunner.runOnUiThread(new EventDeliveryTask(this, event));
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
                    array[position] = (char)(int)(state[three] ^ current ^ EventTask.workWithKey ^ EventTask.keySeed ^ EventTask.keyChar);
                    CipherState2.index++;
                }
                decoded = new String(array);
            }
            return decoded;
        }

    }

    /** Hands a built batch to the listener of postEvents. */
    static final class BatchDeliveryTask extends BaseTask {
        private final BatchTask parent;
        private final JSONObject event;

        BatchDeliveryTask(BatchTask parent, JSONObject event) {
            this.parent = parent;
            this.event = event;
        }

        @Override
        public final void execute() {
            if (parent.listener != null) {
                parent.listener.onEventGenerated(event);
            }
        }
    }

    /** Hands a built event to the listener of postEvent. */
    static final class EventDeliveryTask extends BaseTask {
        private final EventTask parent;
        private final JSONObject event;

        EventDeliveryTask(EventTask parent, JSONObject event) {
            this.parent = parent;
            this.event = event;
        }

        @Override
        public final void execute() {
            if (parent.listener != null) {
                parent.listener.onEventGenerated(event);
            }
        }
    }
}
