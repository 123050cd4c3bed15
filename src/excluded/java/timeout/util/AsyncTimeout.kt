/*
 * Keeps one process-wide queue of pending timeouts as a singly linked list, sorted by fire time
 * and headed by a sentinel node, all guarded by the AsyncTimeout class monitor. enter() inserts a
 * node, and exit() removes it and reports whether it had already fired. A daemon watchdog thread
 * sleeps until the earliest node is due, unlinks it and calls its timedOut() outside the lock.
 * After 60 seconds with an empty queue the watchdog clears the sentinel and ends, and the next
 * enter() starts a fresh one.
 */
package timeout.util

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class AsyncTimeout : Timeout() {
    var inQueue: Boolean = false
    var next: AsyncTimeout? = null
    private var timeoutAt: Long = 0

    fun enter() {
        // enter() and exit() must alternate for each instance; a second enter() before exit()
        // throws IllegalStateException.
        check(!inQueue) { "Unbalanced enter/exit" }
        val timeoutNanos = timeoutNanos
        val hasDeadline = hasDeadline()
        // Nothing is queued and inQueue stays false, so the matching exit() returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return  // No timeout and no deadline? Don't bother with the queue.
        }
        inQueue = true
        scheduleTimeout(this, timeoutNanos, hasDeadline)
    }

    open fun timedOut() {}

    /**
     * Returns true only if the node was queued and is no longer in the list, meaning the watchdog
     * already removed it and fired timedOut().
     */
    fun exit(): Boolean {
        if (!inQueue) return false
        inQueue = false
        return cancelScheduledTimeout(this)
    }

    open fun newTimeoutException(cause: IOException?): IOException {
        val ioe = InterruptedIOException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    class Watchdog : Thread("Okio Watchdog") {
        init {
            isDaemon = true
        }

        override fun run() {
            while (true){
                try {
                    var timedOut: AsyncTimeout?
                    synchronized(AsyncTimeout::class.java) {
                        timedOut = awaitTimedOut()
                        // The sentinel is returned only as the idle signal; nulling head lets
                        // scheduleTimeout create a new sentinel and watchdog later.
                        if(timedOut === head){
                            head = null
                            return
                        }
                    }
                    // Runs outside the lock, so a slow callback does not hold up scheduling or
                    // cancelling.
                    timedOut?.timedOut()
                }catch (e :InterruptedException){
                    continue
                }
            }
        }
    }

    companion object {
        private var head: AsyncTimeout? = null
        /**
         * The watchdog's idle limit of 60 seconds, kept in millis for wait() and in nanos for the
         * elapsed check.
         */
        private val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        private val IDLE_TIMEOUT_MILLIS = TIMEOUT_MILLIS
        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(
            IDLE_TIMEOUT_MILLIS
        )

        /**
         * timeoutAt is the earlier of now plus the timeout and the deadline; with now 0, a 5 s
         * timeout and a 3 s deadline it is 3 s. The walk compares times relative to now and stops
         * before the first later node, so equal times go after existing ones. The watchdog is
         * notified only when the new node becomes first.
         */
        private fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            synchronized(AsyncTimeout::class.java) {
                if (head == null) {
                    head = AsyncTimeout()
                    Watchdog().start()
                }
                val now = System.nanoTime()
                if (timeoutNanos != 0L && hasDeadline) {
                    node.timeoutAt =
                        now + timeoutNanos.coerceAtMost(node.deadlineNanoTime() - now)
                } else if (timeoutNanos != 0L) {
                    node.timeoutAt = now + timeoutNanos
                } else if (hasDeadline) {
                    node.timeoutAt = node.deadlineNanoTime()
                } else throw AssertionError()
                val remainingNanos = node.timeoutAt - now
                var prev = head
                while (true) {
                    if (prev!!.next == null || remainingNanos < prev.next!!.timeoutAt - now) {
                        node.next = prev.next
                        prev.next = node
                        if (prev === head) {
                            (AsyncTimeout::class.java as Object).notify()
                        }
                        break
                    }
                    prev = prev.next
                }
            }
        }

        /**
         * The caller must hold the class monitor, since wait() requires it. Returns an expired
         * node, the sentinel after an idle period, or null when the caller should look again.
         */
        @kotlin.Throws(InterruptedException::class)
        fun awaitTimedOut(): AsyncTimeout? {
            // Get the next eligible node.
            val node = head!!.next

            // The queue is completely empty. Let's see if it turns up in IDLE_TIMEOUT_MILLIS.
            if (node == null) {
                val startNanos = System.nanoTime()
                (AsyncTimeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                    head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }
            // With 2,500,000 ns remaining, the wait is passed as 2 ms plus 500,000 ns; an insert
            // at the front wakes it early via notify().
            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Waiting is made complicated by the fact that we work in nanoseconds,
                // but the API wants (millis, nanos) in two arguments.
                val waitMillis = waitNanos / 1000000L
                (AsyncTimeout::class.java as Object).wait(
                    waitMillis,
                    (waitNanos - waitMillis * 1000000L).toInt()
                )
                return null
            }

            // The head of the queue has timed out. Remove it.
            head!!.next = node.next
            node.next = null
            return node
        }

        /**
         * Returns false when the node was found and unlinked, so exit() reports no timeout.
         */
        private fun cancelScheduledTimeout(node: AsyncTimeout): Boolean {
            synchronized(AsyncTimeout::class.java) {
                // Remove the node from the linked list.
                var prev =
                    head
                while (prev != null) {
                    if (prev.next === node) {
                        prev.next = node.next
                        node.next = null
                        return false
                    }
                    prev = prev.next
                }

                // The node is no longer queued: it has already timed out.
                return true
            }
        }
    }
}
