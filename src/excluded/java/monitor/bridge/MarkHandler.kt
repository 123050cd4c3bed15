/*
 * Records a timestamp mark on the view session's context id through SparkTracing.o, and reports
 * bad input through the callback's onFailure. The qualified flag picks the input shape:
 * unqualified calls mark "user_" plus the "key" field, and qualified calls use "qualifiedName"
 * unchanged.
 */
package monitor.bridge

import com.bytedance.android.monitorV2.base.MonitorViewSession
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import monitor.jsb.BridgeCallback
import monitor.jsb.BridgeHandler
import org.json.JSONObject

class MarkHandler(
    private val viewSession: MonitorViewSession<*>,
    private val qualified: Boolean
) : BridgeHandler {

    override fun handle(args: Any?, callback: BridgeCallback) {
        if (args is JSONObject) {
            val contextId = viewSession.e
            var errorMsg: String? = null
            if (!qualified) {
                // A missing or blank key becomes null, so it takes the error branch.
                val key = args.optString("key")
                    .let { if (it.isBlank()) null else it }
                if (key != null) {
                    val value = args.optLong("value", -1)
                        .let { if (it < 0) args.optLong("name", -1) else it }
                    // Any value of 0 or below falls back to the current time.
                    SparkTracing.o(contextId, "user_$key", if (value > 0) value else System.currentTimeMillis())
                    return
                } else {
                    errorMsg = "mark name is null"
                }
            } else {
                val qualifiedName = args.optString("qualifiedName")
                    .let { if (it.isBlank()) null else it }
                if (qualifiedName != null) {
                    if (args.has("value")) {
                        val value: Long? = args.optLong("value", -1)
                            .let { if (it >= 0) it else null }
                        if (value != null) {
                            SparkTracing.o(contextId, qualifiedName, value)
                            return
                        }
                        errorMsg = "value < 0"
                    } else {
                        SparkTracing.o(contextId, qualifiedName, System.currentTimeMillis())
                        return
                    }
                } else {
                    errorMsg = "qualifiedName is null"
                }
            }
            callback.onFailure(errorMsg)
        } else {
            callback.onFailure("params is null or params is not an object")
        }
    }

}
