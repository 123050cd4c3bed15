// Stand-in for the hybrid monitor SDK's log utility (an outside telemetry SDK no registry serves):
// its lines go to the debug log.
package monitorlog

import android.util.Log

object MonitorLog {
    @JvmStatic
    fun print(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** A view as the monitor names it in its log lines. */
    @JvmStatic
    fun describe(view: Any?): String = view?.let { "${it.javaClass.simpleName}@${it.hashCode()}" } ?: "null"
}
