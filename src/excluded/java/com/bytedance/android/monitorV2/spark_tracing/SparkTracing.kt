/*
 * Routes tracing calls from any thread to a single engine running on its own HandlerThread. Before
 * init chooses an engine, dispatch buffers calls in a bounded queue, and property writes are also
 * cached in an LRU so getPropertyValues can read them. init picks the engine from the manifest,
 * starts the thread and posts the buffered calls in order. From then on each call becomes a
 * MethodCallTask on that thread. Each dispatch site's argument order must match the positional
 * casts in MethodCallTask.
 */
package com.bytedance.android.monitorV2.spark_tracing

import android.os.Handler
import android.os.HandlerThread
import android.util.LruCache
import com.bytedance.android.monitorV2.NativeEventSink
import org.json.JSONObject
import java.util.concurrent.ArrayBlockingQueue

object SparkTracing {
    enum class LinkOp(val nativeValue: Int) {
        EXTEND_REMOVE(0x00),
        EXTEND(0x01)
    }

    enum class RecordPolicy(val nativeValue: Long) {
        DEFAULT(0x0),
        IMPORTANT(0x0)
    }

    enum class SavePolicy(val nativeValue: Long) {
        MEMORY_ONLY(0x0),
        MEMORY_AND_DISK(0x0)
    }

    enum class Target(val nativeValue: Long) {
        APP_LOG(0x0),
        APM(0x1)
    }

    /**
     * Each constant tags one dispatched call, and MethodCallTask maps it to an engine method by
     * the position of its arguments.
     */
    enum class MethodCall {
        UpdateLink,
        SetProperty,
        SetProperties,
        SetPropertiesAliveState,
        CreateProperties,
        SetManifestSource,
        SnapShoot,

        GetChildIds,
        GetProperties,
        GetProperty,
        GetContextProperties,
        GetOrCreateArrayElement,

        GetAssociatedContextIds,
        GetLatestContextId,

        ComputeExpr,
        Compute
    }

    private data class PropertyOp(
        val id: String,
        val key: String,
        val value: Any?,
        val recordPolicy: RecordPolicy,
        val savePolicy: SavePolicy
    )

    /**
     * Stays null until init. Null tells dispatch to buffer and tells setProperty/setProperties to
     * cache.
     */
    private var engine: SparkTracingBridge? = null
    /**
     * Posts to the SparkTracingThread looper, so engine calls made through dispatch run one at a
     * time in posting order.
     */
    private var handler: Handler? = null
    /**
     * Set from the manifest flag "_exp_key_opt_ahead". Together with a NativeTracingBridge engine,
     * it turns on per-key shouldRecord filtering.
     */
    private var expKeyOptAhead = false
    private var initialized = false
    @JvmField
    var enabled = true
    /**
     * Holds at most 512 calls made before init. offer fails when the queue is full, so any further
     * call is silently lost.
     */
    private val pendingCalls = ArrayBlockingQueue<Pair<MethodCall, Array<out Any?>>>(512)
    /**
     * Maps "id;key" to the latest write of that property, holding up to 256 entries in
     * least-recently-used order.
     */
    private val contextCache = LruCache<String, PropertyOp>(256)

    /**
     * Shares the object lock with dispatch, so no new call can be posted between the engine being
     * set and the buffer being drained, which keeps order. A manifest version of 2 selects
     * NativeTracingBridge, and anything else, including a missing version (-1), selects
     * SparkTracingEngineV1. A second call does nothing. A call while disabled leaves initialized
     * false, so init can run again later.
     */
    @Synchronized
    fun init(initConfig: NativeConfigImpl, client: NativeEventSink) {
        if (!enabled) return
        if (initialized) return
        val version = JSONObject(initConfig.manifestSrc).optInt("version", -1)
        expKeyOptAhead = JSONObject(initConfig.manifestSrc).optBoolean("_exp_key_opt_ahead")
        engine = if (version == 2) NativeTracingBridge() else SparkTracingEngineV1()
        val thread = HandlerThread("SparkTracingThread")
        thread.start()
        handler = Handler(thread.looper)
        engine?.fetchConfig(initConfig, client)
        if (engine != null) {
            while (pendingCalls.isNotEmpty()) {
                val (call, args) = pendingCalls.poll() ?: continue
                // Buffered calls are discarded if tracing was disabled in the meantime.
                if (!enabled) continue
                handler?.post(MethodCallTask(call, args))
            }
            // Once the engine exists nothing is cached any more, so from here on getPropertyValues
            // returns an empty map.
            contextCache.evictAll()
        }
        initialized = true
    }

