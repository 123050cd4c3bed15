package com.zalnovo.lynx.renderkit.internal.selection

import android.os.SystemClock

/** A built-in action the user clicked, kept until script completes it. */
internal data class ActionToken(
    val rendererId: String,
    val requestId: String,
    val actionId: String,
    val systemRole: String,
    val searchUrl: String?,
)

/**
 * Clicked built-in actions by key, oldest first. A token lives [TTL_MS]; at most [maxEntries] are
 * kept.
 */
internal class ActionTokenCache(
    val maxEntries: Int = 16,
    val clock: () -> Long = SystemClock::elapsedRealtime,
) {
    class Entry(val token: ActionToken, val createdAtMs: Long)

    val entries = LinkedHashMap<String, Entry>()

    /** Drops the tokens older than [TTL_MS] and answers how many were dropped. */
    fun evictExpired(): Int {
        val now = clock()
        val iterator = entries.values.iterator()
        var evicted = 0
        while (iterator.hasNext()) {
            if (now - iterator.next().createdAtMs >= TTL_MS) {
                iterator.remove()
                evicted++
            }
        }
        return evicted
    }

    private companion object {
        const val TTL_MS = 60_000L
    }
}
