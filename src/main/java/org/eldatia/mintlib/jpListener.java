package org.eldatia.mintlib;

/** What the host app hands to {@link jigsawPuzzle}: it hears the puzzle's events. */
public interface jpListener {
    /** True while a game is played, false when the board is complete. */
    void isLocked(boolean locked);

    /**
     * What the host's button does now, as {@link jigsawPuzzle#setBtnType} takes it: 0 nothing (a score is
     * being sent), 2 a new game (the score is in).
     */
    void onBtnChange(int type);

    /** A dialog to show: 1 help is being asked, 0 help is over, -1 a request failed. */
    void onDiag(int type);
}
