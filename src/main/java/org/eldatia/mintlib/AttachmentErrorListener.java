/*
 * Hands a failed picture upload to the uploading task's callback.
 */
package org.eldatia.mintlib;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AttachmentErrorListener implements Response.ErrorListener {
    final AttachmentUploadTask task;
    AttachmentErrorListener(AttachmentUploadTask task){
        this.task=task;
    }
    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        // Code 0 marks the failure; the concatenation turns a null message into the text null.
        this.task.callback.onError(0,""+e.getMessage());
    }
}
