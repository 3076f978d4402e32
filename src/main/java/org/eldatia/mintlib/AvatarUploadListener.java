/*
 * Waits for the settings step and starts the picture upload only when that step succeeds.
 */
package org.eldatia.mintlib;

import android.content.Context;
import android.graphics.Bitmap;

/** uploadAvatar's step: once the settings are loaded, uploads the picture ({@link AttachmentUploadTask}). */
class AvatarUploadListener implements ErrorCallback {
    final AttachmentUploadTask task;

    AvatarUploadListener(Context context, ResultCallback callback, String ext, Bitmap bitmap) {
        this.task = new AttachmentUploadTask(context, callback, ext, bitmap);
    }

    @Override
    public void onError(int code, String message) {
        // Code 1 means the settings are ready; any other code goes straight to the caller's
        // callback and no upload runs.
        if (code != 1) {
            task.callback.onError(code, message);
            return;
        }
        task.run();
    }
}
