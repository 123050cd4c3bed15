/*
 * Forwards the account library's business exceptions to the Npth crash reporter and mirrors each
 * report to the debug log.
 */
package com.ss.android.business.account.init

import com.bytedance.crash.Npth
import com.bytedance.sdk.account.utils.IExceptionReporter
import logging.Logger

class BizExceptionReporter : IExceptionReporter {
    override fun reportBizException(
        logType: String,
        throwable: Throwable,
        message: String,
        filters: Map<String, String>,
        isHigh: Boolean
    ) {
        Npth.reportBizException(logType, throwable, message, filters, isHigh)
        // Only the throwable's message is logged here, not its stack trace.
        Logger.d("TTAccount", "logType:$logType, throwable: ${throwable.message}, message:${message}, filters:$filters, isHigh:$isHigh")
    }
}
