package com.ss.android.common.utility.utils

/** The app clock: server time once synced, the device clock before. */
object CurrentTimeProvider {
    @JvmStatic
    fun currentTimeMillis(): Long = ServerTimeClock.getCurrentTimeMillis()

    @JvmStatic
    fun now(): Long = currentTimeMillis()

    /** Re-reads the clock before a new request: the pending tick is dropped and ticking restarts from now. */
    @JvmStatic
    fun update() {
        MainThreadHandler.removeCallbacks("tick_token")
        TimeTickHelper.tickTask.invoke()
    }
}
