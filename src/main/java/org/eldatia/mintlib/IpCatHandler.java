package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class IpCatHandler extends ReplyListener {
    IpCatHandler(GameCallback callback) {
        super(callback);
    }
}
