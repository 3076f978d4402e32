package org.eldatia.mintlib;

/** The history's reply, handed to {@link HistoryRequest}'s callback as {@link TokenListener} does. */
class HistoryListener extends TokenListener {
    HistoryListener(HistoryRequest owner) {
        super(owner.callback);
    }
}