    @Synchronized
    fun dispatch(call: MethodCall, vararg args: Any?) {
        runCatching {
            if (engine == null) {
                pendingCalls.offer(Pair(call, args))
            } else if (enabled) {
                handler?.post(MethodCallTask(call, args))
            }
        }
    }

    private class MethodCallTask(val call: MethodCall, val args: Array<out Any?>) : Runnable {
        /**
         * Runs on the tracing thread and casts args by position, so a mismatched argument fails
         * here. GetOrCreateArrayElement, GetChildIds and GetProperty do nothing.
         */
        override fun run() {
            when (call) {
                MethodCall.UpdateLink -> {
                    engine?.updateLink(args[0] as String, args[1] as String?, args[2] as LinkOp)
                }
                MethodCall.SetPropertiesAliveState -> {
                    engine?.setPropertiesAliveState(args[0] as String, args[1] as Boolean)
                }
                MethodCall.SetManifestSource -> {
                    engine?.setManifestSource(args[0] as String)
                }
                MethodCall.CreateProperties -> {
                    engine?.createProperties(args[0] as String, args[1] as Long, args[2] as Boolean, args[3] as Boolean)
                }
                MethodCall.SetProperties -> {
                    engine?.setProperties(args[0] as String, args[1] as Map<String, Any>, args[2] as RecordPolicy, args[3] as SavePolicy)
                }
                MethodCall.SetProperty -> {
                    engine?.setProperty(args[0] as String, args[1] as String, args[2], args[3] as RecordPolicy, args[4] as SavePolicy)
                }
                MethodCall.Compute -> {
                    engine?.compute(args[0] as String, args[1] as List<String>, args[2] as String, args[3] as Target, args[4] as SparkValueCallback, args[5] as String)
                }
                MethodCall.ComputeExpr -> {
                    engine?.computeExpr(args[0] as String, args[1] as String, args[2] as Target, args[3] as String)
                }
                MethodCall.SnapShoot -> {
                    engine?.snapshot(args[0] as String, args[1] as Target)
                }
                MethodCall.GetProperties -> {
                    engine?.getPropertiesAsync(args[0] as String, args[1] as SparkValueCallback)
                }
                MethodCall.GetOrCreateArrayElement -> {}
                MethodCall.GetLatestContextId -> {
                    engine?.getLatestContextId(args[0] as MutableList<String>, args[1] as String, args[2] as SparkValueCallback)
                }
                MethodCall.GetContextProperties -> {
                    engine?.getContextProperties(args[0] as String, args[1] as String?, args[2] as SparkValueCallback)
                }
                MethodCall.GetAssociatedContextIds -> {
                    engine?.getAssociatedContextIds(args[0] as String, args[1] as String, args[2] as String, args[3] as SparkValueCallback)
                }
                MethodCall.GetChildIds -> {}
                MethodCall.GetProperty -> {}
            }
        }
    }

    /**
     * Only Number, String and Boolean values pass, so null or a list is dropped. Before init
     * isV2Engine is false and only this type check applies. Before init the value is both cached
     * and queued.
     */
    fun setProperty(id: String, key: String, value: Any?) {
        val recordPolicy = RecordPolicy.DEFAULT
        val savePolicy = SavePolicy.MEMORY_AND_DISK
        if (!enabled) { return }
        val passed = value is Number || value is String || value is Boolean
        val recorded = if (isV2Engine()) passed && engine?.shouldRecord(key, recordPolicy) == true else passed
        if (!recorded) { return }
        if (engine == null) {
            cacheProperty(PropertyOp(id, key, value, recordPolicy, savePolicy))
        }
        dispatch(MethodCall.SetProperty, id, key, value, recordPolicy, savePolicy)
    }

    fun setProperties(id: String, values: Map<String, Any?>) {
        val recordPolicy = RecordPolicy.DEFAULT
        val savePolicy = SavePolicy.MEMORY_AND_DISK
        if (!enabled) { return }
        // Each entry is filtered on its own. For example, {a=1, b=null, c=[x]} leaves only {a=1}.
        // If nothing survives, no call is made.
        val map = values.filter { (key, value) ->
            val passed = value is Number || value is String || value is Boolean
            if (isV2Engine()) passed && engine?.shouldRecord(key, recordPolicy) == true else passed
        }
        if (map.isEmpty()) {
            return
        }
        if (engine == null) {
            map.forEach { (key, value) ->
                cacheProperty(PropertyOp(id, key, value, recordPolicy, savePolicy))
            }
        }
        dispatch(MethodCall.SetProperties, id, map, recordPolicy, savePolicy)
    }

