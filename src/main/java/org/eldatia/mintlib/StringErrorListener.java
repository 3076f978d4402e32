package org.eldatia.mintlib;

/** A failed request of the settings' device call, handed to the callback's onError (see {@link ReplyListener}). */
class StringErrorListener extends ReplyListener {
    StringErrorListener(ResultCallback callback) {
        super(callback);
    }
}
