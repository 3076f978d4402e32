package org.eldatia.mintlib;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.List;

/** On the main thread, once the tiles are cut: shows each tile in its cell and the whole image, ready to shuffle. */
class ImagePuzzleRunnable implements Runnable {
    private final imagePuzzle puzzle;

    ImagePuzzleRunnable(imagePuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void run() {
        List<View> cells = imagePuzzle.getCells(puzzle);
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setBackground(new BitmapDrawable(puzzle.getResources(), imagePuzzle.getBitmaps(puzzle).get(i)));
        }
        imagePuzzle.getImageView(puzzle).setImageBitmap(imagePuzzle.getComposedBitmap(puzzle));
        imagePuzzle.getProgressBar(puzzle).setVisibility(View.GONE);
        imagePuzzle.getStatusText(puzzle).setText(imagePuzzle.getHintText(puzzle));
        imagePuzzle.setReady(puzzle, true);
        imagePuzzle.getListener(puzzle).onLocked(false);
    }
}
