package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class IpCatHandler extends TokenListener {
    IpCatHandler(GameCallback callback) {
        super(callback);
    }
}
