/*
 * Merges category, metric and extra-log parameters, each given as a JSONObject or a HashMap, into
 * event reports and sends them to up to two sinks chosen by boolean flags. The three public
 * overrides differ only in the flags they pass to trackInternal: teaTrackEvent sends only through
 * log, trackSlardarEvent only through MonitorUtils.monitorEvent, and trackEvent through both. Each
 * input is first normalised by convertMapToJson. The log path then gets one flattened object. The
 * monitor path keeps the three objects apart, and can move keys registered as metrics for the
 * service out of category and extra into metric.
 */
package com.ss.android.components_impl.tracker_impl

import androidx.annotation.Keep
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.extension.runSafely
import logging.Logger
import monitor.MonitorUtils
import org.json.JSONObject
import java.util.HashMap
import track.EventSink
import track.MetricKeysRegistry
import track.EventTracker

@Keep
public class TrackerImpl : EventTracker {

    /**
     * Normalises an untyped argument. A JSONObject is returned as the same instance, so later puts
     * into it, such as metric keys added by separateMetricAndCategory, change the caller's object.
     * A HashMap is copied entry by entry, and null or any other type yields an empty object.
     */
    private fun convertMapToJson(params: Any?): JSONObject {
        when (params) {
            null -> {
                return JSONObject()
            }
            is JSONObject -> {
                return params
            }
            is HashMap<*, *> -> {
                return JSONObject().apply {
                    params.entries.forEach {
                        // Entries with a null value or a non-String key are skipped, and each
                        // remaining put is wrapped in runSafely with a null fallback.
                        if (it.value == null) return@forEach
                        val k = it.key as? String
                        k?.let { key ->
                            runSafely({
                                this.put(key, it.value)
                            }, null)
                        }
                    }
                }
            }
            else -> {
                return JSONObject()
            }
        }
    }

    /**
     * Builds a TrackEvent named after the service and copies every key of logParams into it; a
     * null logParams sends it with no added params. With a handler the event goes to
     * EventLogger.trackEvent, otherwise to EventLogger.reportEvent.
     */
    private fun log(eventName: String, handler: TrackEventHandler?, logParams: JSONObject?) {
        val rep = TrackEvent.create(eventName)
        logParams?.let {
            for (key in it.keys()) {
                rep.params.put(key, it.get(key))
            }
        }
        handler?.let {
            EventLogger.trackEvent(handler, rep)
        } ?: run {
            EventLogger.reportEvent(rep)
        }
    }

    private fun trackInternal(
            category: Any?,
            metric: Any?,
            extraLog: Any?,
            serviceName: String,
            handler: EventSink?,
            needSeparateMetric: Boolean,
            toTea: Boolean,
            toSlardar: Boolean
    ) {
        // params is the flat union used only by the log path. Inputs are added in the order
        // category, metric, extra, so a key found in several ends with the later value; for
        // example, extra overrides category.
        val params = JSONObject()
        var reportCat: JSONObject = convertMapToJson(category)
        val reportMet: JSONObject = convertMapToJson(metric)
        var reportExt: JSONObject = convertMapToJson(extraLog)

        addJson(params, reportCat)
        addJson(params, reportMet)
        addJson(params, reportExt)

        if (toTea) {
            // The handler is passed on only if it is also a TrackEventHandler; any other EventSink
            // is treated like null and falls back to reportEvent.
            log(serviceName, handler as? TrackEventHandler, params)
        }
        if (toSlardar) {
            if (needSeparateMetric) {
                // A service with no registered keys gets an empty set, so every category and extra
                // key moves into the new category and extra is emptied.
                val metricKeys = MetricKeysRegistry.keys[serviceName] ?: emptySet()
                val (cat, extra) = separateMetricAndCategory(metricKeys, reportCat, reportMet, reportExt)
                reportCat = cat
                reportExt = extra
            }
            Logger.d(TAG, "[$serviceName] cat $reportCat met $reportMet")
            MonitorUtils.monitorEvent(serviceName, 0, reportCat, reportMet, reportExt)
        }
    }

    /**
     * Copies each key of extraLog into params, overwriting existing values; a null source does
     * nothing.
     */
    private fun addJson(params: JSONObject, extraLog: JSONObject?) {
        extraLog?.let {
            for (key in it.keys()) {
                runSafely({
                    params.put(key, it.get(key))
                }, null)
            }
        }
    }

    /**
     * 把上报参数中的Metric信息拆解开
     */
    internal fun separateMetricAndCategory(
            metricKeys: Set<String>,
            category: JSONObject,
            metric: JSONObject,
            extra: JSONObject
    ): Pair<JSONObject, JSONObject> {
        // Example: with metricKeys {"cost"}, category {"a":1,"cost":5} and extra {"b":2}, metric
        // gains "cost":5 in place, the returned category is {"a":1,"b":2}, and the returned extra
        // is empty. A key in both sources keeps extra's value, because extra is processed second.
        val finalCategory = JSONObject()

        // metric key 放入 metric，其余放入新的 category
        fun separate(source: JSONObject) {
            for (key in source.keys()) {
                val value = source.opt(key)
                val processBlock: () -> JSONObject = if (key in metricKeys) {
                    {
                        metric.put(key, value)
                    }
                } else {
                    {
                        finalCategory.put(key, value)
                    }
                }
                runSafely(processBlock, null)
            }
        }

        separate(category)
        separate(extra)

        // 内容都已拆到 category 和 metric 中，返回空的 extra
        return Pair(finalCategory, JSONObject())
    }

    /**
     * needSeparateMetric is fixed to false here because it only affects the monitor path, which
     * this call turns off.
     */
    override fun teaTrackEvent(
            handler: EventSink?,
            serviceName: String,
            category: Any?,
            metric: Any?,
            extraLog: Any?
    ) {
        trackInternal(category, metric, extraLog, serviceName, handler, false, true, false)
    }

    override fun trackEvent(handler: EventSink?, serviceName: String, category: Any?, metric: Any?, extraLog: Any?, needSeparateMetric: Boolean) {
        trackInternal(category, metric, extraLog, serviceName, handler, needSeparateMetric, true, true)
    }

    override fun trackSlardarEvent(handler: EventSink?, serviceName: String, category: Any?, metric: Any?, extraLog: Any?, needSeparateMetric: Boolean) {
        trackInternal(category, metric, extraLog, serviceName, handler, needSeparateMetric, false, true)
    }

    companion object {
        private const val TAG = "TrackerImpl"
    }
}
