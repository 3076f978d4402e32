package org.eldatia.mintlib;

/** info's reply, handed to {@link InfoRequest}'s callback (a ResultCallback, see GetURL.info) as {@link ReplyListener} does. */
class InfoListener extends ReplyListener {
    InfoListener(InfoRequest owner) {
        super((ResultCallback) owner.callback);
    }
}
