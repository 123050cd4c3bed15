/*
 * Runs one upload attempt per call on a global coroutine and keeps the task's entry in
 * UploadTaskRecorder in step with it. Each run cancels any earlier job, then calls shouldUpload,
 * createQuestion and publishResult in that order. The success flag read from the returned map
 * decides the outcome. A completion handler finishes the task after a cancellation, when the task
 * is no longer uploading, or after a success. A failed result leaves the task open, so run(true)
 * can try again.
 */
package com.ss.android.business.questionupload

import com.ss.android.common.utility.extension.asBoolean
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.common.utility.extension.orFalse
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.eventgenerator.monitor.trackUploadStage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import logging.AppLogger
import tutor.AskTutorRouter
import java.util.concurrent.CancellationException

abstract class AbstractQuestionUploadTask(val taskId: String) {
    var uploadJob: Job? = null
    var retryCount = 0
    var resultSuccess = false

    fun run(isRetry: Boolean) {
        // retryCount grows only on retries, so a first run leaves it unchanged.
        if (isRetry) retryCount ++
        val previousJob = uploadJob
        // Clearing the field before cancel means the old job's completion handler sees that it was
        // replaced and skips finishing the task.
        uploadJob = null
        previousJob?.cancel(null)
        uploadJob = GlobalScope.launchJob(ThreadManager.getCoroutineDispatcher()) {
            trackUploadStage("upload start", true)
            if (!shouldUpload()) return@launchJob
            // Any failure other than cancellation becomes an empty map, which yields resultSuccess
            // false.
            var uploadResult = try {
                createQuestion(isRetry)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still ends as cancelled.
                throw e
            } catch (e: Exception) {
                mapOf<String, Any?>()
            }
            // A missing key gives false through orFalse.
            resultSuccess = uploadResult["resultSuccess"]?.asBoolean().orFalse()
            trackUploadStage("create question success")
            AppLogger.d("PhotoCrop", "Image upload & question creation result return $resultSuccess" +
                "\uFF0Cnotify the question solving result page to start getting the answer")
            if (resultSuccess && uploadResult["gradeKey"] != null) {
                AskTutorRouter.getZenraVio()
            }
            // Results are published only while the recorder still marks this task as uploading.
            if (UploadTaskRecorder.isUploading(taskId)) {
                publishResult(uploadResult)
            }
        }.also { job ->
            job.invokeOnCompletion { throwable ->
                // A job cancelled by a restart leaves the task to the job that replaced it.
                if (throwable is CancellationException && uploadJob !== job) return@invokeOnCompletion
                if (throwable is CancellationException || !UploadTaskRecorder.isUploading(taskId)) {
                    UploadTaskRecorder.finishTask(taskId, false)
                } else {
                    // The current task is only finished here once its result was successful
                    if (resultSuccess) UploadTaskRecorder.finishTask(taskId, false)
                }
            }
        }
    }

    abstract suspend fun createQuestion(isRetry: Boolean): Map<String, Any?>
    abstract fun publishResult(resultMap: Map<String, Any?>)
    abstract suspend fun shouldUpload(): Boolean
}
