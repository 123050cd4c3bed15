/*
 * Provides one shared Singletons instance, created when the nested Holder class is first used.
 */
package apm.storage;

public final class Singletons {

    //---------------------
    //Inner Classes
    //---------------------

    public static final class Holder {
        public static final Singletons INSTANCE = new Singletons();
    }
}
