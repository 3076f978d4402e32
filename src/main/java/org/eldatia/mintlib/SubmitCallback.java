package org.eldatia.mintlib;

import org.json.JSONObject;

/** The server's answer to a solved board: the points it gives are added to the score; then the game ends. */
class SubmitCallback implements ResponseCallback {
    private final imagePuzzle puzzle;

    SubmitCallback(imagePuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onSuccess(String body) {
        try {
            imagePuzzle.invokeAddScore(puzzle, new JSONObject(body).getInt("score"));
        } catch (Exception e) {
            imagePuzzle.invokeShowStatus(puzzle, false);
        }
        imagePuzzle.getPuzzleHandler(puzzle).post(imagePuzzle.getEndTask(puzzle));
    }

    @Override
    public void onError(int code, String message) {
        imagePuzzle.invokeShowStatus(puzzle, false);
        imagePuzzle.getPuzzleHandler(puzzle).post(imagePuzzle.getEndTask(puzzle));
    }
}
