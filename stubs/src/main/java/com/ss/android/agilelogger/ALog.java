// Stand-in for the ALog SDK (a native file logger, outside SDK, not served): the native writer is
// not rebuilt, so nothing is ever buffered and flushing or starting a new log file does nothing;
// log lines go to the platform log.
package com.ss.android.agilelogger;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ALog {
    /** The logger's set-up; no log files are written here, so it names no directory. */
    public static final Config sConfig = new Config();

    private ALog() {
    }

    public static final class Config {
        public volatile String logDirPath;
    }

    /** Writes buffered entries to the log files; nothing is buffered here. */
    public static void flush() {
    }

    /** Starts a new log file; there are no files here. */
    public static void forceLogSharding() {
    }

    /**
     * The paths of the log files in {@code logDir} last written between {@code startSeconds} and
     * {@code endSeconds}; the native writer is not rebuilt, so only files others put there count.
     */
    public static List<String> getALogFiles(String logDir, String processName, long startSeconds, long endSeconds) {
        List<String> result = new ArrayList<>();
        File[] files = new File(logDir).listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            long modified = file.lastModified() / 1000;
            if (file.isFile() && modified >= startSeconds && modified <= endSeconds) {
                result.add(file.getPath());
            }
        }
        return result;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
