/*
 * Holds a global, mutable throttle flag that starts out false.
 */
package app.throttle;

public final class ThrottleFlags {
    public static boolean enabled = false;

    public static void checkFlag() {
        if (enabled) {
        }
    }
}
