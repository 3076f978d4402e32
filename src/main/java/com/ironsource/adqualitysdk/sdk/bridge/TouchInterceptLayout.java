/*
 * A relative layout that hands every touch event it intercepts to its ViewTouchMonitor, then keeps
 * the default interception result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private ViewTouchMonitor touchMonitor;

    TouchInterceptLayout(ViewTouchMonitor monitor, Context context) {
        super(context);
        this.touchMonitor = monitor;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Reporting comes first, so the monitor sees the event even though this layout never
        // consumes it.
        this.touchMonitor.dispatchTouch(event);

        return super.onInterceptTouchEvent(event);
    }
}
