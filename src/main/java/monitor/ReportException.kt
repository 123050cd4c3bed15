package monitor

/** Reports this caught throwable with [msg] through [ErrorReporter]. */
fun Throwable.reportException(msg: String?) = ErrorReporter.reportException(this, msg)
