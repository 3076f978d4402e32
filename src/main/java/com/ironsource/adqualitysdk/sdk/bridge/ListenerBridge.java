/*
 * Exposes commands that a script layer calls with positional argument lists. Builders wrap a
 * script Callback plus optional extra arguments into platform listener objects: view click, touch,
 * layout and attach listeners, media player callbacks, a broadcast receiver and a reflective
 * proxy. Setters install such callbacks on a View or MediaPlayer through ViewListeners, wrapping
 * them first unless argument 2 is true. Other commands register frame listeners, read current
 * listeners or WebView clients, and create, start or stop web view trackers. Every callback gets
 * its arguments from mergeArgs, wrapper-side values first and then the extras; most builders log
 * exceptions and return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerBridge extends BaseCommandHandler {

    /**
     * args[0] is the callback and the optional args[1] is a list whose items become extra
     * arguments; the result is null when no callback is found, so check it before passing it to
     * addListener.
     */
    public ListenerEntry buildAction(Environment env, List<Object> args, Scope request) {
        final Callback handler = getArg(args, 0, Callback.class);
        List<Object> extra = new ArrayList<>();
        // The extras list is copied into a new list, so the caller's list is not held by the
        // entry.
        if (args.size() > 1) {
            extra.addAll(getArg(args, 1, List.class));
        }

        if (handler != null) {
            return new CallbackListenerEntry(extra, handler, request, env);
        }
        return null;
    }

    /**
     * Counterpart of addListener: takes the entry at args[0] and unregisters it from the shared
     * FrameScheduler instance.
     */
    public static Object removeListener(List<Object> args) {
        ListenerEntry entry = getArg(args, 0, ListenerEntry.class);
        FrameScheduler.getInstance().unregister(entry);
        return null;
    }

    /**
     * Registers the entry at args[0], such as one returned by buildAction, with the shared
     * FrameScheduler instance.
     */
    public static Object addListener(List<Object> args) {
        ListenerEntry entry = getArg(args, 0, ListenerEntry.class);
        FrameScheduler.getInstance().register(entry);
        return null;
    }

    /**
     * Returns a click callback that, on each click, calls the script handler with [callback,
     * wrapper, view, ...extras]; the extras are read from index 1 with getArgList.
     */
    public Object buildClickListener(final Environment env, List<Object> args, final Scope request) {
        try {
            final Callback handler = getArg(args, 0, Callback.class);
            final List extra = getArgList(args, 1);
            return new ClickListenerWrapper.ClickCallback() {
                @Override
                public void onViewClicked(ClickListenerWrapper wrapper, View view) {
                    // Here this is the anonymous callback rather than the bridge, so the script
                    // receives the callback object first.
                    handler.invoke(request, env, mergeArgs(extra, this, wrapper, view));
                }
            };
        } catch (Exception e) {
            // On failure a fixed message is logged and null is returned, so a null result means
            // the build failed.
            AdLog.logError(env.getName(), decryptIntString(new int[]{}, 33 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), e);
        }
        return null;
    }

    /**
     * args are the view, the click callback and an optional flag at index 2; unless that flag is
     * true, the callback is wrapped in WrappedClickCallback before ViewListeners installs it.
     */
    public Object setClickListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        ClickListenerWrapper.ClickCallback listener = getArg(args, 1, ClickListenerWrapper.ClickCallback.class);

        if (!argIsTrue(args, 2)) {
            listener = new WrappedClickCallback(listener);
        }

        ViewListeners.setClick(view, listener);
        return null;
    }

    /**
     * Returns the click listener that ViewListeners reports for the view at args[0].
     */
    public static View.OnClickListener getClickListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        return ViewListeners.getClick(view);
    }

    /**
     * The touch callback's boolean result, whether the event is consumed, is the handler's Value
     * read with asBoolean; the handler receives [callback, wrapper, view, event, ...extras].
     */
    public Object buildTouchListener(final Environment env, List<Object> args, final Scope request) {
        try {
            final Callback handler = getArg(args, 0, Callback.class);
            final List extra = getArgList(args, 1);
            return new TouchListenerWrapper.TouchCallback() {
                @Override
                public boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                    Value result = handler.invoke(request, env, mergeArgs(extra, this, wrapper, view, event));
                    return result.asBoolean();
                }
            };
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e);
        }
        return null;
    }

    /**
     * Same shape as setClickListener: the flag at index 2 decides whether the touch callback is
     * wrapped in WrappedTouchCallback.
     */
    public Object setTouchListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        TouchListenerWrapper.TouchCallback listener = getArg(args, 1, TouchListenerWrapper.TouchCallback.class);

        if (!argIsTrue(args, 2)) {
            listener = new WrappedTouchCallback(listener);
        }

        ViewListeners.setTouch(view, listener);
        return null;
    }

    /**
     * Returns the touch listener that ViewListeners reports for the view at args[0].
     */
    public static View.OnTouchListener getTouchListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        return ViewListeners.getTouch(view);
    }

    /**
     * Builds a PreparedListenerWrapper.PreparedCallback; when the player reports prepared, the
     * handler receives [callback, wrapper, player, ...extras].
     */
    public Object buildCompletionListener(final Environment env, List<Object> args, final Scope request) {
        try {
            final Callback handler = getArg(args, 0, Callback.class);
            final List extra = getArgList(args, 1);
            return new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
                    handler.invoke(request, env, mergeArgs(extra, this, wrapper, player));
                }
            };
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptIntString(new int[]{}, 44 - KeyEvent.getDeadChar(0, 0)).intern(), e);
        }
        return null;
    }

    /**
     * Builds an InfoListenerWrapper.InfoCallback; the handler receives [callback, wrapper, player,
     * what, extraInfo, ...extras], and its Value read as a boolean becomes the callback's return
     * value.
     */
    public Object buildErrorListener(Environment env, List<Object> args, final Scope request) {
        try {
            final Callback handler = getArg(args, 0, Callback.class);
            final List extra = getArgList(args, 1);
            return new InfoListenerWrapper.InfoCallback() {
                @Override
                public boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extraInfo) {
                    Value result = handler.invoke(request, env, mergeArgs(extra, this, wrapper, player, what, extraInfo));
                    return result.asBoolean();
                }
            };
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptString("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), e);
        }
        return null;
    }

    /**
     * Builds a CompletionListenerWrapper.CompletionCallback that passes [callback, wrapper,
     * player, ...extras] to the handler when playback completes.
     */
    public Object buildPreparedListener(Environment env, List<Object> args, final Scope request) {
        try {
            final Callback handler = getArg(args, 0, Callback.class);
            final List extra = getArgList(args, 1);
            return new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public void onPlayerCompleted(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    handler.invoke(request, env, mergeArgs(extra, this, wrapper, player));
                }
            };
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptIntString(new int[]{}, 46 - TextUtils.indexOf("", "", 0)).intern(), e);
        }
        return null;
    }

    /**
     * Builds a SeekCompleteListenerWrapper.SeekCompleteCallback; the handler receives [callback,
     * wrapper, player, ...extras] each time a seek finishes.
     */
    public Object buildStateListener(Environment env, List<Object> args, final Scope request) {
        try {
            final Callback handler = getArg(args, 0, Callback.class);
            final List extra = getArgList(args, 1);
            return new SeekCompleteListenerWrapper.SeekCompleteCallback() {
                @Override
                public void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
                    handler.invoke(request, env, mergeArgs(extra, this, wrapper, player));
                }
            };
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptIntString(new int[]{}, TextUtils.lastIndexOf("", '0') + 49).intern(), e);
        }
        return null;
    }

    /**
     * args are the callback, an optional extras list at 1 and an optional inline flag at 2; the
     * returned LayoutChangeListener runs the callback on the layout thread only when that flag is
     * true.
     */
    public Object buildLayoutChangeListener(Environment env, List<Object> args, Scope request) {
        try {
            Callback callback = getArg(args, 0, Callback.class);
            List extra = getArgList(args, 1);
            boolean inline = argIsTrue(args, 2);
            return new LayoutChangeListener(this, extra, inline, callback, request, env);
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptIntString(new int[]{}, 36 - TextUtils.indexOf("", '0')).intern(), e);
        }
        return null;
    }

    /**
     * args are the attach callback at 0, the detach callback at 1, the extras at 2 and the inline
     * flag at 3; both callbacks share the same extras and threading choice.
     */
    public Object buildAttachStateListener(Environment env, List<Object> args, Scope request) {
        try {
            Callback attachCallback = getArg(args, 0, Callback.class);
            Callback detachCallback = getArg(args, 1, Callback.class);
            List extra = getArgList(args, 2);
            boolean inline = argIsTrue(args, 3);
            return new AttachStateListener(this, attachCallback, detachCallback, extra, inline, request, env);
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptIntString(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 42).intern(), e);
        }
        return null;
    }

    /**
     * Installs a SeekCompleteCallback on the MediaPlayer at args[0] through
     * ViewListeners.setSeekComplete, wrapping it unless args[2] is true.
     */
    public Object setPlayerClickListener(List<Object> args) {
        MediaPlayer view = getArg(args, 0, MediaPlayer.class);
        SeekCompleteListenerWrapper.SeekCompleteCallback listener = getArg(args, 1, SeekCompleteListenerWrapper.SeekCompleteCallback.class);

        if (!argIsTrue(args, 2)) {
            listener = new WrappedSeekCompleteCallback(listener);
        }

        ViewListeners.setSeekComplete(view, listener);
        return null;
    }

    /**
     * Installs a PreparedCallback through ViewListeners.setPrepared, wrapped in
     * WrappedPreparedCallback unless args[2] is true.
     */
    public Object setPlayerCompletionListener(List<Object> args) {
        MediaPlayer view = getArg(args, 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedCallback listener = getArg(args, 1, PreparedListenerWrapper.PreparedCallback.class);

        if (!argIsTrue(args, 2)) {
            listener = new WrappedPreparedCallback(listener);
        }

        ViewListeners.setPrepared(view, listener);
        return null;
    }

    /**
     * Installs an InfoCallback through ViewListeners.setInfo, wrapped in WrappedInfoCallback
     * unless args[2] is true.
     */
    public Object setPlayerErrorListener(List<Object> args) {
        MediaPlayer view = getArg(args, 0, MediaPlayer.class);
        InfoListenerWrapper.InfoCallback listener = getArg(args, 1, InfoListenerWrapper.InfoCallback.class);

        if (!argIsTrue(args, 2)) {
            listener = new WrappedInfoCallback(listener);
        }

        ViewListeners.setInfo(view, listener);
        return null;
    }

    /**
     * Installs a CompletionCallback through ViewListeners.setCompletion, wrapped in
     * WrappedCompletionCallback unless args[2] is true.
     */
    public Object setPlayerPreparedListener(List<Object> args) {
        MediaPlayer view = getArg(args, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionCallback listener = getArg(args, 1, CompletionListenerWrapper.CompletionCallback.class);

        if (!argIsTrue(args, 2)) {
            listener = new WrappedCompletionCallback(listener);
        }

        ViewListeners.setCompletion(view, listener);
        return null;
    }

    /**
     * Returns the value held by the TrackingHook at args[0], or null when no hook is found.
     */
    public static Object unwrapValue(List<Object> args) {
        TrackingHook hook = getArg(args, 0, TrackingHook.class);

        if (hook != null) {
            return hook.getValue();
        }

        return null;
    }

    /**
     * Builds a ReceiverWrapper whose onReceive passes [receiver, context, intent, ...extras] to
     * the callback; args are the callback, the extras list at 1 and the inline flag at 2.
     */
    public Object buildReceiver(Environment env, List<Object> args, Scope request) {
        try {
            Callback callback = getArg(args, 0, Callback.class);
            List extras = getArgList(args, 1);
            boolean inline = argIsTrue(args, 2);

            return new ReceiverWrapper(this, inline, callback, request, env, extras);
        } catch (Exception e) {
            AdLog.logError(env.getName(), decryptString("", Color.rgb(0, 0, 0) + 16777216).intern(), e);
        }
        return null;
    }

    /**
     * Returns a proxy of clazz around target whose calls go through an InvocationHook; for
     * example, a proxy for Runnable with no args[3] gets the code path "Runnable".
     */
    public Object invokeReflective(Environment environment, List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        boolean inline = false;

        if (args.size() > 2) {
            // Unlike argIsTrue, index 2 is read directly as a Boolean whenever it is present.
            inline = getArg(args, 2, Boolean.class).booleanValue();
        }

        String codePath = args.size() > 3
                ? getArg(args, 3, String.class)
                : clazz.getSimpleName();

        InvocationHook hook = new InvocationHook(this, codePath, inline, environment);
        return ValueUtils.createProxy(clazz, target, hook);
    }

    /**
     * Reports whether args[0] counts as empty under ValueUtils.isEmpty's rules.
     */
    public static boolean isEmptyValue(List<Object> args) {
        Object arg = getArg(args, 0, Object.class);

        return ValueUtils.isEmpty(arg);
    }

    /**
     * Creates a ViewTracker for the WebView at args[0], tagged with a fixed string from
     * decryptIntString; starting and stopping it are separate commands.
     */
    public static ViewTracker createWebBridge(List<Object> args) {
        WebView webView = getArg(args, 0, WebView.class);
        String tag = decryptIntString(new int[]{}, 9 - ExpandableListView.getPackedPositionGroup(0L));

        return ViewTracker.create(webView, tag.intern());
    }

    /**
     * Starts the tracker at args[0]; callBridgeStop is the matching stop command.
     */
    public static Object callBridgeStart(List<Object> list) {
        ViewTracker viewTracker = getArg(list, 0, ViewTracker.class);
        viewTracker.start();
        return null;
    }

    public static Object callBridgeStop(List<Object> list) {
        ViewTracker viewTracker = getArg(list, 0, ViewTracker.class);
        viewTracker.stop();
        return null;
    }

    /**
     * Returns the WebView's current client as read by WebViewUtils.
     */
    public static WebViewClient getWebViewClient(List<Object> list) {
        WebView webView = getArg(list, 0, WebView.class);

        return WebViewUtils.getWebViewClient(webView);
    }

    public static WebChromeClient getWebChromeClient(List<Object> list) {
        WebView webView = getArg(list, 0, WebView.class);

        return WebViewUtils.getWebChromeClient(webView);
    }

    /**
     * Returns a new mutable list with the sdk-side values first, in order, and then every extra
     * item; for example extra [x, y] with sdkArgs (cb, view) gives [cb, view, x, y]. Null extras
     * add nothing, and extra itself is not modified.
     */
    static List<Object> mergeArgs(List<Object> extra, Object... sdkArgs) {
        List<Object> merged = new ArrayList<>(Arrays.asList(sdkArgs));

        if (extra != null) {
            merged.addAll(extra);
        }

        return merged;
    }

    /**
     * True only when args has an element at index and it reads as Boolean true; a shorter list
     * yields false, so trailing flags can be omitted.
     */
    private static boolean argIsTrue(List<Object> args, int index) {
        boolean argIsTrue = false;
        if (args.size() > index && getArg(args, index, Boolean.class).booleanValue()) {
            argIsTrue = true;
        }

        return argIsTrue;
    }

    /* key for decryptString */
    private static long xorKey = 5060058579142024048L;

    /* subkeys for decryptIntString */
    private static int[] keyWords = {};

    /**
     * Turns each pair of ints into four chars: the pair forms two 32-bit halves that go through 16
     * Feistel rounds with the cloned keyWords subkeys, in reversed order, then through final
     * masking with subkeys 16 and 17, and the output is cut to outLength chars. cipherBlocks needs
     * an even length, and the lock guards CipherState's shared fields.
     */
    private static String decryptIntString(int[] cipherBlocks, int outLength) {
        String result;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int holds two chars, so the output is twice the int count; index steps by two
            // ints and writes four chars starting at index*2.
            char[] output = new char[cipherBlocks.length << 1];
            int[] subkeys = keyWords.clone();
            CipherState.index = 0;
            while (CipherState.index < cipherBlocks.length) {
                block[0] = (char) (cipherBlocks[CipherState.index] >> 16);
                block[1] = (char) cipherBlocks[CipherState.index];
                block[2] = (char) (cipherBlocks[CipherState.index + 1] >> 16);
                block[3] = (char) cipherBlocks[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // The subkey order is reversed for the rounds and restored after each block, so
                // every block starts from the same order.
                CipherState.reverseWords(subkeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with the round subkey, mixes it through transformWord
                    // into right, and then swaps the halves.
                    CipherState.right = CipherState.transformWord(CipherState.left ^= subkeys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // This swap undoes the last round's swap before the final masking.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ subkeys[16];
                CipherState.left ^= subkeys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseWords(subkeys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            result = new String(output, 0, outLength);
        }
        return result;
    }

    /**
     * Same steps as in LayoutChangeListener, using this class's xorKey: chars from index 4 onward
     * are XORed with the first four chars and with offset times xorKey, and those four chars are
     * left out of the result.
     */
    private static String decryptString(String prefix, int length) {
        char[] prefixChars = prefix != null ? prefix.toCharArray() : null;
        String result;
        synchronized (DecodeHelper.lock) {
            char[] decoded = DecodeHelper.decodeChars(xorKey, prefixChars, length);
            DecodeHelper.index = 4;
            while (DecodeHelper.index < decoded.length) {
                DecodeHelper.offset = DecodeHelper.index - 4;
                decoded[DecodeHelper.index] = (char) (decoded[DecodeHelper.index] ^ decoded[DecodeHelper.index % 4] ^ DecodeHelper.offset * xorKey);
                DecodeHelper.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

}
