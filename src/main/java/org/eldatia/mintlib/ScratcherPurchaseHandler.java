package org.eldatia.mintlib;

/** A game call's reply, handed on as {@link ReplyListener} does. */
class ScratcherPurchaseHandler extends ReplyListener {
    ScratcherPurchaseHandler(GameCallback callback) {
        super(callback);
    }
}
