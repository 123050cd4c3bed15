/*
 * Runs one queued SparkTracing call: the args array is unpacked by position and type for the given
 * method, then handed to the engine or to SparkTracing helpers, and query methods answer through a
 * SparkValueCallback. A wrong size or type, or no engine, makes `return` leave run entirely, so
 * the branch does nothing and the final engine.invokeMethod is skipped too. A branch that finishes
 * normally, or a method with no branch, still reaches invokeMethod with the raw method and args.
 * Any Throwable is swallowed, so a failed query may never call its callback.
 */
package com.bytedance.android.monitorV2.spark_tracing

import com.bytedance.android.monitorV2.spark_tracing.SparkTracing.LinkOp
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing.RecordPolicy
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing.SavePolicy

/**
 * The order of args must match the positions each branch below reads for that method.
 */
internal class MethodCallTask(
    val method: SparkTracing.MethodCall,
    val args: Array<Any>
) : Runnable {
    override fun run() {
        // Enabled is read when the task runs, not when it was queued, so tasks pending when
        // tracing is turned off are dropped.
        if (!SparkTracing.enabled) return
        try {
            when (method) {
                SparkTracing.MethodCall.UPDATE_LINK -> {
                    val type = args[0] as? String ?: return
                    val parent = args[1] as? String ?: return
                    val linkOp = args[2] as? LinkOp ?: return
                    val engine = SparkTracing.engine ?: return
                    engine.updateLink(type, parent, linkOp)
                }
                SparkTracing.MethodCall.SET_PROP -> {
                    val id = args[0] as? String ?: return
                    val key = args[1] as? String ?: return
                    val value = args[2]
                    val recordPolicy = args[3] as? RecordPolicy ?: return
                    val savePolicy = args[4] as? SavePolicy ?: return
                    // The key is sanitized before both the record check and the store, so the
                    // filter and the stored key agree.
                    val fixedKey = PropertyValueCodec.sanitizeKey(key)
                    // Only non-V2 engines are filtered here; a null engine passes this check (null
                    // != false) but then returns at the engine lookup below.
                    if (!SparkTracing.isV2Engine()) {
                        if (!(SparkTracing.enabled && SparkTracing.engine?.shouldRecord(fixedKey, recordPolicy) != false)) {
                            return
                        }
                    }
                    val engine = SparkTracing.engine ?: return
                    engine.setProperty(id, fixedKey, value, recordPolicy, savePolicy)
                }
                SparkTracing.MethodCall.SET_PROPS -> {
                    val id = args[0] as? String ?: return
                    // This cast checks only that the value is a Map; key and value types are not
                    // verified.
                    val poseMap = args[1] as? Map<Any?, Any?> ?: return
                    val recordPolicy = args[2] as? RecordPolicy ?: return
                    val savePolicy = args[3] as? SavePolicy ?: return
                    val valueMap: Map<Any?, Any?> =
                        if (SparkTracing.isV2Engine()) {
                            poseMap
                        } else {
                            // Keys are sanitized just for the shouldRecord check on a V1 engine,
                            // while the map passed on keeps its original keys.
                            poseMap.filterKeys { key ->
                                val tmpKey = if (SparkTracing.engine is SparkTracingEngineV1) {
                                    PropertyValueCodec.sanitizeKey(key.toString())
                                } else key.toString()
                                SparkTracing.enabled && SparkTracing.engine?.shouldRecord(tmpKey, recordPolicy) != false
                            }
                        }
                    val engine = SparkTracing.engine ?: return
                    engine.setProperties(id, valueMap, recordPolicy, savePolicy)
                }
                SparkTracing.MethodCall.SET_ALIVE -> {
                    // This branch and the later ones check the exact size; the earlier ones do
                    // not, so a short array throws and is swallowed by the catch.
                    if (args.size != 2) return
                    val id = args[0] as? String ?: return
                    val alive = args[1] as? Boolean ?: return
                    val engine = SparkTracing.engine ?: return
                    engine.setAlive(id, alive)
                }
                SparkTracing.MethodCall.RECORD_TIMESTAMP -> {
                    if (args.size != 4) return
                    val type = args[0] as? String ?: return
                    // A boxed Int here fails `as? Long` and the call is dropped.
                    val timestamp = args[1] as? Long ?: return
                    val needReset = args[2] as? Boolean ?: return
                    val isKey = args[3] as? Boolean ?: return
                    val engine = SparkTracing.engine ?: return
                    engine.recordTimestamp(type, timestamp, needReset, isKey)
                }
                SparkTracing.MethodCall.DELETE_ID -> {
                    if (args.size != 1) return
                    val id = args[0] as? String ?: return
                    val engine = SparkTracing.engine ?: return
                    engine.delete(id)
                }
                SparkTracing.MethodCall.GET_SDK_VERSION -> {
                    if (args.size != 1) return
                    // The generic cast checks only SparkValueCallback itself; a wrong type
                    // parameter surfaces only inside the callback.
                    val callback = args[0] as? SparkValueCallback<Any?> ?: return
                    callback.onReceiveValue(SparkTracing.engine?.sdkVersion)
                }
                SparkTracing.MethodCall.GET_CHILD_IDS -> {
                    if (args.size != 2) return
                    val id = args[0] as? String ?: return
                    val callback = args[1] as? SparkValueCallback<List<String>> ?: return
                    val ret = SparkTracing.engine?.getChildIds(id)
                    callback.onReceiveValue(ret)
                }
                SparkTracing.MethodCall.GET_PROPERTIES -> {
                    if (args.size != 2) return
                    val id = args[0] as? String ?: return
                    val callback = args[1] as? SparkValueCallback<Map<String, Any?>?> ?: return
                    // Engine properties go in first and SparkTracing.getPropertyValues second, so
                    // that source wins on a duplicate key; with neither, the callback gets an
                    // empty map, never null.
                    val ret = HashMap<String, Any?>()
                    SparkTracing.engine?.getProperties(id)?.run { ret.putAll(this) }
                    SparkTracing.getPropertyValues(id)?.run { ret.putAll(this) }
                    callback.onReceiveValue(ret)
                }
                SparkTracing.MethodCall.GET -> {
                    if (args.size != 4) return
                    val parentId = args[0] as? String ?: return
                    val key = args[1] as? String ?: return
                    val needFind = args[2] as? Boolean ?: return
                    val callback = args[3] as? SparkValueCallback<Any?> ?: return

                    // Cache key is parent and key joined by ';'; on a hit the engine is not
                    // queried and the `return` also skips invokeMethod.
                    val contextId = "${parentId};$key"
                    val cache = SparkTracing.contextCache.get(contextId)
                    if (cache != null) {
                        callback.onReceiveValue(cache.value)
                        return
                    } else {
                        val ret = SparkTracing.engine?.getValue(parentId, key, needFind)
                        callback.onReceiveValue(ret)
                    }
                }
                SparkTracing.MethodCall.CREATE_CONTEXT -> {
                    if (args.size != 3) return
                    val parentId = args[0] as? String ?: return
                    val key = args[1] as? String ?: return
                    val callback = args[2] as? SparkValueCallback<String> ?: return
                    val ret = SparkTracing.engine?.createContext(parentId, key)
                    callback.onReceiveValue(ret)
                }
                SparkTracing.MethodCall.CREATE_CONTEXT_WITH_INCR_SUFFIX -> {
                    if (args.size != 3) return
                    val parentId = args[0] as? String ?: return
                    val keyPrefix = args[1] as? String ?: return
                    val callback = args[2] as? SparkValueCallback<String> ?: return
                    // Counter lives under "_size" plus the prefix: with prefix "page" holding 2,
                    // it is set to 3 and a context keyed "page_3" is created. Without an Int
                    // already stored there, the callback gets null and no counter is created.
                    val key = "_size" + keyPrefix
                    val nextIncrCount = SparkTracing.engine?.getValue(parentId, key, true)
                    if (nextIncrCount is Int) {
                        val newKey = nextIncrCount + 1
                        SparkTracing.setProperty(parentId, key, newKey)
                        val newIdPrefix = "${keyPrefix}_${newKey}"
                        val newId = SparkTracing.engine?.createContext(parentId, newIdPrefix)
                        callback.onReceiveValue(newId)
                    } else {
                        callback.onReceiveValue(null)
                    }
                }
                SparkTracing.MethodCall.FIND_UNIQUE_SIBLING -> {
                    if (args.size != 4) return
                    val parentId = args[0] as? String ?: return
                    val key = args[1] as? String ?: return
                    val value = args[2] as? String ?: return
                    val callback = args[3] as? SparkValueCallback<List<String>> ?: return
                    val ret = SparkTracing.findSiblingIds(parentId, key, value)
                    callback.onReceiveValue(ret)
                }
                SparkTracing.MethodCall.GET_FIRST -> {
                    if (args.size != 3) return
                    val ids = args[0] as? List<String> ?: return
                    val key = args[1] as? String ?: return
                    val callback = args[2] as? SparkValueCallback<String?> ?: return
                    if (ids.isEmpty()) {
                        callback.onReceiveValue(null)
                    } else {
                        val idSet = ids.toMutableList()
                        if (idSet.size > 1) { // 只有多个的时候才进行round计算
                            // The same now is subtracted from both values, so ordering depends
                            // only on the values: with 5 and 9, 1000-9 is smaller and the id
                            // holding 9 comes first.
                            val round = System.currentTimeMillis()
                            idSet.sortWith(KeyOrderComparator(key, round))
                        }
                        // Sorting works on a copy, so the caller's list keeps its order.
                        callback.onReceiveValue(idSet.first())
                    }
                }
                SparkTracing.MethodCall.GET_PLUGIN_DATA -> {
                    if (args.size != 3) return
                    val pluginName = args[0] as? String ?: return
                    val key = args[1] as? String ?: return
                    val callback = args[2] as? SparkValueCallback<Any?> ?: return
                    val data = SparkTracing.engine?.getPluginData(pluginName, key)
                    callback.onReceiveValue(data)
                }
                SparkTracing.MethodCall.COMPUTE -> {
                    if (args.size != 3) return
                    val id = args[0] as? String ?: return
                    val key = args[1] as? String ?: return
                    val callback = args[2] as? SparkValueCallback<Any?> ?: return
                    callback.onReceiveValue(SparkTracing.engine?.compute(id, key))
                }
            }
            // Reached only when the branch did not return early.
            SparkTracing.engine?.invokeMethod(method, args)
        } catch (t: Throwable) {

        }
    }

}
