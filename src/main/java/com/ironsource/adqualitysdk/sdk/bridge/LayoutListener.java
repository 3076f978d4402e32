package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Hears a tracked view come (back) into its window (see {@link ViewTracker}). */
public interface LayoutListener {
    void onEnterView(View view);
}
