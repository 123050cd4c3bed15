/*
 * Reports any Throwable passed to it to ErrorReporter under a fixed tag.
 */
package com.ss.android.business.intelligence.splash

import monitor.ErrorReporter

internal object LoadErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorReporter.report(error, "tiangong lottie")
    }
}
