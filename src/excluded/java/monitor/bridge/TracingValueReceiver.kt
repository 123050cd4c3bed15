/*
 * Writes the scalar fields of a bridge call's parameters into the received n_2 context state, each
 * keyed by a prefix and the field name. A null value fails the callback.
 */
package monitor.bridge

import com.bytedance.android.monitorV2.spark_tracing.n_2
import com.bytedance.android.monitorV2.spark_tracing.o_2
import monitor.jsb.BridgeCallback
import org.json.JSONObject

class TracingValueReceiver<T>(
    private val handler: TracingSessionHandler,
    private val params: T,
    private val callback: BridgeCallback
) : o_2 {

    override fun onReceiveValue(value: Any?) {
        (value as n_2?)?.also { contextState ->
            val (prefix, jsonObject) = if (!handler.qualified) {
                "user" to params as JSONObject
            } else {
                (params as JSONObject).optString("path") to ((params as JSONObject).optJSONObject("value") ?: JSONObject())
            }
            jsonObject.keys().forEach { key ->
                jsonObject.opt(key)?.also {
                    when (it) {
                        is Long, is Int, is Float, is Double, is String, is Boolean -> {
                            contextState.e(it.toString(), "${prefix}_$key")
                        }
                    }
                }
            }
        } ?: callback.onFailure("context state illegal")
    }
}
