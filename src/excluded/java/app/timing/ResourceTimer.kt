/*
 * Records the first-seen millisecond timestamp of each named load point into a map shared by a
 * timer and every child it creates, and mirrors each first record onto the optional trace span.
 * Every method writes its key only when absent, so repeated calls change neither the map nor the
 * tracer.
 */
package app.timing

class ResourceTimer(
    val tracer: TraceSpan?,
    val name: String,
    prefix: String,
    private val timestamps: MutableMap<String, Long>,
) {
    // Non-empty prefixes are separated from point names by an underscore
    private val prefix: String = if (prefix.isEmpty()) prefix else prefix + "_"

    fun startLoad() {
        // An empty prefix falls back to res_load_, giving res_load_start, while prefix img becomes
        // img_ and gives img_start. markLoadStart builds the same key, so whichever runs first
        // wins.
        val key = (prefix.ifBlank { null } ?: "res_load_") + "start"
        // 只记录第一次，防止覆盖
        if (!timestamps.containsKey(key)) {
            // Any exception from the map write is swallowed, and the tracer is still marked.
            runCatching {
                timestamps[key] = System.currentTimeMillis()
            }
            tracer?.mark("start") // 只在第一次时打点
        }
    }

    fun finishLoad() {
        val key = (prefix.ifBlank { null } ?: "res_load_") + "finish"
        if (!timestamps.containsKey(key)) {
            runCatching {
                timestamps[key] = System.currentTimeMillis()
            }
            tracer?.mark("end")
        }
    }

    fun markPoint(timestamp: Long, pointName: String) {
        val key = prefix + pointName
        if (!timestamps.containsKey(key)) {
            runCatching {
                timestamps[key] = timestamp
            }
            tracer?.markAt(timestamp, pointName)
        }
    }

    fun markPointStart(timestamp: Long, pointName: String) {
        // This key has the same shape as in startPoints, so the two methods dedupe against each
        // other.
        val key = prefix + pointName + "_start"
        if (!timestamps.containsKey(key)) {
            runCatching {
                timestamps[key] = timestamp
            }
            tracer?.span(pointName)?.markAt(timestamp, "start")
        }
    }

    fun markLoadStart(timestamp: Long) {
        val key = (prefix.ifBlank { null } ?: "res_load_") + "start"
        if (!timestamps.containsKey(key)) {
            runCatching {
                timestamps[key] = timestamp
            }
            tracer?.markAt(timestamp, "start")
        }
    }

    /**
     * The child writes into the parent's map. Its constructor adds another underscore, so parent
     * prefix img and path a give keys starting with img_a_.
     */
    fun child(path: String): ResourceTimer {
        return ResourceTimer(
            tracer = tracer?.span(path),
            prefix = prefix + path,
            name = name,
            timestamps = timestamps
        )
    }

    fun startPoints(vararg points: String) {
        val now = System.currentTimeMillis()
        points.forEach { point ->
            val key = prefix + point + "_start"
            // Skips points that were already recorded
            if (timestamps.containsKey(key)) return@forEach
            runCatching { timestamps[key] = now }
            tracer?.span(point)?.mark("start")
        }
    }

    fun finishPoints(vararg points: String) {
        val now = System.currentTimeMillis()
        points.forEach { point ->
            val key = prefix + point + "_finish"
            if (timestamps.containsKey(key)) return@forEach
            runCatching { timestamps[key] = now }
            tracer?.span(point)?.mark("end")
        }
    }
}
