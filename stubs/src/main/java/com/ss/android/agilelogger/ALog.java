// Stand-in for the ALog SDK (a native file logger, outside SDK, not served): the native writer is
// not rebuilt, so nothing is ever buffered and flushing or starting a new log file does nothing.
package com.ss.android.agilelogger;

public final class ALog {
    private ALog() {
    }

    /** Writes buffered entries to the log files; nothing is buffered here. */
    public static void flush() {
    }

    /** Starts a new log file; there are no files here. */
    public static void forceLogSharding() {
    }
}
