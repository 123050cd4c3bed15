package com.pribelor.business.fullpage.pagesolve.data

internal class EventQueueJobCancelHandler(
    private val queue: PageSolveEventQueue,
) : (Throwable?) -> Unit {
    /**
     * Runs for any cause, null included; the cause itself is ignored.
     */
    override fun invoke(cause: Throwable?) {
        // Stops the queue and cancels the channel once the job completes.
        synchronized(queue.lock) {
            queue.running = false
            queue.channel.cancel()
        }
    }
}
