/*
 * Holds an action's name, id and two JSON-object strings, and merges the strings into one
 * parameter map the first time params is read. Keys from configFixedParam overwrite same-named
 * keys from computeResult.
 */
package com.bytedance.pns.engine

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class Action {
    private var _params: Map<String, Any?>? = null

    var computeResult: String? = null
    var configFixedParam: String? = null

    var name: String? = null
    var actionId: String? = null

    val params: Map<String, Any?> 
        get() {
        if (_params == null) {
            // The merge runs once and is cached, so later changes to computeResult or
            // configFixedParam do not reach params.
            _params = mergeJsonStringsToMap(computeResult, configFixedParam)
        }
        return _params!!
    }

    private fun mergeJsonStringsToMap(jsonStr1: String?, jsonStr2: String?): Map<String, Any?> {
        val resultMap = mutableMapOf<String, Any?>()
        // Each JSON string is parsed separately so that a broken one does not drop the other
        runCatching {
            val json1 = jsonStr1?.let { JSONObject(it) }
            json1?.keys()?.forEach { key ->
                resultMap[key] = json1.opt(key)
            }
        }
        runCatching {
            val json2 = jsonStr2?.let { JSONObject(it) }
            json2?.keys()?.forEach { key ->
                resultMap[key] = json2.opt(key)
            }
        }
        return resultMap
    }


    override fun toString(): String {
        // Reading params here runs the merge if it has not happened yet.
        return "Action(_params=${params}, computeResult=$computeResult, configFixedParam=$configFixedParam, name=$name, actionId=$actionId)"
    }


}
