package app.log.helper

import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import org.json.JSONObject

/**
 * Sends one event built from chosen keys of a params set and values of its own.
 */
object ViewUtils {
    class EventParams(private val source: LogParams) {
        var jsonObject: JSONObject? = null

        fun add(key: String, value: Any?) {
            (jsonObject ?: JSONObject().also { jsonObject = it }).put(key, value)
        }

        fun addLong(key: String, value: Long?) = add(key, value)

        /** Copies the keys that the params hold. */
        fun addKeys(vararg keys: String) = keys.filter { source.has(it) }.forEach { add(it, source[it]) }
    }

    fun logEvent(params: LogParams, name: String, build: EventParams.() -> Unit) {
        EventLogger.logSimple(name, EventParams(params).apply(build).jsonObject)
    }
}
