package org.eldatia.mintlib;

/** The server's answer to a call for help: granted, a piece that is not yet in place moves there. */
class HelpResponseHandler implements ResponseCallback {
    private final jigsawPuzzle puzzle;

    HelpResponseHandler(jigsawPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onSuccess(String body) {
        jigsawPuzzle.setHelpRequested(puzzle, false);
        jigsawPuzzle.getListener(puzzle).onDiag(0);
        jigsawPuzzle.invokePlaceRandomPiece(puzzle);
    }

    @Override
    public void onError(int code, String message) {
        jigsawPuzzle.setHelpRequested(puzzle, false);
        jigsawPuzzle.getListener(puzzle).onDiag(-1);
    }
}
