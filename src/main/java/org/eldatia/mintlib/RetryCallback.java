package org.eldatia.mintlib;

/** info's reply, handed to {@link AuthRetryCallback}'s callback (a ResultCallback, see GetURL.info) as {@link TokenListener} does. */
class RetryCallback extends TokenListener {
    RetryCallback(AuthRetryCallback owner) {
        super((ResultCallback) owner.callback);
    }
}
