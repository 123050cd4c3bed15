/*
 * Attaches one subresource's load info to a tracing span. run builds a callback that holds the
 * params, then does one of two things. It asks the tracer to get or create a "subres" array
 * element under containerId and pass it to the callback, or, when tracing is off, it calls the
 * callback directly with null.
 */
package app.resource.perf

import com.bytedance.android.monitorV2.spark_tracing.SparkTraceSpan
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import com.bytedance.android.monitorV2.spark_tracing.SparkValueCallback
import org.json.JSONObject

class SubresourceRunnable(private val containerId: String, private val params: JSONObject) : Runnable {

    class SubresourceCallback(private val params: JSONObject) : SparkValueCallback {
        override fun onReceiveValue(value: Any?) {
            // A null value survives the nullable cast, and the reporter then returns without
            // writing anything. The empty prefix keeps the source keys unchanged.
            val spanCtx = value as SparkTraceSpan?
            ResourceInfoReporter.reportResourceInfo(spanCtx, params, "")
        }
    }

    override fun run() {
        val callback = SubresourceCallback(params)
        // Tracing disabled: the callback still runs, with no span
        if (!SparkTracing.enabled) {
            callback.onReceiveValue(null)
        } else {
            SparkTracing.dispatch(
                SparkTracing.MethodCall.GetOrCreateArrayElement, containerId, "subres",
                callback
            )
        }
    }
}
