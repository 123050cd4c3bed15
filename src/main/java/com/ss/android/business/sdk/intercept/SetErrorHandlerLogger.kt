/*
 * Reports every error it receives to ErrorReporter, then logs a fixed debug line under the
 * NetworkInterceptorHelper tag.
 */
package com.ss.android.business.sdk.intercept

import logging.Logger
import monitor.ErrorReporter

/**
 * 设置错误处理器日志
 * ErrorReporter 调用 + Logger 调试日志
 */
internal object SetErrorHandlerLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        Logger.instance.d("NetworkInterceptorHelper", "setErrorHandler")
    }
}
