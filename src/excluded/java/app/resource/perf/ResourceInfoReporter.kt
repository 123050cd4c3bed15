/*
 * Merges three nested JSON sections of a resource-load result into one map with prefixed keys and
 * writes that map onto a tracing span with one putAll.
 */
package app.resource.perf

import com.bytedance.android.monitorV2.spark_tracing.SparkTraceSpan
import org.json.JSONObject

object ResourceInfoReporter {

    fun reportResourceInfo(span: SparkTraceSpan?, params: JSONObject, prefix: String) {
        if (span == null) {
            return
        }
        val resUsageMap = mutableMapOf<String, Any?>()

        // All three sections must be present; if any is missing, nothing is written to the span.
        val resLoadPerf = params.optJSONObject("res_load_perf") ?: return
        val resLoaderInfo = params.optJSONObject("res_loader_info") ?: return
        val resInfo = params.optJSONObject("res_info") ?: return

        resLoaderInfo.keys().forEach {
            resUsageMap["$prefix$it"] = resLoaderInfo.opt(it)
        }
        resInfo.keys().forEach {
            resUsageMap["$prefix$it"] = resInfo.opt(it)
        }
        // This section is copied last, so on a key clash its value overwrites the same key from
        // res_info or res_loader_info. With prefix "sub_", the key "size" becomes "sub_size".
        resLoadPerf.keys().forEach {
            resUsageMap["$prefix$it"] = resLoadPerf.opt(it)
        }

        span.putAll(resUsageMap)
    }
}
