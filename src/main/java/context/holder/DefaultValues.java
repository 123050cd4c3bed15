/*
 * Holds one int constant, which the static initializer sets to 0.
 */
package context.holder;

public final class DefaultValues {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
