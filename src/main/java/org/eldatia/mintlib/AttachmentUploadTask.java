/*
 * Encodes a picture and its extension into a JSON body and posts it to the avatar endpoint with
 * the stored credential; the outcome reaches the callback through JsonResponseHandler or
 * AttachmentErrorListener.
 */
package org.eldatia.mintlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/** Posts a picture (PNG, Base64) with the user's credential; the reply goes to {@link JsonResponseHandler}, a failure to {@link AttachmentErrorListener}. */
class AttachmentUploadTask implements Runnable {
    final Context context;
    final ResultCallback callback;
    final String ext;
    final Bitmap bitmap;

    AttachmentUploadTask(Context context, ResultCallback callback, String ext, Bitmap bitmap) {
        this.context = context;
        this.callback = callback;
        this.ext = ext;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        JSONObject body = new JSONObject();
        // If building the body throws, the callback gets code 0 with the exception's message and
        // nothing is sent.
        try {
            body.put("ext", ext);
            body.put("image", Base64.encodeToString(GetAuth.convert(bitmap), Base64.NO_WRAP));
        } catch (Exception e) {
            callback.onError(0, e.getMessage());
            return;
        }
        JsonResponseHandler handler = new JsonResponseHandler(this);
        // A new queue is made for each upload, on the application context rather than the given
        // one.
        Volley.newRequestQueue(context.getApplicationContext()).add(new AttachmentJsonRequest(Request.Method.POST,
                GetURL.baseUrl + "avatar", body, handler::onSuccess, new AttachmentErrorListener(this), GetAuth.cred(context)));
    }
}
