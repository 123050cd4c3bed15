/*
 * Reports every uncaught exception to CrashReporter, tagged with the thread's name and given a
 * fixed message when it has none.
 */
package crash

import report.CrashReporter

/**
 * 未捕获异常处理器
 */
internal object CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        t.name
        e.toString()
        CrashReporter.reportException(
            e,
            e.message ?: "Ixnevik-Crash",
            mapOf("thread_name" to t.name)
        )

    }
}
