package org.eldatia.mintlib;

/** The history's reply, handed to {@link HistoryRequest}'s callback as {@link ReplyListener} does. */
class HistoryListener extends ReplyListener {
    HistoryListener(HistoryRequest owner) {
        super(owner.callback);
    }
}
