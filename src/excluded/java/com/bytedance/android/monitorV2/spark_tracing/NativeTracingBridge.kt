/*
 * Bridges tracing calls to a native engine created in initNative, either at once or after a delay
 * read from the manifest. Until that engine exists, every call goes through a null-safe reference
 * and does nothing or returns null. Writes go straight to native or, with batch writing on, wait
 * in pendingEvents until the queued property count reaches batchWriteSize, a polling task runs, or
 * a throttled invokeMethod fires. fetchConfig reads the polling and batching settings from the
 * manifest's _exp_ keys, and it must run before the other calls have any effect.
 */
package com.bytedance.android.monitorV2.spark_tracing

import com.bytedance.android.monitorV2.NativeEventSink
import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNative
import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNativeClient
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

class NativeTracingBridge : SparkTracingBridge {
    private val commonId: String = "COMMON"
    /**
     * When true, shouldRecord limits DEFAULT-policy keys to those in symbolsUsed.
     */
    private var symbolsEnabled: Boolean = false
    /**
     * Filled once in initNative from the native snapshot's REPOSITORY.symbols_used array.
     */
    private val symbolsUsed: HashSet<String> = HashSet()
    private val pendingEvents: ConcurrentLinkedQueue<Pair<String, Map<String, Any?>>> = ConcurrentLinkedQueue()
    /**
     * Time of the last update done by invokeMethod, used to throttle it to one update per
     * pollingIntervalMs.
     */
    private var lastUpdateTime: Long = 0L
    private var pollingActive: Boolean = false
    var batchWriteEnabled: Boolean = false
    var pollingIntervalMs: Long = 3000L
    var batchWriteSize: Int = 64
    var nativeTracing: SparkTracingNative? = null

    override fun fetchConfig(initConfig: NativeConfigImpl, client: NativeEventSink) {
        // Set before initNative runs, because initNative reads it to decide whether to load
        // symbolsUsed.
        symbolsEnabled = initConfig.recordUsedPropertyOnly
        var src = initConfig.manifestSrc
        // org.json throws on a manifest that is not a JSON object, so fetchConfig then ends before
        // any init.
        val srcObj = JSONObject(src)
        // Each _exp_ key falls back to the current field value when it is absent or not
        // convertible.
        pollingIntervalMs = srcObj.optLong("_exp_polling_interval", pollingIntervalMs)
        pollingActive = srcObj.optBoolean("_exp_polling_active_enabled", pollingActive)
        batchWriteSize = srcObj.optInt("_exp_batch_write_size", batchWriteSize)
        batchWriteEnabled = srcObj.optBoolean("_exp_batch_write_enabled", batchWriteEnabled)
        val delay = srcObj.optLong("_exp_init_delay_ms", 0L)
        // A positive delay defers init through the scheduler. Zero or a negative value initializes
        // on the calling thread.
        if (delay > 0L) {
            SparkTracing.postDelayed(delay, DelayedInitTask(this, initConfig, client, srcObj))
        } else {
            initNative(initConfig, client, srcObj)
        }
    }

    override fun setProperties(
        id: String,
        values: Map<*, *>,
        recordPolicy: SparkTracing.RecordPolicy,
        savePolicy: SparkTracing.SavePolicy
    ) {
        val flat = LinkedHashMap<String, Any?>()
        // Keys are sanitized first, so keys differing only by '.' versus '_' collapse, and the
        // later value wins: a.b=1 then a_b=2 leaves a_b=2.
        for ((key, value) in values.entries) {
            flat[PropertyValueCodec.sanitizeKey(key.toString())] = value
        }
        val encoded = LinkedHashMap<String, String>()
        for ((key, value) in flat.entries) {
            encoded[key] = PropertyValueCodec.encodeValue(value)
        }
        if (encoded.isEmpty()) return
        if (batchWriteEnabled) {
            pendingEvents.add(Pair(id, encoded))
            // The threshold counts queued properties, not calls: with size 64, 60 queued
            // properties plus a 4-key map trigger a flush.
            if (pendingEventCount() >= batchWriteSize) {
                flushPendingEvents()
            }
            return
        }
        nativeTracing?.setProperties(id, JSONObject(encoded as Map<*, *>).toString(), recordPolicy.nativeValue, savePolicy.nativeValue)
    }

    override fun setProperty(
        id: String,
        key: String,
        value: Any?,
        recordPolicy: SparkTracing.RecordPolicy,
        savePolicy: SparkTracing.SavePolicy
    ) {
        if (batchWriteEnabled) {
            // In batch mode the raw key and value are queued, and sanitizing and encoding happen
            // at flush.
            pendingEvents.add(Pair(id, mapOf(key to value)))
            if (pendingEventCount() >= batchWriteSize) {
                flushPendingEvents()
            }
            return
        }
        // The direct path encodes the value but passes the key as given.
        nativeTracing?.setProperty(id, key, PropertyValueCodec.encodeValue(value), recordPolicy.nativeValue, savePolicy.nativeValue)
    }

    internal fun initNative(config: NativeConfigImpl, client: SparkTracingNativeClient, src: JSONObject) {
        com.bytedance.librarian.a_2.a("bdhm_native")
        val native = SparkTracingNative(config, client)
        nativeTracing = native
        if (symbolsEnabled) {
            runCatching {
                // A null snapshot ends the block early, and a parse error is swallowed by
                // runCatching, leaving symbolsUsed unchanged.
                val snapshot = JSONObject(native.snapshot() ?: return@runCatching)
                snapshot.optJSONObject("REPOSITORY")?.optJSONArray("symbols_used")?.let { usedJson ->
                    if (usedJson.length() > 0) {
                        var idx = 0
                        while (idx < usedJson.length()) {
                            symbolsUsed.add(usedJson.optString(idx))
                            idx += 1
                        }
                    }
                }
            }
        }
        CymemexRecoveryPolicy(commonId, null, Long.MAX_VALUE, true, false)
        val startDelay = src.optLong("_exp_start_delay_ms", 0L)
        // The repeating update loop starts only with active polling, after _exp_start_delay_ms.
        // Otherwise updates come from invokeMethod.
        if (pollingActive) {
            SparkTracing.postDelayed(startDelay, PollingUpdateTask(this))
        }
    }

