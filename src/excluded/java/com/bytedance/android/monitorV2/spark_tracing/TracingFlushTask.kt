/*
 * Runs one report pass for a context. It marks the context forced or not. A non-forced context
 * with a pending report then has its properties gathered and common_ fields built, and each
 * reporter whose allow state admits the bid sends one app-log event. Expired context ids are
 * released from the store afterwards. runCatching discards any exception, ending the pass without
 * a report.
 */
package com.bytedance.android.monitorV2.spark_tracing

import org.json.JSONObject

class TracingFlushTask(
    private val engine: SparkTracingEngineV1,
    private val id: String,
    private val force: Boolean
) : Runnable {
    override fun run() {
        runCatching {
            val st = engine.findContext(id)
            if (st != null) {
                st.forced = force
                // Forced runs only record the flag, and reporting needs both a pending report and
                // no force.
                if (!force && st.pendingReport) {
                    val map = LinkedHashMap<String, Any?>()
                    engine.collectProperties(id, map, java.util.LinkedHashSet(), 1)
                    // bid also gates reporting below, in both the engine-level allow state and
                    // each reporter's own.
                    val bid = SparkTracingEngineV1.resolveValue(map, "__hybrid_default", "__hybrid_default", SparkTracingEngineV1.bidKeys)
                    val pid = SparkTracingEngineV1.resolveValue(map, "", "", SparkTracingEngineV1.pidKeys)
                    // Keys missing from the collected map become null here, and putOpt skips null
                    // values, so the payload keeps its own value for those keys.
                    val common = LinkedHashMap<String, Any?>().apply {
                        put("common_bid", bid)
                        put("common_pid", pid)
                        put("common_engine_type", map["spark_engine_type"])
                        put("common_engine_version", map["spark_engine_version"])
                        put("common_container_name", map["spark_container_name"])
                        put("common_scene", map["spark_load_scene"])
                        put("common_native_page", map["spark_native_page"])
                        put("common_schema", map["spark_schema"])
                        put("common_enter_from", map["spark_schema_param_enter_from"])
                        put("common_url", map["page_url"])
                        put("common_navigation_id", map["page_session_id"])
                        put("common_is_displayed", map["view_is_displayed"])
                        put("common_app_reinstall", map["spark_context_is_app_reinstall"])
                        put("common_container_reuse", map["view_is_reused"])
                        put("common_engine_cold_start", map["view_is_reused"])
                        put("common_container_cold_start", map["view_is_reused"])
                        put("common_manifest_ver", 1)
                    }
                    // A missing or rejecting filter skips the reporters
                    val disposable = engine.reportState
                    if (disposable != null && (disposable.allowAll || bid in disposable.allowList)) engine.reporters.forEach { client ->
                        if (client.defaultState.allowAll || bid in client.defaultState.allowList) {
                            val payload = client.evaluateAll(engine.reporters, JSONObject(map), false)
                            for ((key, value) in common) {
                                // Non-null common fields overwrite any same-named field from
                                // evaluateAll.
                                payload.putOpt(key, value)
                            }
                            // Without a native client this reporter is skipped, and the loop moves
                            // on to the next.
                            val out = engine.nativeClient ?: return@forEach
                            // The event name is the prefix plus the reporter name, so a reporter
                            // named perf sends bd_hybrid_monitor_tracing_perf.
                            out.onEvent(
                                SparkTracing.Target.APP_LOG.nativeValue.toInt(),
                                "bd_hybrid_monitor_tracing_" + client.name,
                                payload.toString()
                            )
                        }
                    }
                }
            }
            // Reached whether or not the context exists, unless an exception has ended the run.
            engine.collectExpiredIds().forEach { engine.contextStore.release(it) }
        }
    }
}
