/*
 * Handles a Throwable by logging a fixed error message and sending that same message to the error
 * reporter.
 */
package com.pribelor.business.solving.machine.widgets

import logging.AppLogger
import monitor.ErrorReporter

object MaxLinesUpdateErrorHandler : kotlin.Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        AppLogger.e("LoadingTipsCard", "tipsContent MaxLines update error")
        ErrorReporter.report("tipsContent MaxLines update error")
    }
}
