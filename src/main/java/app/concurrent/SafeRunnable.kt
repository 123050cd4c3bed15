/*
 * Runs the wrapped runnable and hands any thrown Exception to ErrorReporter instead of letting it
 * propagate.
 */
package app.concurrent

import monitor.ErrorReporter

class SafeRunnable(val realRunnable: Runnable) : Runnable {
    override fun run() {
        try {
            realRunnable.run()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
