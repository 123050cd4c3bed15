package com.pribelor.business.ppl.requester.base

import com.pribelor.common.business.solve.logSolvingEvent
import logging.Logger
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the longest gap between consecutive pushed events and the type of the event that ended
 * that gap.
 */
internal class TimeChecker(
    private val tag: String,
    private val path: String
) {

    companion object {
        private const val DEFAULT_VALUE = -1L
    }

    val lastEventTime = AtomicReference<Long?>()
    private val durationMs = AtomicLong(DEFAULT_VALUE)
    private val lastEventType = AtomicInteger(0)

    fun pushEvent(type: Int) {
        val logTag = "TimeChecker_$tag"
        Logger.d(logTag, "pushEvent $type")
        val nowTime = System.currentTimeMillis()
        // The first event only stores its time. Events at 100, 350 and 400 ms give gaps of 250 and
        // 50, so 250 is kept.
        lastEventTime.getAndSet(nowTime)?.let { last ->
            val duration = nowTime - last
            Logger.d(logTag, "pushEvent $type duration: $duration")
            durationMs.updateAndGet(MinimumLongOperator(duration))
            // A gap equal to the current maximum also replaces the stored type.
            if (durationMs.get() == duration) {
                lastEventType.set(type)
            }
        }
    }

    fun reportDuration() {
        // Nothing is reported until at least two events have been pushed.
        durationMs.get()
            .takeIf { it != DEFAULT_VALUE }
            ?.also { duration ->
                logSolvingEvent(
                    "SSE_DURATION", tag, mutableMapOf(
                        "duration" to duration,
                        "action" to lastEventType.get().toString(),
                        "path" to path
                    )
                )
            }
    }
}
