package ticket.timer

import android.os.Handler
import android.os.Looper

/**
 * Counts [duration] seconds down on the main thread, telling [onTick] the time left each second
 * (hours, minutes, seconds, and the seconds left in all). The last tick, at zero, comes once the
 * timer has stopped, so [isActive] is false by then.
 */
class SecondsCountDownTimer private constructor(
    private val duration: Long,
    private val onTick: (hours: Int, min: Int, seconds: Int, left: Long) -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var left = duration

    var isActive = false
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (left <= 0) isActive = false
            onTick((left / 3600).toInt(), (left % 3600 / 60).toInt(), (left % 60).toInt(), left)
            if (isActive) {
                left--
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun start() {
        cancel()
        left = duration
        isActive = true
        tick.run()
    }

    fun cancel() {
        isActive = false
        handler.removeCallbacks(tick)
    }

    companion object {
        fun create(duration: Long, onTick: (hours: Int, min: Int, seconds: Int, left: Long) -> Unit) =
            SecondsCountDownTimer(duration, onTick)
    }
}
