package com.ss.android.common.utility.utils

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/**
 * Named stopwatches: mark a start under a name, read the milliseconds since then (0 for a name
 * never started).
 */
object ElapsedTimer {
    private val starts = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun markStartTime(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun start(name: String) = markStartTime(name)

    @JvmStatic
    fun getElapsedTime(name: String): Long = starts[name]?.let { SystemClock.elapsedRealtime() - it } ?: 0L
}
