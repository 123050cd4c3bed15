package crash

import monitor.ErrorReporter

/** The resource loader's name for [ErrorReporter]. */
typealias ExceptionReporter = ErrorReporter
