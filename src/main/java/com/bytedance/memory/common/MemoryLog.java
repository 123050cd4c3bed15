/*
 * Routes memory-module logging through a replaceable Logger held in a volatile field. info and
 * error read that field once and return quietly when it is null. The default logger formats a
 * message only when a debug flag is set, and its error path turns the throwable's stack trace into
 * an info call.
 */
package com.bytedance.memory.common;

import android.util.Log;

import lib.common.memory.util.DebugConfig;

public final class MemoryLog {
    public static boolean debugEnabled;

    public static volatile Logger logger = new DefaultLogger();

    public static void info(String format, Object... args) {
        // Reading the volatile field once into a local means a concurrent change to null between
        // the check and the call cannot cause a NullPointerException.
        Logger current = logger;
        if (current == null) {
            return;
        }
        current.i(format, args);
    }

    public static void error(Throwable t, String format, Object... args) {
        Logger current = logger;
        if (current == null) {
            return;
        }
        current.d(t, format, args);
    }

    public interface Logger {
        void i(String format, Object... args);
        void d(Throwable t, String format, Object... args);
    }

    public static class DefaultLogger implements Logger {

        @Override
        public void i(String format, Object... args) {
            // Either the global DebugConfig flag or the local debugEnabled flag is enough to let a
            // message through.
            if (!DebugConfig.debug && !debugEnabled) {
                return;
            }
            String info = String.format(format, args);
            if (info.length() >= 4000) {
                String[] split = info.split("\n", -1);
                for (String s : split) {
                }
            }
        }

        @Override
        public void d(Throwable t, String format, Object... args) {
            // already formatted text is passed as an argument so '%' in it is not parsed again
            i("%s", String.format(format, args) + "\n" + Log.getStackTraceString(t));
        }
    }
}
