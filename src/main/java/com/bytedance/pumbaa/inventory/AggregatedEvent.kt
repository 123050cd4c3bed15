/*
 * Holds one aggregated API-call record (a count, a status map and the call stacks seen), plus code
 * that turns a single ApiCallingEvent into a field map for reporting. EventReporter.report fills
 * the configured report fields from the event's extras or SignalCenter and adds fixed fields. It
 * then posts an AggregatedEventTask to the worker thread handler, so the map is built on the
 * caller's thread but handled later. The companion keeps a shared Int-keyed instances map and a
 * Gson whose adapters read AggregatedEvent from JSON and write JSONArray values back as JSON
 * arrays, so array values in a status map survive a round trip.
 */
package com.bytedance.pumbaa.inventory

import app.apicalling.AggregatedEventTask
import app.apicalling.ApiCallingEvent
import app.binding3.NameAlias
import com.bytedance.helios.common.utils.WorkerThread
import com.bytedance.pumbaa.common.business.SignalCenter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import org.json.JSONArray

/**
 * count starts at 1, and statusHash -1 marks a hash that has not been computed yet.
 */
class AggregatedEvent(
        @NameAlias("count")
        var count: Int = 1,
        @NameAlias("status_map")
        val statusMap: Map<String, Any> = emptyMap(),
        @NameAlias("call_stacks")
        val callStacks: MutableSet<String> = mutableSetOf(),
        private var statusHash: Int = -1,
) {
    /**
     * Computes the hash on first use and stores it; a map whose hash is itself -1 is recomputed on
     * every call, with the same result.
     */
    fun getStatusHash(): Int {
        if (statusHash == -1) {
            statusHash = EventReporter.hashStatusMap(statusMap)
        }
        return statusHash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatedEvent) return false
        if (count != other.count) return false
        if (statusMap != other.statusMap) return false
        if (callStacks != other.callStacks) return false
        if (statusHash != other.statusHash) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares, using the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = count * 31 + statusMap.hashCode()
        result = result * 31 + callStacks.hashCode()
        result = result * 31 + statusHash
        return result
    }

    override fun toString(): String {
        return "AggregatedEvent(count=$count, statusMap=$statusMap, callStacks=$callStacks, statusHash=$statusHash)"
    }

    object EventReporter {
        fun report(
            call: ApiCallingEvent,
            appInBackground: Boolean
    ) {
            // For each name in ReportManager.reportFieldList, the event's own extra wins as a
            // string, otherwise SignalCenter supplies the value; e.g. field "x" with extras {"x":
            // 5} reports "5".
            val reportFieldsMap = mutableMapOf<String, Any>().apply {
                ReportManager.reportFieldList.forEach {
                    put(
                            it,
                            if (call.callingExtra.containsKey(it)) {
                                call.callingExtra[it].toString()
                            } else {
                                SignalCenter.getSignalValue(it)
                            }
                    )
                }
                call.callingExtra["api_sample"]?.let {
                    put(
                            "api_sample",
                            it as Double
                    )
                }
                // 添加额外的参数信息
                put(
                        "function_sig_name",
                        if (call.extraId != 0) {
                            "${call.apiId}(${call.extraId})"
                        } else {
                            // A zero extraId reports the bare api id; otherwise the extra id is
                            // appended in parentheses, e.g. apiId 100 with extraId 3 gives
                            // "100(3)".
                            call.apiId.toString()
                        }
                )
                put(
                        "is_before_init",
                        if (appInBackground) "1" else "0"
                )
                put(
                        "time_grid",
                        "${ReportManager.getTimeSec()}"
                )
                put(
                        "period",
                        "${ReportManager.period}"
                )
                put(
                        "action",
                        call.action
                )
                put(
                        "call_site",
                        call.callSite
                )
                put(
                        "is_cross_stack",
                        if (call.isCrossStack) "1" else "0"
                )
                // Missing cookie params and method_id are written as empty strings, so both keys
                // are always present in the map.
                if (call.callingExtra.containsKey("cookieparams")) {
                    put("cookie_params", Gson().toJson(call.callingExtra["cookieparams"]))
                } else {
                    put("cookie_params", "")
                }
                put("nxet_info", SignalCenter.getSignalValue("nxet_info"))

                // 添加method ID信息
                if (call.callingExtra.containsKey("method_id")) {
                    put("method_id", call.callingExtra.getValue("method_id"))
                } else {
                    put("method_id", "")
                }
            }
            // The map is not touched after posting, so the task works on it alone.
            WorkerThread.getHandler().post(
                    AggregatedEventTask(
                            reportFieldsMap,
                            call
                    )
            )
        }

        /**
         * Appends each key and value's string form in the map's iteration order and hashes the
         * result; {"a": 1, "b": "x"} hashes "a1bx".
         */
        fun hashStatusMap(statusMap: Map<String, Any>): Int {
            val builder = StringBuilder()
            statusMap.forEach { (key, value) ->
                builder.append(key).append(value)
            }
            return builder.toString().hashCode()
        }
    }

    companion object {
        val instances = mutableMapOf<Int, AggregatedEvent>()
        /**
         * The deserializer expects status_map, count and call_stacks to be present. Array values
         * become a JSONArray of strings and other values are stored through asString, so {"a": [1,
         * 2], "b": 3} yields a to ["1", "2"] and b to "3"; statusHash stays -1 and is computed on
         * demand.
         */
        val gson: Gson = GsonBuilder().registerTypeAdapter(AggregatedEvent::class.java,
                JsonDeserializer { json, _, _ ->
                    val jsonObject = json.asJsonObject
                    val statusMapJson = jsonObject.get("status_map").asJsonObject
                    val statusMap = mutableMapOf<String, Any>()
                    statusMapJson.entrySet().forEach { (key, value) ->
                        if (value.isJsonArray) {
                            val jsonArray = value.asJsonArray
                            val jsonArrayList = JSONArray()
                            jsonArray.forEach { jsonElement ->
                                jsonArrayList.put(jsonElement.asString)
                            }
                            statusMap[key] = jsonArrayList
                        } else {
                            statusMap[key] = value.asString
                        }
                    }
                    AggregatedEvent(
                            (jsonObject.get("count") as JsonPrimitive).asInt,
                            statusMap,
                            mutableSetOf<String>().apply {
                                jsonObject.getAsJsonArray("call_stacks").asJsonArray.forEach {
                                    add(it.asString)
                                }
                            }
                    )
                }
        ).registerTypeAdapter(JSONArray::class.java, JsonSerializer { src: JSONArray, _, _ ->
            val json = JsonArray()
            // Each element is written through getString, and a null string becomes JsonNull.
            for (i in 0 until src.length()) {
                val value = src.getString(i)
                val element = if (value == null) JsonNull.INSTANCE else JsonPrimitive(value)
                json.add(element)
            }
            json
        }).create()
    }
}
