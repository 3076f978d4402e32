package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;


/**
 * Puts the SDK's listener wrappers on views and media players: each wrapper hears the event first and
 * then hands it to the listener that was there before. Views and players keep their listeners in
 * fields with no getter, read here by reflection.
 */
public final class ViewListeners {

    private ViewListeners() {
    }

    public static void setClick(View view, ClickListenerWrapper.ClickCallback callback) {
        view.setOnClickListener(new ClickListenerWrapper(getClick(view), callback));
    }

    public static View.OnClickListener getClick(View view) {
        return (View.OnClickListener) read(listenerInfo(view), "mOnClickListener");
    }

    public static void setTouch(View view, TouchListenerWrapper.TouchCallback callback) {
        view.setOnTouchListener(new TouchListenerWrapper(getTouch(view), callback));
    }

    public static View.OnTouchListener getTouch(View view) {
        return (View.OnTouchListener) read(listenerInfo(view), "mOnTouchListener");
    }

    /** Hooks the view's touches once: a view whose touch listener is already a wrapper keeps it. */
    public static void attachListener(View view, TouchListenerWrapper.TouchCallback callback) {
        if (!(getTouch(view) instanceof TouchListenerWrapper)) {
            setTouch(view, callback);
        }
    }

    public static void setSeekComplete(MediaPlayer player, SeekCompleteListenerWrapper.SeekCompleteCallback callback) {
        player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper(
                (MediaPlayer.OnSeekCompleteListener) read(player, "mOnSeekCompleteListener"), callback));
    }

    public static void setPrepared(MediaPlayer player, PreparedListenerWrapper.PreparedCallback callback) {
        player.setOnPreparedListener(new PreparedListenerWrapper(
                (MediaPlayer.OnPreparedListener) read(player, "mOnPreparedListener"), callback));
    }

    public static void setInfo(MediaPlayer player, InfoListenerWrapper.InfoCallback callback) {
        player.setOnInfoListener(new InfoListenerWrapper(
                (MediaPlayer.OnInfoListener) read(player, "mOnInfoListener"), callback));
    }

    public static void setCompletion(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        player.setOnCompletionListener(new CompletionListenerWrapper(
                (MediaPlayer.OnCompletionListener) read(player, "mOnCompletionListener"), callback));
    }

    private static Object listenerInfo(View view) {
        return read(view, "mListenerInfo");
    }

    /** The value of the named field of the object or of its classes above, or null when there is none. */
    private static Object read(Object target, String name) {
        if (target == null) {
            return null;
        }
        try {
            return SdkRegistry.readField(target, name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.logErrorUnchecked("ViewListeners", "cannot read " + name, e);
            return null;
        }
    }
}
