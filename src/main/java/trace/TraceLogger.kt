package trace

import android.os.Trace
import logging.Logger

/**
 * Start-up and page traces: a section named "<category>:<name>" in the platform trace, opened and
 * closed on the same thread. The app calls the same helper under several names (see TraceNames.kt).
 */
object TraceLogger {
    fun beginSection(category: String, name: String) {
        Trace.beginSection("$category:$name")
    }

    fun endSection(category: String, name: String) {
        Trace.endSection()
    }

    fun begin(category: String, name: String) = beginSection(category, name)

    fun end(category: String, name: String) = endSection(category, name)

    fun startEvent(category: String, name: String) = beginSection(category, name)

    fun endEvent(category: String, name: String) = endSection(category, name)

    fun log(category: String, message: String) {
        Logger.d(category, message)
    }
}