    private fun isV2Engine(): Boolean {
        // All three conditions are needed, so filtering by key cannot run before init or with the
        // V1 engine.
        return expKeyOptAhead && engine != null && engine is NativeTracingBridge
    }

    private fun cacheProperty(op: PropertyOp) {
        // A second write to the same id and key replaces the earlier entry, so the latest value
        // wins.
        val key = "${op.id};${op.key}"
        contextCache.put(key, op)
    }

    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        // Before init there is no handler, so the runnable is dropped rather than buffered.
        handler?.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun markPropertiesDead(id: String) {
        if (!enabled) { return }
        dispatch(MethodCall.SetPropertiesAliveState, id, false)
    }

    @JvmStatic
    fun createProperties(id: String, disposeDelayMills: Long, canSetEventHandlers: Boolean, expectChildProperties: Boolean) {
        if (!enabled) { return }
        dispatch(MethodCall.CreateProperties, id, disposeDelayMills, canSetEventHandlers, expectChildProperties)
    }

    fun updateLink(id: String, parentId: String, op: LinkOp) {
        if (!enabled) { return }
        dispatch(MethodCall.UpdateLink, id, parentId, op)
    }

    /**
     * Filters the cache snapshot by owner id and re-keys the result by property name. For example,
     * the entries "c1;a"→1 and "c2;a"→2 with id c1 give {a=1}. When nothing matches, the result is
     * an empty map.
     */
    fun getPropertyValues(id: String): Map<String, Any?>? {
        @Suppress("UNCHECKED_CAST")
        return contextCache.snapshot()
            ?.filter { (_, value) -> value?.id == id }
            ?.let { it.mapKeys { (_, value) -> value.key } as Map<String, PropertyOp> }
            ?.mapValues { (_, value) -> value.value }
    }

    fun getLatestContextId(ids: MutableList<String>, key: String, valueCallback: SparkValueCallback) {
        // When disabled, the callback receives null synchronously on the caller's thread.
        // Otherwise the engine answers later.
        if (!enabled) { valueCallback.onReceiveValue(null); return }
        dispatch(MethodCall.GetLatestContextId, ids, key, valueCallback)
    }
    fun getContextProperties(id: String?, callback: SparkValueCallback) {
        if (!enabled || id == null) { callback.onReceiveValue(null); return }
        dispatch(MethodCall.GetContextProperties, id, "", callback)
    }
    fun getPropertiesAsync(id: String, valueCallback: SparkValueCallback) {
        if (!enabled) { valueCallback.onReceiveValue(null); return }
        dispatch(MethodCall.GetProperties, id, valueCallback)
    }
    fun getAssociatedContextIds(
        id: String,
        associatedContextId: String,
        associatedKey: String,
        valueCallback: SparkValueCallback
    ) {
        if (!enabled) { valueCallback.onReceiveValue(null); return }
        dispatch(
            MethodCall.GetAssociatedContextIds,
            id,
            associatedContextId,
            associatedKey,
            valueCallback
        )
    }

    /**
     * Runs on the caller's thread, not through the handler. With no engine, or no children of
     * parentId, it returns an empty list. The id itself is excluded from the children.
     */
    fun findSiblingIds(id: String, parentId: String, key: String): List<String> {
        val id2provider = mutableListOf<String>()
        // 在（parentId 和 key绑定的）容器中找到孩子结点id
        engine?.getChildIds(parentId)?.let { childIds ->
            val ids =  childIds.filter{ it != id }
            // A single remaining sibling is returned without any key comparison.
            if (ids.size == 1) { return mutableListOf(ids.single())}
            ids.forEach {child ->
                // 匹配当前这条线上和provider线上的key是否相同
                val c = engine?.getValue(child, key, true)
                val p = engine?.getValue(id, key, false)
                // The child is kept when its value for key equals this id's value, compared with
                // ==. For example, children [id, x, y] where x and the id both hold "k" give [x].
                // Two null values also count as equal.
                if (c == p) { id2provider.add(child) }
            }
        }
        //被查询的子节点id列表
        return id2provider
    }
}
