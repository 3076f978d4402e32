package org.eldatia.mintlib;

import android.view.ViewTreeObserver;

/** Once the puzzle is laid out (its board has a size), it asks the server for a game. */
class BoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final jigsawPuzzle puzzle;

    BoardLayoutListener(jigsawPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onGlobalLayout() {
        puzzle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        puzzle.methodCall(1);
    }
}
