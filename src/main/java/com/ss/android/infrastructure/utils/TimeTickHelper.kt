/*
 * Runs per-View tick callbacks on the main thread at one shared interval, the smallest that any
 * registered View asked for (1000 or 60000 ms). Views sit in a WeakHashMap, so a View that is
 * garbage collected drops out without unregister. tickTask clears the scheduled flag, and then
 * getNextDelay runs every callback and drops the Views whose callback returned true. scheduleTick
 * then posts the next tick under a single token. The remaining members wrap ServerTimeClock or
 * convert seconds to milliseconds.
 */
package com.ss.android.infrastructure.utils

import android.view.View
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.common.utility.utils.MainThreadHandler
import java.util.WeakHashMap

object TimeTickHelper {
    /**
     * Each value pairs the View's wanted interval in ms with its callback; a callback returning
     * true asks to stop ticking.
     */
    private val pendingViews = WeakHashMap<View, Pair<Long, ()-> Boolean>>()

    /**
     * Clearing tickScheduled first lets scheduleTick post again. Once every View is gone, the
     * chain stops until something registers.
     */
    @JvmField
    val tickTask = {
        tickScheduled = false
        if (!pendingViews.isEmpty()) {
            val nextDelay = getNextDelay()
            scheduleTick(nextDelay)
        }
    }

    // 取最小的节拍间隔，并移除回调返回true的View
    private fun getNextDelay(): Long {
        // Example: Views at 60000 and 1000 give 1000. The minimum is taken before disposal, so a
        // View removed in this pass still sets the next delay.
        var nextDelay = 60000L
        val it = pendingViews.iterator()
        val disposeViews: MutableList<View> = ArrayList()

        var entry: MutableMap.MutableEntry<View, Pair<Long, ()-> Boolean>>
        while (it.hasNext()) {
            entry = it.next()
            if (entry.value.first < nextDelay) {
                nextDelay = entry.value.first
            }

            if(entry.value.second.invoke())
                disposeViews.add(entry.key)
        }

        // Calling pendingViews.remove during the loop would break the iterator, so the Views are
        // collected first and removed here.
        for(disposeView in disposeViews){
            pendingViews.remove(disposeView)
        }

        return nextDelay
    }

    private var tickScheduled = false
    private var tickIntervalMs = 60000L

    fun scheduleTick(delay: Long) {
        // Ignored while a tick is already pending, so a shorter delay takes effect only after the
        // current tick runs.
        if(!tickScheduled && pendingViews.isNotEmpty()) {
            tickScheduled = true
            MainThreadHandler.postAtTime("tick_token", delay, tickTask)
            // Records the last posted delay so registerFastTick can tell whether a minute tick is
            // pending.
            tickIntervalMs = delay
        }
    }

    fun registerFastTick(view: View, runnable: () -> Boolean) {
        val timePair = 0L + 1000L to runnable
        this.pendingViews[view] = timePair
        // 当前为分钟级节拍时，取消后立即重新调度
        if (this.tickIntervalMs == 60000L) {
            MainThreadHandler.removeCallbacks("tick_token")
            this.tickTask.invoke()
        } else {
            this.scheduleTick(1000L)
        }
    }


    fun getRemainingDelay(day: Long) : Long {
        val nowTime = ServerTimeClock.getCurrentTimeMillis()
        val delay = day - nowTime
        // Clamped at zero, so an end time in the past reads as no time left.
        return if (delay > 0) delay else 0L
    }


    fun registerTick(view: View,runnable: () -> Boolean) {
        val timePair = 0L + 60000L to runnable
        this.pendingViews[view] = timePair
        this.scheduleTick(60000L)
    }

    fun unregister(view: View?) {
        this.pendingViews.remove(view)
        // The pending tick is cancelled only when no View remains; otherwise it keeps its current
        // interval.
        if (this.pendingViews.isEmpty()) {
            MainThreadHandler.removeCallbacks("tick_token")
            this.tickScheduled = false
        }
    }

    /** This helper, for callers that reach it as TimeTickHelper.instance. */
    @JvmStatic
    val instance: TimeTickHelper
        get() = this

    fun currentTime(): Long = ServerTimeClock.getCurrentTimeMillis()

    fun currentTimeMillis(): Long = currentTime()

    /** Stores the server's time ([seconds]), as [ServerTimeClock.setRemoteTime] does. */
    fun updateServerTime(seconds: Long) = ServerTimeClock.setRemoteTime(seconds)

    /** A server timestamp in seconds as local milliseconds. */
    fun toLocalTime(seconds: Long): Long = seconds * 1000

    /**
     * Same result as toLocalTime, for example 5 gives 5000; tick and adjustTime below do the same.
     */
    fun toMillis(seconds: Long): Long = toLocalTime(seconds)

    fun tick(seconds: Long): Long = toLocalTime(seconds)

    fun adjustTime(seconds: Long): Long = toLocalTime(seconds)

    /**
     * All five of these aliases return getRemainingDelay's clamped result.
     */
    fun getRemainTime(endTime: Long): Long = getRemainingDelay(endTime)

    fun remainingTime(endTime: Long): Long = getRemainingDelay(endTime)

    fun remainingMillis(endTime: Long): Long = getRemainingDelay(endTime)

    fun remainingLong(endTime: Long): Long = getRemainingDelay(endTime)

    fun timeUntil(endTime: Long): Long = getRemainingDelay(endTime)

    /**
     * Registers at the minute interval, the same as registerTick.
     */
    fun addTickListener(view: View, runnable: () -> Boolean) = registerTick(view, runnable)

    fun removeTickListener(view: View?) = unregister(view)
}
