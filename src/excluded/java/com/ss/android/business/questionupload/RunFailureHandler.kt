/*
 * Handles the end of a task's run: a cancellation finishes the task as unsuccessful, and any other
 * outcome, including null, notifies the result.
 */
package com.ss.android.business.questionupload

import java.util.concurrent.CancellationException

private class RunFailureHandler(private val task: AbstractQuestionUploadTask) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        if (it is CancellationException) {
            QuestionUploadManager.finishTask(task.taskId, false)
            return
        }
        QuestionUploadManager.notifyResult(task.taskId)
    }
}
