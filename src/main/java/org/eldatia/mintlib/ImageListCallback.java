package org.eldatia.mintlib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a puzzle: once the content settings are there, asks the server for the puzzle of the host's id
 * (its image, grid, time and the token its score is sent with), then builds the grid and hands the image's
 * address to the host.
 */
class ImageListCallback implements ErrorCallback, ResponseCallback {
    private final imagePuzzle puzzle;

    ImageListCallback(imagePuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onResult(int code, String message) {
        if (code != 1) {
            fail();
            return;
        }
        HttpClient.request(puzzle.getContext(), GetURL.baseUrl + imagePuzzle.getImageId(puzzle), GetAuth.cred(puzzle.getContext()), this);
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject reply = new JSONObject(body);
            imagePuzzle.setRows(puzzle, reply.optInt("rows", imagePuzzle.getRows(puzzle)));
            imagePuzzle.setColumns(puzzle, reply.optInt("columns", imagePuzzle.getColumns(puzzle)));
            imagePuzzle.setTimeLimit(puzzle, reply.getInt("time") * 1000);
            imagePuzzle.setToken(puzzle, reply.getString("token"));
            imagePuzzle.setSessionTag(puzzle, reply.getString("session"));
            String base = imagePuzzle.getResultUrl(puzzle);
            imagePuzzle.setResultImage(puzzle, (base == null ? "" : base) + reply.getString("image"));
        } catch (JSONException e) {
            fail();
            return;
        }
        imagePuzzle.invokeComputeLayout(puzzle);
        imagePuzzle.invokeBuildGrid(puzzle);
    }

    @Override
    public void onError(int code, String message) {
        fail();
    }

    private void fail() {
        imagePuzzle.invokeShowStatus(puzzle, false);
        imagePuzzle.getListener(puzzle).onLocked(false);
    }
}
