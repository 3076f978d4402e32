package org.eldatia.mintlib;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/** The help's move: slides a piece from where it lies to its place (PuzzleAnimationEndListener then puts it there). */
class HelpMoveAnimation extends Animation {
    private final jigsawPuzzle puzzle;
    private final PuzzlePiece piece;

    HelpMoveAnimation(jigsawPuzzle puzzle, PuzzlePiece piece) {
        this.puzzle = puzzle;
        this.piece = piece;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        transformation.getMatrix().setTranslate((piece.targetLeft - params.leftMargin) * interpolatedTime,
                (piece.targetTop - params.topMargin) * interpolatedTime);
    }
}
