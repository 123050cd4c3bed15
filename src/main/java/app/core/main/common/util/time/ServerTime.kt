package app.core.main.common.util.time

import android.os.SystemClock

/**
 * The server clock: offset is the server time at the elapsed-realtime mark elapsedBase. Nothing
 * calibrates it here, so offset stays 0 and readers use the device clock.
 */
object ServerTime {
    @Volatile
    var offset: Long = 0L

    @Volatile
    var elapsedBase: Long = 0L

    /** The server time now, in milliseconds; the device clock while offset is 0. */
    fun now(): Long =
        if (offset == 0L) System.currentTimeMillis() else SystemClock.elapsedRealtime() - elapsedBase + offset
}
