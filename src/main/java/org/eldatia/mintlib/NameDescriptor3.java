package org.eldatia.mintlib;

/** The history's reply, handed to {@link ErrorRetryListener}'s callback as {@link TokenListener} does. */
class NameDescriptor3 extends TokenListener {
    NameDescriptor3(ErrorRetryListener owner) {
        super(owner.callback);
    }
}
