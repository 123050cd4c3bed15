/*
 * When invoked, reports whether its upload task is still the manager's current task.
 */
package com.ss.android.business.questionupload

internal class CreateQuestionAction(private val task: QuestionRequestUploadTask) : () -> Boolean {
    override fun invoke(): Boolean = QuestionUploadManager.isCurrentTask(task.taskId)
}
