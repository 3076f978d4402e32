package org.eldatia.mintlib;

/** What the host app hands to {@link slotViews}: it hears the machine's events. */
public interface slotListener {
    /** The reels are built: the host hands in the symbols with {@link slotViews#setItems}. */
    void onSetItems();

    /** A spin is over (the reels stand). */
    void onGameFinish();

    /** A spin's win is shown: the session key of the spin and its result as the server gave it. */
    void onReElaborateDisplayWindBySessionKey(String sessionKey, String result);
}
