/*
 * Holds one process-wide boolean flag, false until some caller sets it.
 */
package app.photo;

public final class FlagHolder {

    public static boolean enabled;

    static {
        boolean current = FlagHolder.enabled;
    }
}
