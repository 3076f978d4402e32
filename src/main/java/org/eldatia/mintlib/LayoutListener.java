package org.eldatia.mintlib;

import android.view.ViewTreeObserver;

/** Sizes the grid from the puzzle's width each time it is laid out, except during a game. */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final imagePuzzle puzzle;

    LayoutListener(imagePuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onGlobalLayout() {
        if (imagePuzzle.isRunning(puzzle) || puzzle.getWidth() == 0) {
            return;
        }
        imagePuzzle.setContainerWidth(puzzle, puzzle.getWidth());
        imagePuzzle.invokeComputeLayout(puzzle);
    }
}
