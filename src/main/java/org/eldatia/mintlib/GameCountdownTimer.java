package org.eldatia.mintlib;

import android.os.CountDownTimer;

/** The game's clock: the progress bar shows the time left; when it runs out the board locks and the game ends. */
class GameCountdownTimer extends CountDownTimer {
    private final imagePuzzle puzzle;

    GameCountdownTimer(imagePuzzle puzzle, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.puzzle = puzzle;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        imagePuzzle.getProgressBar(puzzle).setProgress((int) millisUntilFinished);
    }

    @Override
    public void onFinish() {
        imagePuzzle.getProgressBar(puzzle).setProgress(0);
        imagePuzzle.setLocked(puzzle, true);
        imagePuzzle.getPuzzleHandler(puzzle).post(imagePuzzle.getEndTask(puzzle));
    }
}
