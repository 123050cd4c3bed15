package com.ss.android.common.utility.utils

/** Day comparison under the name the membership filters use. */
typealias TimeCompareHelper = DateUtils2

/** Time reads on the server-corrected clock ([ServerTimeClock]) and day comparisons. */
object TimeUtils {
    @JvmStatic
    fun currentMillis(): Long = ServerTimeClock.getCurrentTimeMillis()

    @JvmStatic
    fun currentSeconds(): Long = ServerTimeClock.getCurrentTimeSeconds()

    @JvmStatic
    fun currentTimeSeconds(): Long = currentSeconds()

    /** Milliseconds from [start] to [end]. */
    @JvmStatic
    fun diff(end: Long, start: Long): Long = end - start

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean = DateUtils2.isSameDay(time1, time2)
}
