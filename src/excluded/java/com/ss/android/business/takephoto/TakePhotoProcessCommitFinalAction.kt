/*
 * Awaits the deferred observation only if it was started, otherwise passes null to onFinished.
 */
package com.ss.android.business.takephoto

suspend fun commitFinalAction(task: TakePhotoProcess.SDKRecognizeFeedbackTask, observationWasStarted: Boolean) {
    val onFinished = task.onFinished
    val observation = if (observationWasStarted) task.deferredResult.await() else null
    onFinished.invoke(observation)
}
