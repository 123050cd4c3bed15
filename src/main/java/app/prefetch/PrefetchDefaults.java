/*
 * Holds a shared default integer constant, set to zero.
 */
package app.prefetch;

public final class PrefetchDefaults {
    public static final int defaultValue = 0;
}
