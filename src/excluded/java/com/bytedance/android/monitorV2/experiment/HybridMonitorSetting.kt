/*
 * Holds named feature switches for hybrid monitoring, each with a settings key, an enabled flag
 * and a JSON object of options. Flag and options are mutable on enum singletons, so any change is
 * seen by every user of that constant. The option getters read from that object and coerce types,
 * returning the caller's default instead of throwing.
 */
package com.bytedance.android.monitorV2.experiment

import acl.AccountConfigSnapshot
import com.bytedance.android.monitorV2.util.ExceptionReporter
import org.json.JSONObject

enum class HybridMonitorSetting(
    val key: String,
    var isEnabled: Boolean,
    var options: JSONObject = JSONObject()
) {
    UnresponsiveDetection("unresponsive_detection", false),

    LynxEventReporter("lynx_event_reporter", true),

    WebBlank("web_blank", true),

    WebScriptInject("web_script_inject", true),

    WebScriptInjectProvider("web_script_inject_provider", true),

    LynxBlank("lynx_blank", true),

    FallbackBid("fallback_bid", false),

    SparkTracing("spark_tracing", true),

    SparkTracingStat("spark_tracing_stat", false),

    SparkZenneLioOpt("spark_perf_monitor_optimize", false),

    IssueTracing("issue_tracing", true),

    SparkTracingForJsb("spark_tracing_jsb", true),

    WebJumpExitLastSession("web_jump_exit_last_session", true),

    ForestReportFallback("forest_report_fallback", true);

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bidACL: AccountConfigSnapshot

    /**
     * Both arguments are ignored; the answer is just the global flag.
     */
    fun isEnabled(bid: String?, pid: String?): Boolean {
        return isEnabled
    }

    fun not(): Boolean {
        return !isEnabled
    }

    fun getIntOption(key: String?, default: Int): Int {
        try {
            // A missing key gives null and so the default; "12" becomes 12, while "abc" throws
            // inside toInt and also returns the default. A Long is narrowed with toInt, so large
            // values wrap.
            return when (val any = options.opt(key)) {
                is Int -> any
                is Long -> any.toInt()
                is String -> any.toInt()
                else -> default
            }
        } catch (t: Throwable) {
            return default
        }
    }

    fun getLongOption(key: String?, default: Long): Long {
        try {
            // Same coercion as getIntOption, widening Int and parsing String; other types, such as
            // Double, yield the default.
            return when (val any = options.opt(key)) {
                is Long -> any
                is Int -> any.toLong()
                is String -> any.toLong()
                else -> default
            }
        } catch (t: Throwable) {
            return default
        }
    }

     fun getStrListOptions(key: String?): ArrayList<String> {
        val strList = ArrayList<String>()
        // A missing or non-array key gives an empty list; non-string elements are skipped, and a
        // failing element is reported without ending the loop.
        val jsonArray = options.optJSONArray(key)
        if (jsonArray != null) {
            val len = jsonArray.length()
            for (i in 0 until len) {
                try {
                    val any = jsonArray.get(i)
                    when (any) {
                        is String -> {
                            strList.add(any)
                        }
                    }
                } catch (t: Throwable) {
                    ExceptionReporter.report(t)
                }
            }
        }
        return strList
    }

    companion object
}
