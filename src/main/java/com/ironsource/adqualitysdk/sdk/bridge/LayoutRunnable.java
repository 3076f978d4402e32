package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

/** Puts the touch overlay on top of a window's root, over its whole size, and follows the root's layouts. */
final class LayoutRunnable extends BaseTask {
    private final ViewGroup root;
    private final TouchInterceptLayout overlay;
    private final View.OnLayoutChangeListener listener;

    LayoutRunnable(ViewGroup root, TouchInterceptLayout overlay, View.OnLayoutChangeListener listener) {
        this.root = root;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public void execute() {
        if (overlay.getParent() == null) {
            root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        root.removeOnLayoutChangeListener(listener);
        root.addOnLayoutChangeListener(listener);
    }
}
