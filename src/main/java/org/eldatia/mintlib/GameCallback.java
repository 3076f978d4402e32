package org.eldatia.mintlib;

/** The host app's callback for the game calls: a reply as text, one object or a list, or the error. */
public interface GameCallback extends ResultCallback {
}
