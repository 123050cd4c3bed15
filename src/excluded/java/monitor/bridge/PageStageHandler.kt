/*
 * Forwards each object in a JSON array of page stage events to the view session's page session,
 * then reports success.
 */
package monitor.bridge

import com.bytedance.android.monitorV2.base.MonitorViewSession
import monitor.jsb.BridgeCallback
import monitor.jsb.BridgeHandler
import org.json.JSONArray

class PageStageHandler(private val viewSession: MonitorViewSession<*>) : BridgeHandler {
    override fun handle(args: Any?, callback: BridgeCallback) {
        (args as? JSONArray)?.also { eventArray ->
            val length = eventArray.length()
            for (index in 0 until length) {
                eventArray.optJSONObject(index)?.also { event ->
                    val pageSession = viewSession.k ?: return@also
                    val jsbId = event.optString("jsbId")
                    pageSession.o(event.optInt("stage"), jsbId, event.optJSONObject("infos"))
                }
            }
        }
        callback.onSuccess()
    }
}
