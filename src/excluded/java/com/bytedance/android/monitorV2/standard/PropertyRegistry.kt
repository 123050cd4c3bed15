/*
 * Defines the property names recorded for a container. Each entry pairs a key with a slardarKey
 * and an integer type. The companion provides the set of all keys and an asynchronous lookup that
 * returns a container's properties as a ResultEvent. ContainerError uses the slardarKey of the two
 * load error entries when it builds its parameters.
 */
package com.bytedance.android.monitorV2.standard

import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import i5.ResultEvent

/**
 * type defaults to 0, and slardarKey defaults to an empty string. The entries here use types 0, 1,
 * 2 and 3.
 */
enum class PropertyRegistry(val key: String, val slardarKey: String = "", val type: Int = 0) {
    /**
     * 容器相关
     */
    CONTAINER_NAME("spark_container_name", "container_name", 1),
    CONTAINER_VERSION("spark_container_version", "container_version", 1),
    SCHEMA("spark_schema", "schema", 1),
    TEMPLATE_RES_TYPE("spark_template_res_type", "template_res_type",1),

    // Context相关
    CONTEXT("spark_context", "context"),
    /**
     * These two context entries share their slardarKey with APP_RUNTIME and IS_REINSTALL. They
     * differ only in key and type, so both pairs map to the same output name.
     */
    CONTEXT_APP_RUNTIME("spark_context_app_runtime", "app_runtime", 3),
    CONTEXT_IS_REINSTALL("spark_context_is_reinstall", "is_reinstall", 3),

    CONTAINER_ID("spark_container_id", "container_id", 1),
    CONTAINER_TYPE("spark_container_type", "container_type", 1),
    CONTAINER_TRACE_ID("spark_container_trace_id", "container_trace_id"),
    CONTAINER_IDS("spark_container_ids", "container_ids"),


    // life cycle

    OPEN_TIME("spark_open_time", "open_time", 2),

    /**
     * 耗时
     */
    CONTAINER_INIT_END("spark_container_init_end", "container_init_end", 2),
    CONTAINER_INIT_START("spark_container_init_start", "container_init_start", 2),
    PREPARE_COMPONENT_END("spark_prepare_component_end", "prepare_component_end", 2),
    PREPARE_COMPONENT_START("spark_prepare_component_start", "prepare_component_start", 2),
    PREPARE_ENGINE_LOAD_END("spark_prepare_engine_load_end", "prepare_engine_load_end", 2),
    PREPARE_ENGINE_LOAD_START("spark_prepare_engine_load_start", "prepare_engine_load_start", 2),
    PREPARE_GLOBALPROPS_END("spark_prepare_globalprops_end", "prepare_globalprops_end", 2),
    PREPARE_GLOBALPROPS_START("spark_prepare_globalprops_start", "prepare_globalprops_start", 2),
    PREPARE_INIT_DATA_END("spark_prepare_init_data_end", "prepare_init_data_end", 2),
    PREPARE_INIT_DATA_START("spark_prepare_init_data_start", "prepare_init_data_start", 2),
    PREPARE_JSB_END("spark_prepare_jsb_end", "prepare_jsb_end", 2),
    PREPARE_JSB_START("spark_prepare_jsb_start", "prepare_jsb_start", 2),
    /**
     * This entry and PREPARE_SPARK_PLUGIN_START carry the same key and slardarKey. The two
     * matching END entries also share theirs.
     */
    PREPARE_PREPARE_SPARK_PLUGIN_START("spark_prepare_spark_plugin_start", "prepare_spark_plugin_start", 2),
    PREPARE_PREPARE_SPARK_PLUGIN_END("spark_prepare_spark_plugin_end", "prepare_spark_plugin_end", 2),
    PREPARE_OUTSIDE_CONTAINER_END("spark_prepare_outside_container_end", "prepare_outside_container_end", 2),
    PREPARE_OUTSIDE_CONTAINER_START("spark_prepare_outside_container_start", "prepare_outside_container_start", 2),
    PREPARE_SPARK_PLUGIN_END("spark_prepare_spark_plugin_end", "prepare_spark_plugin_end", 2),
    PREPARE_SPARK_PLUGIN_START("spark_prepare_spark_plugin_start", "prepare_spark_plugin_start", 2),
    PREPARE_TEMPLATE_END("spark_prepare_template_end", "prepare_template_end", 2),
    PREPARE_TEMPLATE_START("spark_prepare_template_start", "prepare_template_start", 2),

    // 降级相关
    SCENE("spark_scene", "scene", 2),
    IS_FALLBACK("spark_is_fallback", "is_fallback", 2),
    INVOKE_FALLBACK("spark_invoke_fallback", "invoke_fallback", 2),


    FALLBACK_URL("spark_fallback_url", "fallback_url", 2),
    FALLBACK_ERROR_CODE("spark_fallback_error_code", "fallback_error_code", 2),
    FALLBACK_ERROR_MSG("spark_fallback_error_msg", "fallback_error_msg", 2),

    // 其他相关
    CONTAINER_LOAD_ERROR_CODE("spark_container_load_error_code", "container_load_error_code", 2),
    CONTAINER_LOAD_ERROR_MSG("spark_container_load_error_msg", "container_load_error_msg", 2),

    URL("spark_url", "url", 2),
    NATIVE_PAGE("spark_native_page", "native_page", 2),
    ENGINE_TYPE("spark_engine_type", "engine_type", 2),





    PAGE_VERSION("spark_page_version", "page_version", 2),
    TEMPLATE_STATE("spark_template_state", "template_state", 2),
    IS_REINSTALL("spark_is_reinstall",  "is_reinstall", 2),
    APP_RUNTIME("spark_app_runtime",  "app_runtime", 2),
    WEBVIEW_TYPE("spark_web_type", "webview_type", 2),


    /**
     * The page entries below pass only a key, so their slardarKey is empty and their type is 0.
     */
    PAGE_BID_FROM_APP("page_bid_from_app"),
    PAGE_BID_FROM_URL("page_bid_from_url"),
    PAGE_BID_FROM_NATIVE("page_bid_from_native"),
    PAGE_PID_FROM_URL("page_pid_from_url"),
    PAGE_PID_FROM_APP("page_pid_from_app"),
    PAGE_URL("page_url"),
    PAGE_OID("page_oid"),
    PAGE_SESSION_ID("page_session_id");



    companion object {
        /**
         * The set is built once, on first access, from every entry's key. Because it is a set,
         * each duplicated plugin key appears only once, so it has fewer members than there are
         * entries.
         */
        val keys: HashSet<String> by lazy {
            val map = HashSet<String>()
            values().forEach { map.add(it.key) }
            map
        }

        /**
         * Wraps the callback in ResultEventCallback and asks SparkTracing for every property
         * stored under the id. The ResultEvent reaches the callback and is not returned.
         */
        fun getProperty(id: String, callback: (ResultEvent) -> Unit) {
            SparkTracing.getPropertiesAsync(id, ResultEventCallback(callback))
        }
    }
}