    internal fun flushPendingEvents() {
        if (pendingEvents.isEmpty()) return
        // Entries are grouped per id in first-seen order, so each id costs one native call.
        val grouped = LinkedHashMap<String, MutableList<Pair<String, Map<String, Any?>>>>()
        for (entry in pendingEvents) {
            grouped.getOrPut(entry.first) { ArrayList() }.add(entry)
        }
        val encodedBatches = LinkedHashMap<String, Map<String, String>>()
        for ((id, entries) in grouped) {
            val merged = ArrayList<Map.Entry<String, Any?>>()
            for (item in entries) {
                val iter = item.second.entries.iterator()
                while (iter.hasNext()) {
                    merged.add(iter.next())
                }
            }
            val encoded = LinkedHashMap<String, String>()
            for (item in merged) {
                // Within one id, a later write to the same sanitized key overwrites an earlier
                // one.
                encoded[PropertyValueCodec.sanitizeKey(item.key)] = PropertyValueCodec.encodeValue(item.value)
            }
            encodedBatches[id] = encoded
        }
        // The queue is cleared before sending, so while nativeTracing is still null the batches
        // are dropped.
        pendingEvents.clear()
        for ((id, data) in encodedBatches) {
            // Batched writes use DEFAULT recording and MEMORY_AND_DISK saving, whatever policies
            // the callers passed.
            nativeTracing?.setProperties(id, JSONObject(data as Map<*, *>).toString(), SparkTracing.RecordPolicy.DEFAULT.nativeValue, SparkTracing.SavePolicy.MEMORY_AND_DISK.nativeValue)
        }
    }

    /**
     * Counts properties across queued entries, so entries with 3 keys and 1 key give 4.
     */
    internal fun pendingEventCount(): Int {
        var count = 0
        for (item in pendingEvents) {
            count += item.second.size
        }
        return count
    }

    override fun getSdkVersion(): String? = nativeTracing?.snapshot()

    override fun setAlive(id: String, alive: Boolean) {
        nativeTracing?.setContextPropsAliveState(id, alive)
    }

    override fun delete(manifestSrc: String) {
        nativeTracing?.setManifest(manifestSrc)
    }

    override fun createContext(id: String?, prefix: String): CymemexRecoveryPolicy? {
        // A missing native engine counts as no context, so null is returned.
        val exists = nativeTracing?.isContextPropsExists(id) == true
        return if (exists) CymemexRecoveryPolicy(id, prefix) else null
    }

    override fun getProperty(id: String, expr: String): String? = nativeTracing?.computeExpr(id, expr)

    override fun getProperties(id: String): Map<String, Any?>? {
        return runCatching {
            val map = HashMap<String, Any?>()
            val payload = nativeTracing?.getProperties(id)
            // A null or empty payload yields an empty map, malformed JSON yields null through
            // getOrNull, and values without a known prefix become null entries.
            if (payload.isNullOrEmpty()) {
                map
            } else {
                val json = JSONObject(payload)
                json.keys().forEach { key ->
                    map[key] = PropertyValueCodec.parseValue(json.optString(key))
                }
                map
            }
        }.getOrNull()
    }

    override fun updateLink(id: String, parentId: String, op: SparkTracing.LinkOp) {
        nativeTracing?.updateLink(id, parentId, op.nativeValue)
    }

    override fun recordTimestamp(id: String, epochMs: Long, unix: Boolean, nsec: Boolean) {
        nativeTracing?.newContextProps(id, epochMs, unix, nsec)
    }

    override fun compute(serializedValue: String, serializedManifest: String): String? =
        nativeTracing?.compute(serializedValue, serializedManifest)

    override fun shouldRecord(key: String, recordPolicy: SparkTracing.RecordPolicy): Boolean {
        // Symbols off or IMPORTANT gives true, any other non-DEFAULT policy gives false, and
        // DEFAULT gives true only for keys the snapshot listed as used.
        return if (!symbolsEnabled || recordPolicy == SparkTracing.RecordPolicy.IMPORTANT) {
            true
        } else if (recordPolicy != SparkTracing.RecordPolicy.DEFAULT) {
            false
        } else {
            key in symbolsUsed
        }
    }

    override fun getChildIds(id: String): Array<String>? = nativeTracing?.getChildIds(id)

    override fun invokeMethod(methodName: SparkTracing.MethodCall, args: Array<Any?>) {
        // This is the update path only when polling is off, and it is throttled: with a 3000 ms
        // interval and the last update at 10000, a call at 12000 returns, while one at 13500
        // flushes and updates.
        if (!pollingActive) {
            val time = System.currentTimeMillis()
            if (time - lastUpdateTime < pollingIntervalMs) {
                return
            }
            lastUpdateTime = System.currentTimeMillis()
            if (batchWriteEnabled) {
                flushPendingEvents()
            }
            nativeTracing?.update()
            System.currentTimeMillis()
        }
    }

    override fun getValue(id: String, key: String, enabled: Boolean): Any? {
        // A missing engine or property decodes to null.
        return PropertyValueCodec.parseValue(nativeTracing?.getProperty(id, key, enabled))
    }
}
