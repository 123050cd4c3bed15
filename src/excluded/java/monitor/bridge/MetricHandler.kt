/*
 * Checks a bridge call for a metric name and a non-negative value. It then hands both, with the
 * callback, to a MetricValueReceiver passed to SparkTracing.e on the session's context id.
 */
package monitor.bridge

import com.bytedance.android.monitorV2.base.MonitorViewSession
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import monitor.jsb.BridgeCallback
import monitor.jsb.BridgeHandler
import org.json.JSONObject

class MetricHandler(
    private val viewSession: MonitorViewSession<*>,
    val qualified: Boolean
) : BridgeHandler {

    override fun handle(args: Any?, callback: BridgeCallback) {
        (args as? JSONObject)?.also { params ->
            val metricName = if (!qualified) {
                params.optString("name")
            } else {
                params.optString("qualifiedName")
            }.takeIf { it.isNotBlank() }

            if (metricName == null) {
                callback.onFailure("metric name is null")
                return
            }

            // A missing "value" reads as -1 and fails, while 0 is accepted.
            params.optLong("value", -1).takeIf { it >= 0 }?.also { metricValue ->
                SparkTracing.e(
                    viewSession.e,
                    MetricValueReceiver(this, metricName, metricValue, callback)
                )
            } ?: callback.onFailure("metric value is null")
        } ?: callback.onFailure("params is null or params is not an object")
    }
}
