/*
 * Holds one shared integer constant. It is assigned in a static initializer, so it is not a
 * compile-time constant that gets inlined.
 */
package app.util;

public final class ConstantsHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
