/*
 * Receives log entries one at a time, with flush and release steps.
 */
package com.ss.android.agilelogger.printer;

import core.base.app.log.LogInfo;

/**
 * 日志打印
 */
public interface Printer {

    void println(LogInfo logInfo);

    void flush();

    void release();

}
