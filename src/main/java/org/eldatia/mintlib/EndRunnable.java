package org.eldatia.mintlib;

import android.view.View;
import android.widget.TextView;

/** Ends a game (solved and scored, or out of time): shows the closing text and hands control back to the host. */
class EndRunnable implements Runnable {
    private final imagePuzzle puzzle;

    EndRunnable(imagePuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void run() {
        imagePuzzle.setRunning(puzzle, false);
        imagePuzzle.setLocked(puzzle, true);
        TextView result = imagePuzzle.getResultView(puzzle);
        result.setText(imagePuzzle.getSecondaryText(puzzle));
        result.setVisibility(View.VISIBLE);
        imagePuzzle.getListener(puzzle).onLocked(false);
    }
}
