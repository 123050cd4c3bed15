package com.bytedance.android.monitorV2.spark_tracing

/**
 * Represents an individual trace span within a Spark tracing context.
 * This class links spans and allows for property retrieval and for recording values and timestamps.
 *
 * @param _id The unique identifier for this span.
 * @param keyPrefix Optional prefix for all keys added to this span.
 * @param timeoutMs The time-out duration in milliseconds for the span.
 * @param isPersistent Passed on when the span's properties are created.
 * @param isFlagged Passed on when the span's properties are created.
 */
class SparkTraceSpan(_id: String, val keyPrefix: String="", timeoutMs: Long=10*60*1000, isPersistent: Boolean=false, isFlagged: Boolean=false) {
    val spanId: String = _id

    /**
     * Every span registers its properties in SparkTracing at construction. The default timeout
     * 10*60*1000 is 600000 ms, which is ten minutes.
     */
    init {
        // Create the properties for this span.
        SparkTracing.createProperties(spanId, timeoutMs, isPersistent, isFlagged)
    }

    /**
     * Links this span to an existing one, extending it.
     *
     * @param parentId The identifier of the parent span to extend from.
     */
    fun extend(parentId: String) {
        SparkTracing.updateLink(spanId, parentId, SparkTracing.LinkOp.EXTEND)
    }

    /**
     * Retrieves the property associated with the given key.
     *
     * @param key The key of the property to retrieve.
     * @param callback Receives the value for the key, or null when tracing is disabled.
     */
    fun getProperty(key: String, callback: SparkValueCallback<Any?>) {
        // Any exception from dispatch or from the callback is dropped here, so a failure before
        // dispatch reaches the callback means the callback is not called.
        runCatching {
            if (!SparkTracing.enabled) {
                callback.onReceiveValue(null)
            } else {
                SparkTracing.dispatch(
                    SparkTracing.MethodCall.GetProperty,
                    spanId,
                    prefixKey(key),
                    true,
                    callback
                )
            }
        }
    }

    /**
     * Records a timestamp for a given key.
     * If no timestamp is provided, the current system time is used.
     *
     * @param key The key for which to record the timestamp.
     * @param timestamp Optional timestamp value.
     * @return The recorded timestamp.
     */
    fun recordTimestamp(key: KeyProvider, timestamp: Long? = null): Long {
        // The parameter is shadowed so that the returned value is the one actually stored.
        val timestamp = timestamp ?: System.currentTimeMillis()
        putValue(timestamp, key.key())
        return timestamp
    }

    /**
     * Puts a value into the span's properties under the specified key.
     *
     * @param key The key under which to store the value.
     * @param value The value to store.
     */
    fun putValue(value: Any?, key: String) {
        SparkTracing.setProperty(spanId, prefixKey(key), value)
    }

    fun putAll(values: Map<String, Any>) {
        // Every key gets the same prefix, so distinct input keys stay distinct after prefixing.
        SparkTracing.setProperties(spanId, values.mapKeys { prefixKey(it.key) })
    }

    /**
     * A blank or whitespace-only prefix counts as no prefix. With prefix "load" and key "start",
     * the result is "load_start".
     */
    fun prefixKey(key: String): String = if (keyPrefix.isBlank()) {
        key
    } else {
        "${keyPrefix}_$key"
    }
}
