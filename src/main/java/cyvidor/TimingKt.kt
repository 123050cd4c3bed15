package cyvidor

fun List<Long>.percentile(num: Int) = safePercentile(num)

// Times the block and records it with the profiler when logging is enabled
fun <R> measureBlock(
    name: String,
    isRoot: Boolean = false,
    extra: String? = null,
    block: () -> R
): R {
    // With logging off the block still runs, but untimed.
    if (SdkLogger.isDebug) {
        val start = System.nanoTime()
        val result = block()
        ProfilingPerfUtils.getInstance().recordTiming(name, start, isRoot, extra)
        return result
    }
    return block()
}

/**
 * Picks a rounded rank: 50 over four values gives round(1.5)=2, the third smallest. An empty list
 * or out-of-range num gives -1.
 */
private fun List<Long>.safePercentile(num: Int) =
    kotlin.runCatching { sorted().elementAt(Math.round(num / 100.0 * (size - 1)).toInt()) }
        .getOrDefault(-1L)
