/*
 * Tracks every coroutine launched through it, so cancelAll can stop them together; each job
 * removes itself from the set when it completes.
 */
package com.pribelor.common.business.chatinput.media

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatInputMediaJobManager {
    private val jobs = linkedSetOf<Job>()

    fun launch(scope: LifecycleCoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        // Started lazily so the job is tracked before its completion handler can fire.
        val job = scope.launch(start = CoroutineStart.LAZY, block = block)
        jobs.add(job)
        job.invokeOnCompletion { jobs.remove(job) }
        job.start()
    }

    fun cancelAll() {
        // The set is copied and cleared before cancelling, because each cancelled job's completion
        // handler also removes it from the set.
        val currentJobs = jobs.toList()
        jobs.clear()
        currentJobs.forEach { it.cancel(null) }
    }
}
