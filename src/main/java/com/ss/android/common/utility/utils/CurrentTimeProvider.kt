package com.ss.android.common.utility.utils

/** The app clock: server time once synced, the device clock before. */
object CurrentTimeProvider {
    @JvmStatic
    fun currentTimeMillis(): Long = ServerTimeClock.getCurrentTimeMillis()

    @JvmStatic
    fun now(): Long = currentTimeMillis()

    /** Re-reads the clock before a new request, so its ticks start from the current time. */
    @JvmStatic
    fun update() = TimeTickHelper.tickTask.invoke()
}
