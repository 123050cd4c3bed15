/*
 * Static logging that forwards to a pluggable ILogWriter; nothing is logged until logWriter is
 * set, and logLevel filters by Android log priority.
 */
package com.ss.android.deviceregister;

public class LogUtils {
    public static int logLevel;
    public static ILogWriter logWriter = null;

    public interface ILogWriter {
        void logD(String tag, String message, Throwable throwable);

        void logE(String tag, String message, Throwable throwable);

        void logI(String tag, String message, Throwable throwable);

        void logV(String tag, String message, Throwable throwable);

        void logW(String tag, String message, Throwable throwable);
    }

    public static void logError(String tag, String message, Throwable tr) {
        ILogWriter writer = logWriter;
        // 6 is the Android ERROR priority, so errors pass unless logLevel is above it; the default
        // 0 lets every level through.
        if (writer != null && logLevel <= 6) {
            writer.logE(tag, message, tr);
        }
    }

    public static void logDebug(String tag, String message) {
        ILogWriter writer = logWriter;
        // 3 is the Android DEBUG priority; logLevel 4 or higher drops debug messages.
        if (writer != null && logLevel <= 3) {
            writer.logD(tag, message, null);
        }
    }
}
