package org.eldatia.mintlib;

/** The server's answer to a completed board's score: taken, the host's button turns to a new game. */
class ScoreResponseHandler implements ResponseCallback {
    private final jigsawPuzzle puzzle;

    ScoreResponseHandler(jigsawPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onSuccess(String body) {
        jigsawPuzzle.getListener(puzzle).onBtnChange(2);
    }

    @Override
    public void onError(int code, String message) {
        jigsawPuzzle.getListener(puzzle).onDiag(-1);
    }
}
