/*
 * Passes the task's observation to its onResult callback. It awaits the deferred observation only
 * when observation was started, and otherwise passes null.
 */
package com.ss.android.business.takephoto

internal class CommitFinalAction(
    private val task: TakePhotoProcess.SDKRecognizeFeedbackTask,
    private val observationWasStarted: Boolean
) {
    suspend fun run() {
        val onResult = task.onResult
        val observation = if (!observationWasStarted) null else task.observation.await()
        onResult(observation)
    }
}
