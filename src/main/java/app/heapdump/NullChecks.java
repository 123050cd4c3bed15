/*
 * Throws a NullPointerException naming the argument, such as "uid must not be null", when obj is
 * null.
 */
package app.heapdump;

/**
 * Constraint checking utility methods.
 */
public final class NullChecks {
    public static void checkNotNull(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
