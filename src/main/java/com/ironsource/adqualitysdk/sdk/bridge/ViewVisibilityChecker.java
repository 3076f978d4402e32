package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Tells whether a view shows on the screen now. */
public final class ViewVisibilityChecker {
    public boolean isVisible(View view) {
        return ViewScanner.isVisibleOnScreen(view);
    }
}
