/*
 * Wraps a JSON object of tracing fields in a TracingValueReceiver and passes it to SparkTracing.e
 * on the session's context id. Any other args fail at once.
 */
package monitor.bridge

import com.bytedance.android.monitorV2.base.MonitorViewSession
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import monitor.jsb.BridgeCallback
import monitor.jsb.BridgeHandler
import org.json.JSONObject

class TracingSessionHandler(
    private val viewSession: MonitorViewSession<*>,
    val qualified: Boolean
) : BridgeHandler {

    override fun handle(args: Any?, callback: BridgeCallback) {
        (args as? JSONObject)?.also { params ->
            SparkTracing.e(
                viewSession.e,
                TracingValueReceiver(this, params, callback)
            )
        } ?: callback.onFailure("params is null or params is not an object")
    }

}
