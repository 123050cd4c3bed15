package report

import monitor.ErrorReporter

/** Reports a caught exception with its message and extra values to the error reporter. */
object CrashReporter {
    @JvmStatic
    fun reportException(t: Throwable, message: String, extra: Map<String, String>) {
        ErrorReporter.reportException(t, "$message $extra")
    }
}
