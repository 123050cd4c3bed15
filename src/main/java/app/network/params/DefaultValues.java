/*
 * Holds a single integer constant whose value is zero.
 */
package app.network.params;

public final class DefaultValues {
    public static final int DEFAULT_ZERO = 0;
}
