package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * A script environment: one per active config group; its name tags what its scripts report, and
 * its global scope holds what its scripts share.
 */
public class Environment {
    private String name;
    private Scope scope = new Scope(null);
    private EventManager manager;
    private Storage storage;
    private Descriptor descriptor;
    private ClassNode node;
    private ProviderConfig.Router router;
    private boolean stopped;
    private final List<CallbackMessageHandler> messageHandlers = new ArrayList<>();

    public Environment() {
    }

    /**
     * The environment of a config group's scripts: the node holds the group with the groups it
     * inherits from; the router is where the environments and what they share are registered.
     */
    public Environment(EventManager manager, Storage storage, Descriptor descriptor, ClassNode node, ProviderConfig.Router router) {
        this.manager = manager;
        this.storage = storage;
        this.descriptor = descriptor;
        this.node = node;
        this.router = router;
        this.name = node.getName();
    }

    /**
     * Hands an event to the scripts from where it happened: inline, the function of the event's
     * name runs; posted to the main or the background thread, the function of that name with
     * "@main" or "@background" after it, so that a script picks the thread its function runs on.
     */
    static void handleOnThread(Environment environment, String name, boolean inline, boolean mainThread, List args) {
        environment.handle(inline ? name : name + (mainThread ? "@main" : "@background"), args);
    }

    static void postTask(Environment environment, BaseTask task, boolean mainThread) {
        if (mainThread) {
            TaskRunner.postToMainThread(task);
        } else {
            TaskRunner.postToBackgroundThread(task);
        }
    }

    /**
     * Whether the Activity is one of those that the scripts listen to (by class name).
     */
    static boolean isListenedTo(Activity activity, List listeners) {
        return listeners.contains(activity.getClass().getName());
    }

    public final ClassNode getNode() {
        return node;
    }

    /**
     * Ends the handling of events: the scripts get none after this.
     */
    public final synchronized void stop() {
        stopped = true;
    }

    /**
     * Hands an event to the scripts: the group's function of the event's name (or the function
     * that a group it inherits from holds under that name) runs with the event's values.
     */
    public final void handle(String eventName, List<Object> params) {
        Callback callback;
        synchronized (this) {
            if (stopped || node == null) {
                return;
            }
            callback = node.lookupFunction(eventName);
        }
        if (callback != null) {
            callback.invoke(new Scope(scope), this, params);
        }
    }

    public final String getName() {
        return name;
    }

    /**
     * The global scope of this environment's scripts; the requests of a run open inside it.
     */
    public final Scope getScope() {
        return scope;
    }

    /**
     * A script's field read on the environment: the global variable of that name.
     */
    public final Object getProperty(String name) {
        return scope.lookup(name);
    }

    /**
     * An event that a script sends: the SDK sends it on (when the environment has an EventManager),
     * and each script callback registered for the environment's events gets it.
     */
    public final void sendEvent(String eventName, JSONObject data) {
        AdEventDispatcher provider = manager != null ? manager.getProvider() : null;
        if (provider != null) {
            provider.postEvent(eventName, data);
        }
        List<CallbackMessageHandler> handlers;
        synchronized (this) {
            handlers = new ArrayList<>(messageHandlers);
        }
        for (CallbackMessageHandler handler : handlers) {
            handler.handleMessage(eventName, data);
        }
    }

    public final synchronized void registerHandler(CallbackMessageHandler handler) {
        messageHandlers.add(handler);
    }

    /** The EventManager that made this environment: the ids and keys of the SDK's session. */
    public final EventManager getInfo() {
        return manager;
    }

    /** The adapter of the network whose scripts run here. */
    public final Descriptor getParamValue() {
        return descriptor;
    }

    /** What the environments of one EventManager keep for their scripts. */
    public final JSONObject getData() {
        return storage.getData();
    }

    /** The config group of this environment's scripts (its label names the group it inherits from). */
    public final ConfigGroup getLabelProvider() {
        return node.getGroup();
    }

    static final class ActivityEvents {
      final Environment environment;

      ActivityEvents(final Environment environment) {
        this.environment = environment;
      }

      // An Activity's event, handed to the scripts on the background thread.
      final void onActivityEvent(final String name, final Activity activity) {
        TaskRunner.postToBackgroundThread(new ActivityEventTask(this, name, activity));
      }
    }

    static final class ActivityEventTask extends BaseTask {
      private ActivityEvents outer;
      private String name;
      private Activity activity;

      ActivityEventTask(final ActivityEvents outer, final String name, final Activity activity) {
        this.outer = outer;
        this.name = name;
        this.activity = activity;
      }

      @Override
      public final void execute() {
        Environment.handleOnThread(this.outer.environment, this.name, false, false, Collections.<Object>singletonList(this.activity));
      }
    }

