package org.eldatia.mintlib;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * One piece of a {@link jigsawPuzzle}: the player drags it; dropped near its place it snaps there and stays.
 * Its place (targetLeft, targetTop) is in the puzzle's coordinates; currentSlot is the place it sits in, -1 none.
 */
class PuzzlePiece extends ImageView {
    int targetLeft;
    int targetTop;
    int boxWidth;
    int boxHeight;
    int index;
    int currentSlot = -1;
    private String tabConfig;
    private float touchX;
    private float touchY;

    PuzzlePiece(Context context) {
        super(context);
    }

    static void setTabConfig(PuzzlePiece piece, String tabConfig) {
        piece.tabConfig = tabConfig;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentSlot == index) {
            return false;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX() - params.leftMargin;
                touchY = event.getRawY() - params.topMargin;
                bringToFront();
                return true;
            case MotionEvent.ACTION_MOVE:
                params.leftMargin = (int) (event.getRawX() - touchX);
                params.topMargin = (int) (event.getRawY() - touchY);
                setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(params.leftMargin - targetLeft) < boxWidth / 4
                        && Math.abs(params.topMargin - targetTop) < boxHeight / 4) {
                    place();
                }
                return true;
            default:
                return true;
        }
    }

    /** Puts the piece in its place; the last piece placed completes the board, and its score is sent. */
    void place() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.leftMargin = targetLeft;
        params.topMargin = targetTop;
        setLayoutParams(params);
        currentSlot = index;
        jigsawPuzzle puzzle = (jigsawPuzzle) getParent();
        for (PuzzlePiece piece : jigsawPuzzle.getPieces(puzzle)) {
            if (piece.currentSlot != piece.index) {
                return;
            }
        }
        jigsawPuzzle.getListener(puzzle).isLocked(false);
        puzzle.methodCall(3);
    }
}
