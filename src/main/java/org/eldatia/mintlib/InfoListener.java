package org.eldatia.mintlib;

/** info's reply, handed to {@link InfoRequest}'s callback (a ResultCallback, see GetURL.info) as {@link TokenListener} does. */
class InfoListener extends TokenListener {
    InfoListener(InfoRequest owner) {
        super((ResultCallback) owner.callback);
    }
}
