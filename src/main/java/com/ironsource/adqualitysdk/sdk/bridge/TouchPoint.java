package com.ironsource.adqualitysdk.sdk.bridge;

/** A touch the monitor saw: where on the screen (x, y), when it went down, and the time of the event seen. */
public final class TouchPoint {
    public final int x;
    public final int y;
    public final long downTime;
    public final long eventTime;

    public TouchPoint(int x, int y, long downTime, long eventTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.eventTime = eventTime;
    }
}
