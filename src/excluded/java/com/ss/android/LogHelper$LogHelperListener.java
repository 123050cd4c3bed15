package com.ss.android;

/**
 * log to file
 * LogHelper 相关接口
 */
public interface LogHelper$LogHelperListener {
    /**
     * Receives one tag and message for each line that is logged.
     */
    void log(String tag, String msg);
}
