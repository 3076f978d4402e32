package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link TokenListener} does. */
class ScratcherPurchaseHandler extends TokenListener {
    ScratcherPurchaseHandler(GameCallback callback) {
        super(callback);
    }
}
