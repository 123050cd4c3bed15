package track

import com.welsato.common.track.LogParams
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Session parameters: values that a sent event leaves behind for the events after it. An event
 * sent with defaults takes the recorded values for the keys it does not set itself.
 */
object TrackEventSessions {
    private val values = ConcurrentHashMap<String, Any>()

    /**
     * Keeps the params of a sent event; with keys, only those params are kept.
     */
    fun record(name: String?, params: LogParams, keys: List<String>?) {
        for (key in keys ?: params.keySet()) {
            params[key]?.let { values[key] = it }
        }
    }

    /**
     * The event's params with the recorded values added for the keys it lacks, and (first) the
     * recorded values that were used.
     */
    fun resolve(name: String, params: LogParams, keys: List<String>?): Pair<JSONObject, Map<String, Any?>> {
        val used = JSONObject()
        val merged = HashMap<String, Any?>(params.getUnmodifiableMap())
        for ((key, value) in values) {
            if ((keys == null || key in keys) && !params.contains(key)) {
                merged[key] = value
                used.put(key, value)
            }
        }
        return used to merged
    }
}