    static final class EventContext implements CallContext {
      final Environment environment;

      EventContext(final Environment environment) {
        this.environment = environment;
      }

      @Override
      public final void call(final String name, final List<Object> args) {
        Environment.handleOnThread(this.environment, name, true, false, args);
        Environment.postTask(this.environment, new EventContextTask(this, name, false, args), false);
        Environment.postTask(this.environment, new EventContextTask(this, name, true, args), true);
      }
    }

    static final class EventContextTask extends BaseTask {
      private EventContext outer;
      private String name;
      private boolean mainThread;
      private List args;

      EventContextTask(final EventContext outer, final String name, final boolean mainThread, final List args) {
        this.outer = outer;
        this.name = name;
        this.mainThread = mainThread;
        this.args = args;
      }

      @Override
      public final void execute() {
        Environment.handleOnThread(this.outer.environment, this.name, false, this.mainThread, this.args);
      }
    }

    static final class ViewEvents extends ViewEventHandler {
        private static int stateB = 1;
        private static char[] keysData = {};
        private static char hashKey = '\u0006';
        private static int stateA = 0;
        private Environment environment;
        private boolean inline;

        ViewEvents(final Environment environment, final boolean inline) {
            this.environment = environment;
            this.inline = inline;
        }

        @Override
        public final void onBridgeCallback(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 107;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 63 : 29;
            this.handleRequest(jsonObject, (View) view, (Activity) activity);
            switch (branch) {
                case 29:
                    break;
                default:
                    try {
                        int failure = 62 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final void onBridgeCallbackWithArg(final JSONObject jsonObject, final Object view, final Object arg, final Object activity) {
            final int unused = 2 % 2;
            int next = stateB + 109;
            stateA = next % 128;
            int parity = next % 2;
            int zero = 0;
            int branch = parity != 0 ? 0 : 1;
            this.handleEventWithArg(jsonObject, (View) view, arg, (Activity) activity);
            switch (branch) {
                case 1: {
                    int last = stateA + 111;
                    stateB = last % 128;
                    switch (last % 2 != 0 ? 1 : zero) {
                        case 1:
                            return;
                        default:
                            try {
                                ((ViewEvents) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
                default:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final void onBridgeRequest(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 121;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 0 : 1;
            this.handleCallback(jsonObject, (View) view, (Activity) activity);
            switch (branch) {
                case 0:
                    try {
                        ((ViewEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default: {
                    int last = stateA + 123;
                    stateB = last % 128;
                    switch (last % 2 == 0 ? 6 : 41) {
                        case 41:
                            return;
                        default:
                            try {
                                ((ViewEvents) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            }
        }

        @Override
        public final void onBridgeEvent(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 69;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 80 : 95;
            this.handleEvent(jsonObject, (View) view, (Activity) activity);
            switch (branch) {
                case 80:
                    try {
                        ((ViewEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default: {
                    int last = stateA + 95;
                    stateB = last % 128;
                    int lastParity = last % 2;
                    return;
                }
            }
        }

        @Override
        public final void onBridgeEventWithArg(final JSONObject jsonObject, final Object view, final Object arg, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 53;
            stateB = next % 128;
            int parity = next % 2;
            this.handleStopWithArg(jsonObject, (View) view, arg, (Activity) activity);
            int last = stateA + 125;
            stateB = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void onBridgeStart(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateB + 37;
            stateA = next % 128;
            int branch = next % 2 != 0 ? 55 : 60;
            this.handleStart(jsonObject, (View) view, (Activity) activity);
            switch (branch) {
                case 55:
                    try {
                        ((ViewEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void onBridgeStop(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateB + 87;
            stateA = next % 128;
            int branch = next % 2 != 0 ? 0 : 1;
            this.handleStop(jsonObject, (View) view, (Activity) activity);
            switch (branch) {
                case 1:
                    break;
                default:
                    try {
                        int failure = 54 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            int last = stateB + 75;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void onBridgeStopWithArg(final JSONObject jsonObject, final Object view, final Object arg, final Object activity) {
            final int unused = 2 % 2;
            int next = stateB + 7;
            stateA = next % 128;
            int parity = next % 2;
            this.handleCallbackWithArg(jsonObject, (View) view, arg, (Activity) activity);
            int last = stateA + 85;
            stateB = last % 128;
            switch (last % 2 == 0 ? 11 : 3) {
                case 3:
                    return;
                default:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final void handleEvent(final JSONObject jsonObject, final View view, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 51;
            stateA = next % 128;
            int parity = next % 2;
            this.report(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 11,
                    "",
                    (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 122)).intern(), jsonObject, view, null, activity);
            int last = stateB + 81;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleStart(final JSONObject jsonObject, final View view, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 27;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 94 : 60;
            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String s;
            switch (branch) {
                case 60:
                    s = decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15,
                            "",
                            (byte) (93 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                    break;
                default:
                    s = decode(99 % (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1),
                            "",
                            (byte) ((ViewConfiguration.getFadingEdgeLength() << 101) + 5));
                    break;
            }
            this.report(s.intern(), jsonObject, view, null, activity);
        }

        @Override
        public final void handleStopWithArg(final JSONObject jsonObject, final View view, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 23;
            stateA = next % 128;
            int parity = next % 2;
            final float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            this.report(decode(9 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1),
                    "", (byte) (Color.alpha(0) + 82)).intern(), jsonObject, view, arg, activity);
            int last = stateB + 23;
            stateA = last % 128;
            switch (last % 2 == 0 ? 1 : 0) {
                case 0:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void handleCallbackWithArg(final JSONObject jsonObject, final View view, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 97;
            stateA = next % 128;
            int parity = next % 2;
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            this.report(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16,
                    "",
                    (byte) ((android.os.Process.myTid() >> 22) + 6)).intern(), jsonObject, view, arg, activity);
            int last = stateB + 87;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleRequest(final JSONObject jsonObject, final View view, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 21;
            stateA = next % 128;
            int parity = next % 2;
            final float maxVolume = AudioTrack.getMaxVolume();
            this.report(decode((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 7, "",
                    (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13)).intern(), jsonObject, view, null,
                    activity);
            int last = stateB + 113;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleCallback(final JSONObject jsonObject, final View view, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 43;
            stateA = next % 128;
            int parity = next % 2;
            this.report(decode(12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    "",
                    (byte) (98 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern(), jsonObject, view, null, activity);
            int last = stateA + 101;
            stateB = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleEventWithArg(final JSONObject jsonObject, final View view, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 17;
            stateB = next % 128;
            String s;
            switch (next % 2 == 0 ? 49 : 72) {
                case 72:
                    s = decode((android.os.Process.myTid() >> 22) + 20,
                            "",
                            (byte) ((android.os.Process.myPid() >> 22) + 6));
                    break;
                default:
                    s = decode(75 / (android.os.Process.myTid() >>> 93),
                            "",
                            (byte) (android.os.Process.myPid() * 79 + 71));
                    break;
            }
            this.report(s.intern(), jsonObject, view, arg, activity);
            int last = stateA + 115;
            stateB = last % 128;
            switch (last % 2 == 0 ? 5 : 19) {
                case 5:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void handleStop(final JSONObject jsonObject, final View view, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 21;
            stateB = next % 128;
            int parity = next % 2;
            this.report(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11,
                    "",
                    (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 53)).intern(), jsonObject, view, null, activity);
            int last = stateA + 105;
            stateB = last % 128;
            switch (last % 2 == 0 ? 58 : 28) {
                case 28:
                    return;
                default:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        private void report(final String s, final JSONObject jsonObject, final View view, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            Environment.handleOnThread(this.environment,
                    new StringBuilder()
                    .append(decode(14 - MotionEvent.axisFromString(""),
                    "",
                    (byte) (-16777110 - Color.rgb(0, 0, 0))).intern()).append(s).toString(), this.inline, false,
                    Arrays.asList(jsonObject, view, arg, activity));
            int next = stateB + 45;
            stateA = next % 128;
            int parity = next % 2;
        }

        // Decodes an obfuscated string two characters at a time using the key table.
        private static String decode(int length, final String encoded, final byte delta) {
            final char[] text = encoded != null ? encoded.toCharArray() : null;
            synchronized (PairDecoderState.lock) {
                final char[] keysData = ViewEvents.keysData;
                final char hashKey = ViewEvents.hashKey;
                final char[] array = new char[length];
                if (length % 2 != 0) {
                    --length;
                    array[length] = (char) (text[length] - delta);
                }
                if (length > 1) {
                    PairDecoderState.index = 0;
                    while (PairDecoderState.index < length) {
                        PairDecoderState.charA = text[PairDecoderState.index];
                        PairDecoderState.charB = text[PairDecoderState.index + 1];
                        if (PairDecoderState.charA == PairDecoderState.charB) {
                            array[PairDecoderState.index] = (char) (PairDecoderState.charA - delta);
                            array[PairDecoderState.index + 1] = (char) (PairDecoderState.charB - delta);
                        } else {
                            PairDecoderState.rowA = PairDecoderState.charA / hashKey;
                            PairDecoderState.colA = PairDecoderState.charA % hashKey;
                            PairDecoderState.rowB = PairDecoderState.charB / hashKey;
                            PairDecoderState.colB = PairDecoderState.charB % hashKey;
                            if (PairDecoderState.colA == PairDecoderState.colB) {
                                PairDecoderState.rowA = (PairDecoderState.rowA + hashKey - 1) % hashKey;
                                PairDecoderState.rowB = (PairDecoderState.rowB + hashKey - 1) % hashKey;
                                final int first = PairDecoderState.rowA * hashKey + PairDecoderState.colA;
                                final int second = PairDecoderState.rowB * hashKey + PairDecoderState.colB;
                                array[PairDecoderState.index] = keysData[first];
                                array[PairDecoderState.index + 1] = keysData[second];
                            } else if (PairDecoderState.rowA == PairDecoderState.rowB) {
                                PairDecoderState.colA = (PairDecoderState.colA + hashKey - 1) % hashKey;
                                PairDecoderState.colB = (PairDecoderState.colB + hashKey - 1) % hashKey;
                                final int first = PairDecoderState.rowA * hashKey + PairDecoderState.colA;
                                final int second = PairDecoderState.rowB * hashKey + PairDecoderState.colB;
                                array[PairDecoderState.index] = keysData[first];
                                array[PairDecoderState.index + 1] = keysData[second];
                            } else {
                                final int first = PairDecoderState.rowA * hashKey + PairDecoderState.colB;
                                final int second = PairDecoderState.rowB * hashKey + PairDecoderState.colA;
                                array[PairDecoderState.index] = keysData[first];
                                array[PairDecoderState.index + 1] = keysData[second];
                            }
                        }
                        PairDecoderState.index += 2;
                    }
                }
                return new String(array);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static final class WebViewEvents extends WebViewEventHandler {
        private static int stateA = 0;
        private static char key = '\ufaef';
        private static int keyInt = 0;
        private static long keyLong = 0L;
        private static int stateB = 1;
        private Environment environment;
        private boolean inline;

        WebViewEvents(final Environment environment, final boolean inline) {
            this.environment = environment;
            this.inline = inline;
        }

        @Override
        public final void onBridgeCallback(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 49;
            stateB = next % 128;
            int parity = next % 2;
            this.handleStart(jsonObject, (WebView) view, (Activity) activity);
            int last = stateA + 87;
            stateB = last % 128;
            switch (last % 2 == 0 ? 52 : 15) {
                case 52:
                    try {
                        ((WebViewEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void onBridgeCallbackWithArg(final JSONObject jsonObject, final Object view, final Object arg, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 25;
            stateB = next % 128;
            int parity = next % 2;
            this.handleEventWithArg(jsonObject, (WebView) view, arg, (Activity) activity);
            int last = stateB + 121;
            stateA = last % 128;
            switch (last % 2 != 0 ? 1 : 0) {
                case 1:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void onBridgeRequest(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 29;
            stateB = next % 128;
            int parity = next % 2;
            this.handleCallback(jsonObject, (WebView) view, (Activity) activity);
            int last = stateA + 59;
            stateB = last % 128;
            switch (last % 2 == 0 ? 23 : 61) {
                case 61:
                    return;
                default:
                    try {
                        ((WebViewEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final void onBridgeEvent(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateB + 107;
            stateA = next % 128;
            int branch = next % 2 != 0 ? 63 : 99;
            this.handleRequest(jsonObject, (WebView) view, (Activity) activity);
            switch (branch) {
                case 63:
                    try {
                        ((WebViewEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default: {
                    int last = stateB + 99;
                    stateA = last % 128;
                    int lastParity = last % 2;
                    return;
                }
            }
        }

        @Override
        public final void onBridgeEventWithArg(final JSONObject jsonObject, final Object view, final Object arg, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 13;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 21 : 35;
            this.handleStopWithArg(jsonObject, (WebView) view, arg, (Activity) activity);
            switch (branch) {
                case 21:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void onBridgeStart(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 97;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 0 : 8;
            this.handleEvent(jsonObject, (WebView) view, (Activity) activity);
            switch (branch) {
                case 8:
                    return;
                default:
                    try {
                        ((WebViewEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final void onBridgeStop(final JSONObject jsonObject, final Object view, final Object activity) {
            final int unused = 2 % 2;
            int next = stateB + 113;
            stateA = next % 128;
            int parity = next % 2;
            this.handleStop(jsonObject, (WebView) view, (Activity) activity);
            int last = stateA + 87;
            stateB = last % 128;
            switch (last % 2 == 0 ? 94 : 40) {
                case 40:
                    return;
                default:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final void onBridgeStopWithArg(final JSONObject jsonObject, final Object view, final Object arg, final Object activity) {
            final int unused = 2 % 2;
            int next = stateA + 75;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 33 : 94;
            this.handleCallbackWithArg(jsonObject, (WebView) view, arg, (Activity) activity);
            switch (branch) {
                case 94:
                    break;
                default:
                    try {
                        int failure = 43 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            int last = stateB + 43;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleRequest(final JSONObject jsonObject, final WebView webView, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 55;
            stateA = next % 128;
            int parity = next % 2;
            this.report(decrypt("\0\0\0\0", "", -436346035 - ImageFormat.getBitsPerPixel(0),
                    (char) Gravity.getAbsoluteGravity(0, 0),
                    "").intern(), jsonObject, webView, null,
                    activity);
            int last = stateB + 31;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleEvent(final JSONObject jsonObject, final WebView webView, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 47;
            stateB = next % 128;
            int parity = next % 2;
            this.report(decrypt("\0\0\0\0", "", TextUtils.indexOf("", "", 0, 0),
                    (char) (47130 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    "")
                    .intern(), jsonObject, webView, null, activity);
            int last = stateA + 53;
            stateB = last % 128;
            switch (last % 2 == 0 ? 1 : 0) {
                case 1:
                    try {
                        int failure = 27 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void handleStopWithArg(final JSONObject jsonObject, final WebView webView, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 69;
            stateA = next % 128;
            int parity = next % 2;
            int seed = TextUtils.indexOf("", '0') + 1310484366;
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            this.report(decrypt("\0\0\0\0", "", seed,
                    (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                    "").intern(), jsonObject, webView, arg, activity);
            int last = stateB + 115;
            stateA = last % 128;
            switch (last % 2 != 0 ? 1 : 0) {
                case 1:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void handleCallbackWithArg(final JSONObject jsonObject, final WebView webView, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 59;
            stateA = next % 128;
            int branch = next % 2 != 0 ? 0 : 1;
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int seed;
            int mask;
            switch (branch) {
                case 0:
                    seed = 1961064999 / (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
                    mask = (ViewConfiguration.getScrollDefaultDelay() << 51) * 10390;
                    break;
                default:
                    seed = 1961064999 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    mask = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25492;
                    break;
            }
            this.report(decrypt("\0\0\0\0", "", seed, (char) mask,
                    "").intern(),
                    jsonObject, webView, arg, activity);
            int last = stateA + 107;
            stateB = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleStart(final JSONObject jsonObject, final WebView webView, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 15;
            stateA = next % 128;
            int parity = next % 2;
            int seed = ViewConfiguration.getScrollBarSize() >> 8;
            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            this.report(decrypt("\0\0\0\0", "", seed,
                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    "").intern(), jsonObject, webView, null, activity);
            int last = stateA + 65;
            stateB = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleCallback(final JSONObject jsonObject, final WebView webView, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 75;
            stateB = next % 128;
            int parity = next % 2;
            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            this.report(decrypt("\0\0\0\0", "",
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                    (char) (android.os.Process.getGidForName("") + 1),
                    "").intern(), jsonObject, webView,
                    null, activity);
            int last = stateB + 91;
            stateA = last % 128;
            switch (last % 2 == 0 ? 0 : 1) {
                case 0:
                    return;
                default:
                    try {
                        int failure = 91 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final void handleEventWithArg(final JSONObject jsonObject, final WebView webView, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 117;
            stateA = next % 128;
            int parity = next % 2;
            int seed = -1 - TextUtils.indexOf("", '0');
            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            this.report(decrypt("\0\0\0\0", "", seed,
                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    "")
                    .intern(), jsonObject, webView, arg, activity);
            int last = stateA + 103;
            stateB = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void handleStop(final JSONObject jsonObject, final WebView webView, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 103;
            stateA = next % 128;
            switch (next % 2 != 0 ? 8 : 33) {
                default:
                    this.report(decrypt("\0\0\0\0", "", android.os.Process.getGidForName("") + 847860141,
                            (char) Color.red(0), "")
                            .intern(), jsonObject, webView, null, activity);
                    return;
            }
        }

        private void report(final String s, final JSONObject jsonObject, final WebView webView, final Object arg, final Activity activity) {
            final int unused = 2 % 2;
            Environment.handleOnThread(this.environment,
                    new StringBuilder()
                    .append(decrypt("\0\0\0\0", "", TextUtils.lastIndexOf("", '0') + 521776214,
                    (char) (50488 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    "")
                    .intern()).append(s).toString(), this.inline, false, Arrays.asList(jsonObject, webView, arg, activity));
            int next = stateA + 103;
            stateB = next % 128;
            int parity = next % 2;
        }

        // Decodes an obfuscated string with a keyed character stream.
        private static String decrypt(final String stateText, final String keyText, final int increment, final char mask, final String dataText) {
            final char[] data = dataText != null ? dataText.toCharArray() : null;
            final char[] key = keyText != null ? keyText.toCharArray() : null;
            final char[] state = stateText != null ? stateText.toCharArray() : null;
            synchronized (StreamDecoderState.lock) {
                final char[] array = key.clone();
                final char[] stateCopy = state.clone();
                array[0] = (char) (mask ^ array[0]);
                stateCopy[2] += (char) increment;
                final int length = data.length;
                final char[] output = new char[length];
                StreamDecoderState.index = 0;
                while (StreamDecoderState.index < length) {
                    final int n2 = (StreamDecoderState.index + 2) % 4;
                    final int n3 = (StreamDecoderState.index + 3) % 4;
                    StreamDecoderState.temp = (char) ((array[StreamDecoderState.index % 4] * 32718 + stateCopy[n2]) % 65535);
                    stateCopy[n3] = (char) ((array[n3] * 32718 + stateCopy[n2]) / 65535);
                    array[n3] = StreamDecoderState.temp;
                    final int position = StreamDecoderState.index;
                    final char current = data[StreamDecoderState.index];
                    output[position] = (char) (int) (array[n3] ^ current ^ WebViewEvents.keyLong ^ WebViewEvents.keyInt ^ WebViewEvents.key);
                    StreamDecoderState.index++;
                }
                return new String(output);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static final class Dispatch {
      private final Listener listener;

      Dispatch(final Listener listener) {
        this.listener = listener;
      }

      // Hands the listener an event with its argument on the main thread.
      final void onBridgeEventWithArg(final JSONObject object, final Object first, final Object second, final Object third) {
        TaskRunner.postToMainThread(new DispatchEventTask(this.listener, object, first, second, third));
      }
    }

    static final class DispatchEventTask extends BaseTask {
      private Listener pair;
      private JSONObject object;
      private Object first;
      private Object second;
      private Object third;

      DispatchEventTask(final Listener pair, final JSONObject object, final Object first, final Object second, final Object third) {
        this.pair = pair;
        this.object = object;
        this.first = first;
        this.second = second;
        this.third = third;
      }

      @Override
      public final void execute() {
        this.pair.onBridgeEventWithArg(this.object, this.first, this.second, this.third);
      }
    }

    static final class ActivityLifecycleEvents extends ActivityLifecycleTracker {
        static int stateA = 0;
        static int stateB = 1;
        private static long m = -3844568786779545219L;
        private static int offset = 145;
        private static char[] cipher = {};
        private Environment environment;
        private List listeners;

        ActivityLifecycleEvents(final Environment environment, final List listeners) {
            this.environment = environment;
            this.listeners = listeners;
        }

        static void dispatchFromBackground(final ActivityLifecycleEvents tracker, final String s, final List list) {
            final int unused = 2 % 2;
            int next = stateB + 79;
            stateA = next % 128;
            switch (next % 2 != 0 ? 93 : 34) {
                default:
                    tracker.dispatch(s, false, list);
                    return;
            }
        }

        @Override
        public final void onAttached(final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 83;
            stateA = next % 128;
            int parity = next % 2;
            int one = 1;
            int branch = parity != 0 ? 1 : 0;
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            String s;
            switch (branch) {
                case 1: {
                    final char c = (char) (49635 % (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    s = decodeChars(c, -1 >> (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1),
                            98 >> (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    break;
                }
                default: {
                    final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    s = decodeChars((char) (49635 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20);
                    break;
                }
            }
            this.sendEvent(s.intern(), activity);
            int last = stateA + 19;
            stateB = last % 128;
            switch (last % 2 == 0 ? 0 : one) {
                case 0:
                    try {
                        int failure = 81 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        @Override
        public final void onDetached(final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 111;
            stateA = next % 128;
            String s;
            switch (next % 2 != 0 ? 84 : 14) {
                case 14: {
                    final char c = (char) TextUtils.getCapsMode("", 0, 0);
                    final int start = 21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    s = decodeChars(c, start, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24);
                    break;
                }
                default: {
                    final char c = (char) TextUtils.getCapsMode("", 0, 0);
                    final int start = 35 % (ViewConfiguration.getScrollBarFadeDuration() << 31);
                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    s = decodeChars(c, start, 112 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    break;
                }
            }
            this.sendEvent(s.intern(), activity);
            int last = stateA + 21;
            stateB = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void onActivityCreated(final Activity activity, final Bundle bundle) {
            final int unused = 2 % 2;
            int next = stateB + 91;
            stateA = next % 128;
            int branch = next % 2 != 0 ? 70 : 45;
            int one = 1;
            switch (branch) {
                case 45:
                    switch (!Environment.isListenedTo(activity, this.listeners) ? 0 : one) {
                        case 1:
                            break;
                        default:
                            return;
                    }
                    break;
                default: {
                    final boolean tracked = Environment.isListenedTo(activity, this.listeners);
                    int selector;
                    try {
                        int failure = 1 / 0;
                        selector = !tracked ? 0 : one;
                    } catch (Throwable e) {
                        throw e;
                    }
                    switch (selector) {
                        case 1:
                            break;
                        default:
                            return;
                    }
                    break;
                }
            }
            final int delta = (KeyEvent.getMaxKeyCode() >> 16) + 248;
            final float minVolume = AudioTrack.getMinVolume();
            this.sendEventWithBundle(transform(false, delta, 10 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                    (android.os.Process.myTid() >> 22) + 17,
                    "").intern(),
                    activity, bundle);
            int last = stateB + 41;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void onActivityStarted(final Activity activity) {
            final int unused = 2 % 2;
            int next = stateB + 119;
            stateA = next % 128;
            int parity = next % 2;
            switch (Environment.isListenedTo(activity, this.listeners) ? 81 : 65) {
                case 65:
                    break;
                default: {
                    this.sendEvent(decodeChars((char) (View.MeasureSpec.getSize(0) + 908), View.MeasureSpec.getSize(0) + 46,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17).intern(), activity);
                    int inner = stateB + 39;
                    stateA = inner % 128;
                    int innerParity = inner % 2;
                    break;
                }
            }
            int last = stateB + 27;
            stateA = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final void onActivityResumed(final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 123;
            stateB = next % 128;
            int parity = next % 2;
            switch (Environment.isListenedTo(activity, this.listeners) ? 87 : 35) {
                case 35:
                    break;
                default: {
                    final char c = (char) (Color.red(0) + 41712);
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    this.sendEvent(decodeChars(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 62,
                            18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), activity);
                    int last = stateB + 13;
                    stateA = last % 128;
                    int lastParity = last % 2;
                    break;
                }
            }
        }

        @Override
        public final void onActivityPaused(final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 19;
            stateB = next % 128;
            int parity = next % 2;
            switch (Environment.isListenedTo(activity, this.listeners) ? 71 : 61) {
                case 61:
                    break;
                default: {
                    this.sendEvent(decodeChars((char) (android.os.Process.myPid() >> 22),
                            80 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", "", 0) + 16)
                            .intern(), activity);
                    int last = stateA + 101;
                    stateB = last % 128;
                    int lastParity = last % 2;
                    break;
                }
            }
        }

        @Override
        public final void onActivityStopped(final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 61;
            stateB = next % 128;
            int parity = next % 2;
            switch (Environment.isListenedTo(activity, this.listeners) ? 33 : 92) {
                case 33: {
                    int last = stateA + 17;
                    stateB = last % 128;
                    int lastParity = last % 2;
                    this.sendEvent(transform(false, 250 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9,
                            Gravity.getAbsoluteGravity(0, 0) + 17,
                            "")
                            .intern(), activity);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
            final int unused = 2 % 2;
            int next = stateA + 9;
            stateB = next % 128;
            if (next % 2 != 0) {
                switch (Environment.isListenedTo(activity, this.listeners) ? 0 : 1) {
                    case 1:
                        break;
                    default: {
                        int inner = stateB + 41;
                        stateA = inner % 128;
                        this.sendEventWithBundle((inner % 2 != 0
                                ? decodeChars((char) TextUtils.indexOf("", "", 0), 124 >>> View.resolveSize(0, 1),
                                104 % Color.alpha(1))
                                : decodeChars((char) TextUtils.indexOf("", "", 0), View.resolveSize(0, 0) + 96,
                                27 - Color.alpha(0))).intern(), activity, bundle);
                        break;
                    }
                }
                int last = stateA + 105;
                stateB = last % 128;
                int lastParity = last % 2;
                return;
            }
            Environment.isListenedTo(activity, this.listeners);
            try {
                ((ActivityLifecycleEvents) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final void onActivityDestroyed(final Activity activity) {
            final int unused = 2 % 2;
            switch (Environment.isListenedTo(activity, this.listeners) ? 63 : 75) {
                case 63: {
                    int next = stateA + 7;
                    stateB = next % 128;
                    String s;
                    switch (next % 2 == 0 ? 23 : 40) {
                        case 40:
                            s = decodeChars((char) TextUtils.indexOf("", "", 0, 0), ImageFormat.getBitsPerPixel(0) + 124,
                                    19 - TextUtils.getTrimmedLength(""));
                            break;
                        default:
                            s = decodeChars((char) TextUtils.indexOf("", "", 0, 0), 109 % ImageFormat.getBitsPerPixel(1),
                                    33 << TextUtils.getTrimmedLength(""));
                            break;
                    }
                    this.sendEvent(s.intern(), activity);
                    break;
                }
                default:
                    break;
            }
            int last = stateA + 91;
            stateB = last % 128;
            if (last % 2 != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private void sendEvent(final String s, final Activity activity) {
            final int unused = 2 % 2;
            int next = stateA + 29;
            stateB = next % 128;
            int branch = next % 2 == 0 ? 0 : 1;
            this.postDispatch(s, Collections.<Object>singletonList(activity));
            switch (branch) {
                case 1:
                    break;
                default:
                    try {
                        int failure = 9 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            int last = stateA + 81;
            stateB = last % 128;
            int lastParity = last % 2;
        }

        private void sendEventWithBundle(final String s, final Activity activity, final Bundle bundle) {
            final int unused = 2 % 2;
            int next = stateB + 67;
            stateA = next % 128;
            int branch = next % 2 != 0 ? 17 : 60;
            int zero = 0;
            List list;
            switch (branch) {
                case 17: {
                    Object[] values = new Object[3];
                    values[1] = activity;
                    values[1] = bundle;
                    list = Arrays.asList(values);
                    break;
                }
                default:
                    list = Arrays.asList(new Object[]{activity, bundle});
                    break;
            }
            this.postDispatch(s, list);
            int last = stateA + 61;
            stateB = last % 128;
            switch (last % 2 != 0 ? 1 : zero) {
                case 0:
                    try {
                        ((ActivityLifecycleEvents) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        }

        private void postDispatch(final String s, final List<Object> list) {
            final int unused = 2 % 2;
            this.dispatch(s, true, list);
            TaskRunner.runOnBackgroundThread(new ActivityLifecycleEventTask(this, s, list));
            int next = stateA + 73;
            stateB = next % 128;
            int parity = next % 2;
        }

        private void dispatch(final String s, final boolean inline, final List<Object> list) {
            final int unused = 2 % 2;
            Environment.handleOnThread(this.environment,
                    new StringBuilder()
                    .append(decodeChars((char) ((KeyEvent.getMaxKeyCode() >> 16) + 62632), MotionEvent.axisFromString("") + 143,
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern()).append(s).toString(), inline, false, list);
            int next = stateA + 63;
            stateB = next % 128;
            switch (next % 2 == 0 ? 1 : 0) {
                case 0:
                    return;
                default:
                    try {
                        int failure = 32 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        // Decodes an obfuscated string by XOR-ing a slice of the cipher table.
        private static String decodeChars(final char c, final int start, final int length) {
            String s;
            synchronized (XorDecoderState.lock) {
                final char[] array = new char[length];
                XorDecoderState.index = 0;
                while (XorDecoderState.index < length) {
                    array[XorDecoderState.index] = (char) (int) (ActivityLifecycleEvents.cipher[XorDecoderState.index + start] ^ XorDecoderState.index * ActivityLifecycleEvents.m ^ c);
                    XorDecoderState.index++;
                }
                s = new String(array);
            }
            return s;
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String transform(final boolean reverse, final int delta, final int shift, final int length, final String s) {
            final char[] data = s != null ? s.toCharArray() : null;
            String result;
            synchronized (ShiftDecoderState.lock) {
                char[] array2 = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    ShiftDecoderState.current = data[ShiftDecoderState.index];
                    array2[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + delta);
                    array2[ShiftDecoderState.index] -= ActivityLifecycleEvents.offset;
                    ShiftDecoderState.index++;
                }
                if (shift > 0) {
                    ShiftDecoderState.shift = shift;
                    final char[] secondArray = new char[length];
                    System.arraycopy(array2, 0, secondArray, 0, length);
                    System.arraycopy(secondArray, 0, array2, length - ShiftDecoderState.shift, ShiftDecoderState.shift);
                    System.arraycopy(secondArray, ShiftDecoderState.shift, array2, 0, length - ShiftDecoderState.shift);
                }
                if (reverse) {
                    final char[] secondArray = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        secondArray[ShiftDecoderState.index] = array2[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    array2 = secondArray;
                }
                result = new String(array2);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static final class ActivityLifecycleEventTask extends BaseTask {
      private ActivityLifecycleEvents outer;
      private String name;
      private List args;

      ActivityLifecycleEventTask(final ActivityLifecycleEvents outer, final String name, final List args) {
        this.outer = outer;
        this.name = name;
        this.args = args;
      }

      @Override
      public final void execute() {
        ActivityLifecycleEvents.dispatchFromBackground(this.outer, this.name, this.args);
      }
    }
}
