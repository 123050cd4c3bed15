/*
 * Keeps reusable event objects in a free list that is capped at 50. EventPool.obtain pops an event
 * from the list under poolLock, or creates one when the list is empty, then sets its context and
 * type and stamps the start times. recycle resets every field and pushes the event back onto the
 * list. copy builds a detached twin with its own EventTimes, so the original can be recycled while
 * the twin lives on.
 */
package app.event2

import android.os.SystemClock
import app.bpea.EventTimes
import com.bytedance.bpea.core.event.EventLevel
import kb.CertContext

class BpeaEvent {
    companion object {
        val factory = EventPool()
        val poolLock = Any()
        /**
         * Counts the events in the free list. It is read and written only under poolLock.
         */
        var poolSize = 0
        var pool: BpeaEvent? = null
    }

    var certContext: CertContext? = null
    var eventType = "unknown"
    var status: Int = 0
    var msg: String? = null
    var times = EventTimes()
    private var level: EventLevel = EventLevel.INFO
    var throwable: Throwable? = null
    var extraMap: MutableMap<String, Any?>? = null

    /**
     * Links events in the free list. It is cleared when an event leaves the list.
     */
    var nextInPool: BpeaEvent? = null

    /**
     * 拷贝并返回新的一个实例, 保证对等，方便原对象递归回收
     */
    fun copy(): BpeaEvent {
        return BpeaEvent().also {
            it.certContext = certContext
            it.eventType = eventType
            it.status = status
            it.msg = msg
            // A fresh EventTimes is needed because recycle zeroes this event's times in place.
            // Sharing the object would wipe the copy's timings too.
            val times = EventTimes()
            times.wall.start = this.times.wall.start
            times.wall.end = this.times.wall.end
            times.nano.start = this.times.nano.start
            times.nano.end = this.times.nano.end
            times.thread.start = this.times.thread.start
            times.thread.end = this.times.thread.end
            times.started = this.times.started
            times.recorded = this.times.recorded
            it.times = times
            it.level = level
            it.throwable = throwable
            // The same map object is shared, not cloned. recycle only nulls this event's field, so
            // the copy still sees the entries.
            it.extraMap = extraMap
        }
    }

    fun recycle() {
        certContext = null
        eventType = "unknown"
        status = 0
        msg = null
        level = EventLevel.INFO
        throwable = null
        extraMap = null
        times.wall.start = 0L
        times.nano.start = 0L
        times.thread.start = 0L
        times.wall.end = 0L
        times.nano.end = 0L
        times.thread.end = 0L
        times.started = false
        times.recorded = false

        synchronized(poolLock) {
            // Once 50 events are pooled, further recycled events are not kept and are left for
            // garbage collection.
            if (poolSize < 50) {
                nextInPool = pool
                pool = this
                poolSize++
            }
        }
    }

    fun setLevel(level: EventLevel) {
        this.level = level
    }

    override fun toString(): String {
        // timeAnchor converts nanoseconds to milliseconds: a span of 2_500_000 ns prints as 2.5.
        return "Event(context=$certContext, eventType='$eventType', status=$status, msg=$msg" +
                ", timeAnchor=${(times.nano.end - times.nano.start) / 1000_000f}" +
                ", eventLevel=$level, stack=$throwable, extraMap=$extraMap)"
    }

    class EventPool {
        fun obtain(certContext: CertContext, eventType: String): BpeaEvent {
            val event = synchronized(poolLock) {
                pool?.let {
                    pool = it.nextInPool
                    it.nextInPool = null
                    --poolSize
                    it
                } ?: BpeaEvent()
            }
            event.certContext = certContext
            event.eventType = eventType
            event.times.apply {
                // The started flag stamps the start times only once. A recycled event has started
                // set to false, so it is stamped again when reused.
                if (!started) {
                    started = true
                    wall.start = System.currentTimeMillis()
                    nano.start = System.nanoTime()
                    thread.start = SystemClock.currentThreadTimeMillis()
                }
            }

            return event
        }
    }
}
