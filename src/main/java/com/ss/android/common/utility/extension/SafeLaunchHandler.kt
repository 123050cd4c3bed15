/*
 * Reports any throwable except a cancellation; as a (Throwable) -> Unit, it fits safeLaunch's
 * exceptionHandler.
 */
package com.ss.android.common.utility.extension

import java.util.concurrent.CancellationException
import monitor.ErrorReporter

class SafeLaunchHandler: (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (throwable !is CancellationException) {
            ErrorReporter.report(throwable)
        }
    }
}
