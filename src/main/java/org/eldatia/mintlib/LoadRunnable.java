/*
 * Runs off the main thread: cuts the scaled image into one tile per cell, row by row, and stores
 * the tiles. It then posts the start task to the puzzle's handler. An interrupt stops the cutting
 * without storing tiles or posting anything.
 */
package org.eldatia.mintlib;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** Runs off the main thread: cuts the scaled image into one tile a cell, then starts the board. */
class LoadRunnable implements Runnable {
    private final imagePuzzle puzzle;

    LoadRunnable(imagePuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void run() {
        Bitmap image = imagePuzzle.getComposedBitmap(puzzle);
        int width = imagePuzzle.getCellWidth(puzzle);
        int height = imagePuzzle.getCellHeight(puzzle);
        // Row-major order, matching the cell indexes ImagePuzzleRunnable pairs the tiles with.
        ArrayList<Bitmap> tiles = new ArrayList<>();
        for (int row = 0; row < imagePuzzle.getRows(puzzle); row++) {
            for (int column = 0; column < imagePuzzle.getColumns(puzzle); column++) {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                // With 100 px cells, row 1, column 2 starts at x 200, y 100; each tile must lie
                // inside the image.
                tiles.add(Bitmap.createBitmap(image, column * width, row * height, width, height));
            }
        }
        imagePuzzle.setBitmaps(puzzle, tiles);
        imagePuzzle.getPuzzleHandler(puzzle).post(imagePuzzle.getStartTask(puzzle));
    }
}
