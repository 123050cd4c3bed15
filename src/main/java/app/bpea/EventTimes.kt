package app.bpea

import android.os.SystemClock

/**
 * When a BPEA event began and ended, by wall clock, monotonic clock and thread time. release
 * stamps the ends once; the event pool clears the rest.
 */
class EventTimes {
    class Span {
        var start = 0L
        var end = 0L
    }

    val wall = Span()
    val nano = Span()
    val thread = Span()
    var started = false
    var recorded = false

    fun release() {
        if (recorded) return
        recorded = true
        wall.end = System.currentTimeMillis()
        nano.end = System.nanoTime()
        thread.end = SystemClock.currentThreadTimeMillis()
    }
}
