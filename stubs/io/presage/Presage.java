// Stand-in for this ad SDK class: called members only.
package io.presage;

public class Presage {

    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }
}
