/*
 * Log helpers that return at once unless the static debugEnabled flag is set, and otherwise format
 * the tag and message as "<tag> msg".
 */
package app.settings4;

public final class SettingsLogger {
    public static boolean debugEnabled = false;

    public static final void logVerbose(String tag, String msg) {
        if (!debugEnabled)
            return;

        String.format("<%s> %s", tag, msg);
    }

    public static final void logDebug(String tag, String msg) {
        if (!debugEnabled)
            return;

        String.format("<%s> %s", tag, msg);
    }
}
