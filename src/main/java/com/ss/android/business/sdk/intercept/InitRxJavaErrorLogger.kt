/*
 * Reports a non-null error to ErrorReporter and writes a fixed debug log line; a null error is
 * ignored.
 */
package com.ss.android.business.sdk.intercept

import logging.Logger
import monitor.ErrorReporter

/**
 * 初始化 RxJava 错误监控日志
 * ErrorReporter 调用 + Logger 调试日志
 */
internal object InitRxJavaErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            ErrorReporter.report(e)
            Logger.instance.d("NetworkInterceptorHelper", "initRxJavaErrorHandler")
        }
    }
}
