package track

import com.welsato.common.track.LogParams
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each event that is sent at once to the in-app listeners that wait for it.
 */
object EventRouter {
    fun interface Listener {
        fun onEvent(name: String, params: LogParams, extra: JSONObject?)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun route(name: String, params: LogParams, extra: JSONObject?) {
        listeners.forEach { it.onEvent(name, params, extra) }
    }
}
