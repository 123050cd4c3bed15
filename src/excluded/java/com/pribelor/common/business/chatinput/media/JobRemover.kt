package com.pribelor.common.business.chatinput.media

import kotlinx.coroutines.Job

// Completion handler that drops a finished job from the manager's tracked jobs.
private class JobRemover(
    val manager: ChatInputMediaJobManager,
    val job: Job,
) :
    (Throwable?) -> Unit {
    /**
     * Cause is ignored, so completed, failed and cancelled jobs are all removed.
     */
    override fun invoke(cause: Throwable?) {
        manager.jobs.remove(job)
    }
}
