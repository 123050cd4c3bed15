/*
 * Wraps an optional feedback task as a no-argument function that runs it only when present.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.TakePhotoProcess.SDKRecognizeFeedbackTask

/**
 * 执行反馈任务(任务可为空).
 */
private class NormalAttemptFeedbackAction(
    private val task: SDKRecognizeFeedbackTask?
) : Function0<Unit> {
    override fun invoke() {
        task?.invoke()
    }
}
