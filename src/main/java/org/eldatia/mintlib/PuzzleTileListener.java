package org.eldatia.mintlib;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * A tap on a tile: the tile moves into the gap when it is next to it (same row or same column); a board
 * whose slots all hold their own tiles is solved, and its score is sent.
 */
class PuzzleTileListener implements View.OnClickListener {
    private final imagePuzzle puzzle;
    private final int index;

    PuzzleTileListener(imagePuzzle puzzle, int index) {
        this.puzzle = puzzle;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (imagePuzzle.isLocked(puzzle)) {
            return;
        }
        List<Integer> slots = imagePuzzle.getShuffledIndexes(puzzle);
        int columns = imagePuzzle.getColumns(puzzle);
        int slot = slots.indexOf(index);
        int gap = imagePuzzle.getEmptyIndex(puzzle);
        boolean sameRow = slot / columns == gap / columns && Math.abs(slot - gap) == 1;
        if (!sameRow && Math.abs(slot - gap) != columns) {
            return;
        }
        View tile = imagePuzzle.getCells(puzzle).get(index);
        View empty = imagePuzzle.getCells(puzzle).get(slots.get(gap));
        float x = tile.getX();
        float y = tile.getY();
        tile.setX(empty.getX());
        tile.setY(empty.getY());
        empty.setX(x);
        empty.setY(y);
        Collections.swap(slots, slot, gap);
        imagePuzzle.setEmptyIndex(puzzle, slot);
        if (isSolved(slots)) {
            imagePuzzle.setLocked(puzzle, true);
            imagePuzzle.getCountdownTimer(puzzle).cancel();
            imagePuzzle.invokeSubmitScore(puzzle);
        }
    }

    static boolean isSolved(List<Integer> slots) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i) != i) {
                return false;
            }
        }
        return true;
    }
}
