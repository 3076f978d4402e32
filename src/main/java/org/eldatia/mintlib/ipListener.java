package org.eldatia.mintlib;

/** What the host app hands to {@link imagePuzzle}: it hears the puzzle's events. */
public interface ipListener {
    /** The grid's height in pixels, once the puzzle has fixed it from its width. */
    void layoutHeight(int height);

    /** True while a puzzle loads or is played, false when the host may act again. */
    void onLocked(boolean locked);

    /** The address of the puzzle's image: the host loads it and hands it to {@link imagePuzzle#scaleCenterCrop}. */
    void onFoundImage(String image);

    /** The player's score, each time it changes. */
    void onResult(int score);
}
