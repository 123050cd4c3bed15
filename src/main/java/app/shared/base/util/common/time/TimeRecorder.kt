package app.shared.base.util.common.time

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/** Named start times, so a later step can ask how long ago a step began. */
object TimeRecorder {
    private val starts = ConcurrentHashMap<String, Long>()

    fun record(key: String) {
        starts[key] = SystemClock.elapsedRealtime()
    }

    /** Milliseconds since [record] was last called for [key]; 0 when it never was. */
    fun durationOf(key: String): Long = starts[key]?.let { SystemClock.elapsedRealtime() - it } ?: 0L
}
