package org.eldatia.mintlib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONObject;

/**
 * Starts a jigsaw game: once the content settings are there, asks the server for the game of the host's id
 * (the user and session its score is sent with, and its image), then sets the board up from the image.
 */
class ServerInfoCallback implements ErrorCallback, ResponseCallback {
    private final jigsawPuzzle puzzle;

    ServerInfoCallback(jigsawPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onResult(int code, String message) {
        if (code != 1) {
            jigsawPuzzle.getListener(puzzle).onDiag(-1);
            return;
        }
        HttpClient.request(puzzle.getContext(), GetURL.baseUrl + jigsawPuzzle.getGameId(puzzle), GetAuth.cred(puzzle.getContext()), this);
    }

    @Override
    public void onSuccess(String body) {
        Bitmap image;
        try {
            JSONObject reply = new JSONObject(body);
            jigsawPuzzle.setUserId(puzzle, reply.getString("user"));
            jigsawPuzzle.setSessionId(puzzle, reply.getString("session"));
            byte[] png = Base64.decode(reply.getString("image"), Base64.DEFAULT);
            image = BitmapFactory.decodeByteArray(png, 0, png.length);
        } catch (Exception e) {
            image = null;
        }
        if (image == null) {
            jigsawPuzzle.getListener(puzzle).onDiag(-1);
            return;
        }
        puzzle.initGame(image);
    }

    @Override
    public void onError(int code, String message) {
        jigsawPuzzle.getListener(puzzle).onDiag(-1);
    }
}
