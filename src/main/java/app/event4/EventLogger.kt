package app.event4

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * Single process-wide instance; its map is concurrent, so it can be reached from any thread.
 */
object EventLogger {
    private val map = ConcurrentHashMap<String, Any>()

    // Intentionally does nothing with the event.
    fun logEvent(eventName: String, label: String?, category: JSONObject, metrics: JSONObject) {
    }
}
