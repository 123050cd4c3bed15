package com.ss.android.common.utility.utils

/** The app clock: server time once synced, the device clock before. */
object CurrentTimeProvider {
    @JvmStatic
    fun currentTimeMillis(): Long = ServerTimeClock.getCurrentTimeMillis()

    @JvmStatic
    fun now(): Long = currentTimeMillis()

    /** The server's time (the device's until synced). */
    fun currentServerTime(): Long = currentTimeMillis()

    /** The device's own clock. */
    fun currentTime(): Long = System.currentTimeMillis()

    /** Re-reads the clock before a new request: the pending tick is dropped and ticking restarts from now. */
    @JvmStatic
    fun update() {
        MainThreadHandler.removeCallbacks("tick_token")
        TimeTickHelper.tickTask.invoke()
    }
}
