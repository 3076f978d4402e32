/*
 * Records user touches on app views, either by laying an invisible TouchInterceptLayout over a
 * view tree or by attaching touch listeners to each view, as ActivityPolicy decides for the view's
 * activity. startMonitoring registers an attach listener. Each ViewGroup that attaches is narrowed
 * to the ancestor on its path to the activity content view and handed to attachLayoutListener, and
 * a layout-change listener repeats that on later layouts. Captured events are copied and passed to
 * a background task through dispatchTouch, and lastTouch holds the latest TouchPoint under the
 * instance lock. stopMonitoring removes the tracked overlays and unregisters the listener, and it
 * also runs when LogSettings reports logging disabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTouchMonitor {

    /**
     * Created lazily in getInstance under the class lock.
     */
    private static ViewTouchMonitor instance;

    /**
     * Source array that decode slices with System.arraycopy, using the start and length taken from
     * its params.
     */
    private static char[] encodedChars = {};

    /**
     * Non-null exactly while monitoring is on, so start and stop use it as the on/off flag.
     */
    private ViewAttachListener attachListener;

    /**
     * The weak keys let overlays be collected once nothing else holds them, and the values are
     * placeholders, so the map works as a weak set guarded by this.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();

    /**
     * Built with -1 in every field until the first recorded touch replaces it.
     */
    private TouchPoint lastTouch = new TouchPoint(-1, -1, -1L, -1L);

    private ViewTouchMonitor() {
    }

    public static synchronized ViewTouchMonitor getInstance() {
        if (instance == null) {
            instance = new ViewTouchMonitor();
        }

        return instance;
    }

    /**
     * Does nothing if monitoring is already on, so repeated calls register only one listener with
     * ViewListenerRegistry.
     */
    public final synchronized void startMonitoring() {
        if (this.attachListener == null) {
            this.attachListener = new ViewAttachListener() {

                @Override
                public final void onViewAttached(View view) {
                    // If logging was disabled after start, the next attach event shuts monitoring
                    // down instead of hooking the view.
                    if (!LogSettings.getInstance().isDisabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup container = (ViewGroup) view;
                            // Inside an activity, the attached group is replaced by its child on
                            // the path up from android.R.id.content. For example, a decor view
                            // whose content frame sits two levels down yields the decor's direct
                            // child that holds that frame.
                            if (container.getContext() instanceof Activity) {
                                container = findChildOfRoot(container,
                                        (ViewGroup) ((Activity) container.getContext()).findViewById(android.R.id.content));
                            }
                            // The listener captures this container, so later layouts rerun
                            // attachLayoutListener on it.
                            attachLayoutListener(container, createLayoutListener(container));
                        }
                    } else {
                        stopMonitoring();
                    }
                }

                @Override
                public final void onViewDetached(View view) {
                }
            };
            ViewListenerRegistry.getInstance().register(this.attachListener);
        }
    }

    public final synchronized void stopMonitoring() {
        if (this.attachListener != null) {
            // Only the overlays are detached here; listeners added through registerTouchHooks are
            // not held in overlays.
            Iterator<RelativeLayout> it = this.overlays.keySet().iterator();
            while (it.hasNext()) {
                View overlay = it.next();
                ViewParent viewParent = overlay.getParent();

                // An overlay with a null parent, or a parent that is not a ViewGroup, is skipped
                // but still cleared from the map below.
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(overlay);
                }
            }

            this.overlays.clear();
            ViewListenerRegistry.getInstance().unregister(this.attachListener);
            this.attachListener = null;
        }
    }

    public final synchronized TouchPoint getLastTouch() {
        return this.lastTouch;
    }

    /**
     * Synchronized like getLastTouch, so readers get the latest reference.
     */
    synchronized void setLastTouch(TouchPoint touch) {
        this.lastTouch = touch;
    }

    // Walks up from root and returns the view that sits directly below parent,
    // or the topmost view reached if parent is never met.
    private static ViewGroup findChildOfRoot(ViewGroup parent, ViewGroup root) {
        // With no content view, the attached group itself is used.
        if (root == null) {
            return parent;
        }

        while (root != null) {
            ViewParent rootParent = root.getParent();
            // Found the node whose parent is the attached group, so that node is returned.
            if (rootParent == parent) {
                return root;
            }
            if (rootParent instanceof ViewGroup) {
                root = (ViewGroup) rootParent;
                continue;
            }
            // A parent that is not a ViewGroup ends the walk, and the topmost group reached is
            // returned.
            break;
        }

        return root;
    }

    /**
     * The listener reapplies attachLayoutListener to the captured group on every layout change, so
     * children added later get hooked or a missing overlay gets added.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        return new View.OnLayoutChangeListener() {
            private static short[] shortTable;
            private static int tableOffset = 2036342727;
            private static int lengthOffset = 58;
            private static int charOffset = 1604562025;
            private static byte[] byteTable = {};

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!LogSettings.getInstance().isDisabled()) {
                    // Any throwable from hooking is reported instead of escaping into the layout
                    // pass.
                    try {
                        attachLayoutListener(viewGroup, this);
                    } catch (Throwable th) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        ErrorReporter.logError(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1604561955,
                                -33 - TextUtils.indexOf("", '0'), (byte) (TextUtils.lastIndexOf("", '0') + 1),
                                (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 3),
                                -2036342727 - KeyEvent.normalizeMetaState(0)).intern(),
                                decodeString(-1604561956 - Color.blue(0), Color.red(0) - 35,
                                (byte) (KeyEvent.getMaxKeyCode() >> 16),
                                (short) (-115 - Gravity.getAbsoluteGravity(0, 0)),
                                -2036342702 - KeyEvent.keyCodeFromString("")).intern(), th, false);
                    }
                }
            }

            // Decodes an obfuscated string constant from the byte or short table.
            private static String decodeString(int firstChar, int length, byte key, short shift, int index) {
                String result;
                // The decoder's working values live in shared static fields, so each call holds
                // StringDecoderState.lock.
                synchronized (StringDecoderState.lock) {
                    StringBuilder builder = new StringBuilder();
                    int count = length + lengthOffset;
                    // A sum of -1 means the length is stored in the table at tableOffset + index.
                    boolean fromTable = count == -1;
                    if (fromTable) {
                        if (byteTable != null) {
                            count = (byte) (byteTable[tableOffset + index] + lengthOffset);
                        } else {
                            count = (short) (shortTable[tableOffset + index] + lengthOffset);
                        }
                    }
                    // A count of zero or less yields an empty string. Otherwise the first char is
                    // firstChar + charOffset, and each later char is the previous one plus the XOR
                    // of (table value + shift) with key.
                    if (count > 0) {
                        // Points at the last table entry and counts down. With count 3, index 0
                        // and no stored length, it reads tableOffset + 1 and then tableOffset. The
                        // extra 1 skips the stored length entry.
                        StringDecoderState.position = index + count - 2 + tableOffset + (fromTable ? 1 : 0);
                        StringDecoderState.key = key;
                        StringDecoderState.current = (char) (firstChar + charOffset);
                        builder.append(StringDecoderState.current);
                        StringDecoderState.previous = StringDecoderState.current;
                        StringDecoderState.counter = 1;
                        while (StringDecoderState.counter < count) {
                            // byteTable is used whenever it is non-null, and shortTable only
                            // otherwise.
                            if (byteTable != null) {
                                byte value = byteTable[StringDecoderState.position--];
                                StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (value + shift) ^ StringDecoderState.key));
                            } else {
                                short value = shortTable[StringDecoderState.position--];
                                StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (value + shift) ^ StringDecoderState.key));
                            }
                            builder.append(StringDecoderState.current);
                            StringDecoderState.previous = StringDecoderState.current;
                            StringDecoderState.counter++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }
        };
    }

    private void attachLayoutListener(ViewGroup root, View.OnLayoutChangeListener listener) {
        if (root != null) {
            // Groups whose children are all TextViews are left alone. Empty groups still go on,
            // because containsOnlyTextViews returns false for them.
            if (containsOnlyTextViews(root)) return;

            Activity activity = ViewScanner.getActivity(root);

            // With the overlay policy an overlay is added, and otherwise listeners are hooked only
            // if shouldRegisterHooks allows it. When neither applies, nothing happens.
            if (!ActivityPolicy.getInstance().shouldOverlay(activity)) {

                if (ActivityPolicy.getInstance().shouldRegisterHooks(activity)) {
                    registerTouchHooks(root, listener);
                }
            } else {
                // Searches root and its descendants for the id that addOverlay assigns, so
                // repeated layout callbacks do not stack overlays once one is in place.
                View view = root.findViewById(160766228);

                if (view == null) {
                    addOverlay(root, listener);
                }
            }
        }
    }

    private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        TouchInterceptLayout touchInterceptLayout = new TouchInterceptLayout(this, viewGroup.getContext());

        // Zero alpha hides the overlay, but it still takes part in touch dispatch.
        touchInterceptLayout.setAlpha(0.0F);
        // Tracked before the post so that stopMonitoring can find it.
        synchronized (this) {
            this.overlays.put(touchInterceptLayout, new Object());
        }
        touchInterceptLayout.setId(160766228);
        // LayoutRunnable receives the group, the overlay and the listener on the main thread.
        new Handler(Looper.getMainLooper()).post(new LayoutRunnable(viewGroup, touchInterceptLayout, onLayoutChangeListener));
    }

    private void registerTouchHooks(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchListenerWrapper.TouchCallback touchCallback = new TouchListenerWrapper.TouchCallback() {

            @Override
            public final boolean handleTouch(TouchListenerWrapper listener, View view, MotionEvent event) {
                // Each event seen by a wrapped listener is copied and dispatched, as with the
                // overlay.
                dispatchTouch(event);
                return true;
            }
        };
        // View work is posted to the main looper, and each nested group posts its own task when
        // recursion reaches it.
        new Handler(Looper.getMainLooper()).post(new BaseTask() {
            @Override
            public final void execute() {
                ViewTouchMonitor.attachTouchListener(viewGroup, touchCallback);

                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View view = viewGroup.getChildAt(i);
                    if (!(view instanceof ViewGroup)) {
                        ViewTouchMonitor.attachTouchListener(view, touchCallback);
                    } else {
                        // Nested groups also get the layout listener. Since that listener rehooks
                        // the group captured in createLayoutListener, a layout change deep in the
                        // tree reruns hooking from the top container.
                        registerTouchHooks((ViewGroup) view, onLayoutChangeListener);
                    }
                }

                // Removing before adding keeps one registration per group when hooks rerun.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
    }

    private static void attachTouchListener(View view, TouchListenerWrapper.TouchCallback touchCallback) {
        ViewListeners.attachListener(view, touchCallback);
    }

    final void dispatchTouch(MotionEvent event) {
        try {
            // MotionEvent.obtain copies the event, because the framework reuses the original after
            // dispatch. The copy goes to TouchDispatchTask on a background thread.
            TaskRunner.runOnBackgroundThread(new TouchDispatchTask(this, MotionEvent.obtain(event)));
        } catch (Throwable th) {
            ErrorReporter.logError(decode("",
                    new int[]{}, true).intern(),
                    decode("",
                    new int[]{}, true).intern(), th, false);
        }
    }

    /**
     * Returns true only when there is at least one child and every child is a TextView. A failure
     * is logged and counts as false.
     */
    private static boolean containsOnlyTextViews(ViewGroup viewGroup) {
        try {
            if (viewGroup.getChildCount() == 0) {
                return false;
            }

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                    return false;
                }
            }
        } catch (Throwable th) {
            Logger.logErrorUnchecked(decode("",
                    new int[]{}, true).intern(),
                    decode("",
                    new int[]{}, false).intern(), th);
            return false;
        }
        return true;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decode(String mask, int[] params, boolean reverse) {
        try {
            // The mask is turned into bytes with the charset name given to getBytes.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            synchronized (CharDecoderState.lock) {
                // params holds start, length, shift and rotation, in that order.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // With a mask, each char is doubled, gets 1 added where the mask byte is 1, and
                // has the previous decoded char subtracted. For example, inputs 5 and 7 with mask
                // 1, 0 give 11, then 7*2 - 11 = 3.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    CharDecoderState.index = 0;
                    char previous = '\0';
                    while (CharDecoderState.index < length) {
                        if (maskBytes[CharDecoderState.index] == 1) {
                            decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[CharDecoderState.index];
                        CharDecoderState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places, so ABCDE with rotation 2 becomes CDEAB.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, after masking, rotation and reversal.
                if (shift > 0) {
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        chars[CharDecoderState.index] = (char) (chars[CharDecoderState.index] - params[2]);
                        CharDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including a checked one from getBytes, leaves unchecked through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so a checked throwable escapes without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
