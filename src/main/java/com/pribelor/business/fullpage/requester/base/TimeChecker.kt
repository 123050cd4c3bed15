/*
 * Measures the gap between successive pushEvent calls and folds each gap into totalDuration
 * through MinValueOperator. It also records the action whose gap became the stored value.
 * reportDuration then logs that value, the action and the path as SSE_DURATION. totalDuration
 * stays -1 until a second push, so reportDuration logs nothing before then.
 */
package com.pribelor.business.fullpage.requester.base

import com.pribelor.common.business.solve.logSolvingEvent
import logging.Logger
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class TimeChecker(
        private val tag: String,
        private val path: String
) {
    /**
     * Null until the first pushEvent. That first call only stores a timestamp and measures
     * nothing.
     */
    val lastTimestamp = AtomicReference<Long?>(null)
    private val totalDuration = AtomicLong(-1L)
    private val lastAction = AtomicInteger(0)

    fun reportDuration() {
        val duration = totalDuration.get()
        if (duration == -1L) return

        logSolvingEvent(SSE_DURATION,
                tag,
                mapOf(
                        "duration" to duration,
                        "action" to lastAction.get().toString(),
                        "path" to path
                )
        )
    }

    fun pushEvent(action: Int) {
        Logger.d("TimeChecker_$tag", "pushEvent $action")
        val currentTimestamp = System.currentTimeMillis()
        // The atomic swap pairs each call with the timestamp of the call just before it.
        val lastEventTimestamp = lastTimestamp.getAndSet(currentTimestamp)
        lastEventTimestamp?.let {
            // Pushes at 1000 ms and 1350 ms give a gap of 350.
            val duration = currentTimestamp - it
            Logger.d("TimeChecker_$tag", "pushEvent $action duration: $duration")
            totalDuration.updateAndGet(MinValueOperator(duration))
            // 本次间隔即为更新后的记录值时，保存对应的 action
            if (totalDuration.get() == duration) {
                lastAction.set(action)
            }
        }
    }

    companion object {
        private const val SSE_DURATION = "SSE_DURATION"
    }

}
