package org.eldatia.mintlib;

import android.widget.RelativeLayout;

import java.util.Random;

/** Cuts the board's image into pieces and lays them out at random below the board, where the player takes them. */
class BoardSetupTask implements Runnable {
    private final jigsawPuzzle puzzle;
    private final int width;

    BoardSetupTask(jigsawPuzzle puzzle, int width) {
        this.puzzle = puzzle;
        this.width = width;
    }

    @Override
    public void run() {
        jigsawPuzzle.invokeSplitBoard(puzzle, jigsawPuzzle.getRows(puzzle), jigsawPuzzle.getColumns(puzzle));
        Random random = new Random();
        for (PuzzlePiece piece : jigsawPuzzle.getPieces(puzzle)) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(piece.boxWidth, piece.boxHeight);
            params.leftMargin = random.nextInt(Math.max(1, width - piece.boxWidth));
            params.topMargin = puzzle.getHeight() - piece.boxHeight - 270;
            puzzle.addView(piece, params);
        }
    }
}
