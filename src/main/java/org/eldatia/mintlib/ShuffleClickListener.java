package org.eldatia.mintlib;

import android.view.View;

/** The shuffle button: starts the game on a board that is loaded and not yet shuffled. */
class ShuffleClickListener implements View.OnClickListener {
    private final imagePuzzle puzzle;

    ShuffleClickListener(imagePuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onClick(View view) {
        if (!imagePuzzle.isReady(puzzle)) {
            return;
        }
        imagePuzzle.setReady(puzzle, false);
        imagePuzzle.getListener(puzzle).onLocked(true);
        imagePuzzle.invokeShuffleCells(puzzle);
    }
}
