/*
 * Listens to the help's move: when the animation ends, the piece is put in its place, which may
 * complete the board.
 */
package org.eldatia.mintlib;

import android.view.animation.Animation;

/** When the help's move ends, the piece is put in its place. */
class PuzzleAnimationEndListener implements Animation.AnimationListener {
    private final jigsawPuzzle puzzle;
    private final PuzzlePiece piece;

    PuzzleAnimationEndListener(jigsawPuzzle puzzle, PuzzlePiece piece) {
        this.puzzle = puzzle;
        this.piece = piece;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Drops the animation's drawn offset first, so the piece shows only at the margins place()
        // sets.
        piece.clearAnimation();
        piece.place();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
