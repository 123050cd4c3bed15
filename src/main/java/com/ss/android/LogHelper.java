package com.ss.android;

public final class LogHelper {
    private LogHelper() {
    }

    /**
     * log to file
     * LogHelper 相关接口
     */
    public interface LogHelperListener {
        /**
         * Receives one tag and message for each line that is logged.
         */
        void log(String tag, String msg);
    }
}
