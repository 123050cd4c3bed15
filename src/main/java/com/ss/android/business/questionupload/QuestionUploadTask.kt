/*
 * Uploads a question photo in the background, creates a question from the uploaded image, and
 * reports the outcome through EventBus events or a failure toast. Each startUpload call cancels
 * the previous coroutine and launches a new one on the IO dispatcher. The upload result is kept
 * across calls, so a retry after a successful upload goes straight to question creation. Whether
 * UploadTaskManager still lists the task as running decides between posting events and showing a
 * toast. The job's completion handler decides when the task is finished there.
 */
package com.ss.android.business.questionupload

import com.ss.android.common.utility.extension.asString
import app.lifecycle3.ActivityStackManager
import logging.AppLogger
import com.ss.android.common.utility.extension.toBooleanOrFalse
import com.ss.android.common.utility.extension.safeLaunch
import app.servicelocator.ServiceLocator
import zenravio.ZenraVioService
import com.ss.common.imageupload.UploadResult
import photo.question.QuestionUploadParams
import app.core.common.task.upload.UploadTask
import app.toast.ToastManager
import app.core.event.bus.question.ImageUploadFailedEvent
import app.core.event.bus.question.QuestionCreatedEvent
import monitor.ErrorReporter
import com.renvenia.android.h.intelligence.R
import org.greenrobot.eventbus.EventBus
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.CompressMode
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.common.imageupload.UploadImageScene
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

class QuestionUploadTask(
    val taskId: String,
    val paramsSet: QuestionUploadParams
) : UploadTask {

    /**
     * Kept across startUpload calls: once it holds a success, later runs reuse it instead of
     * uploading the photo again.
     */
    private var result: UploadResult? = null
    private var uploadSuccess: Boolean = false
    private var job: Job? = null
    /**
     * Grows only on retry calls and is passed to question creation; for example, one first call
     * and two retries give 2.
     */
    private var retryCount = 0

    override fun startUpload(isRetry: Boolean) {
        if (isRetry) {
            retryCount++
        }
        // The field is cleared before the old job is cancelled, so the old job's completion
        // handler no longer sees itself as `job` and leaves the task registered for the new run.
        val previousJob = job
        job = null
        previousJob?.cancel()
        // A created question that no page took is not this upload's.
        EventBus.getDefault().removeStickyEvent(QuestionCreatedEvent::class.java)
        job = GlobalScope.safeLaunch(
            ThreadManager.ioDispatcher(),
            { throwable ->
                throwable.takeIf { it !is CancellationException }?.let {
                    // Cancellation is expected when a run is replaced, so only other throwables
                    // are reported.
                    ErrorReporter.report(it)
                }
            }
        ) {
            if (result?.isSuccess != true) {
                val paramsTemp = paramsSet
                result = EhiImageUploader.uploadImage(
                    paramsTemp.photoPath,
                    CompressMode.COMPRESS_BY_SIZE,
                    UploadImageScene.SOLVING,
                    paramsTemp.traceId,
                    isRetry,
                    page = paramsTemp.page,
                    fromPage = paramsTemp.fromPage
                )
            }
            // Stops a run that was cancelled during the upload before it posts any event; the
            // thrown CancellationException reaches the completion handler as a cancellation.
            ensureActive()
            if (result?.isSuccess != true) {
                // A running task gets a failure event carrying the trace id, and a task no longer
                // running gets a toast instead; uploadSuccess stays false either way.
                if (UploadTaskManager.isTaskRunning(taskId)) {
                    val failedEvent = ImageUploadFailedEvent(paramsSet.traceId)
                    EventBus.getDefault().post(failedEvent)
                } else {
                    showFailedToast()
                }
                return@safeLaunch
            }
            with(result) {
                val resultUrl = this?.tosKey
                val primaryWidth = this?.width
                val primaryHeight = this?.height

                val resultMap = createQuestionWithUrl(
                    paramsSet.routeParams,
                    paramsSet.isExample,
                    paramsSet.trackHandler,
                    paramsSet.page,
                    paramsSet.fromPage,
                    paramsSet.userRotateDegree,
                    paramsSet.userChooseCoordinate,
                    paramsSet.cropDuration,
                    paramsSet.questionStartTime,
                    isRetry,
                    retryCount,
                    isTaskRunning@{
                        // Passed as a lambda, so the running state is read each time
                        // createQuestionWithUrl invokes it rather than once when the call is made.
                        return@isTaskRunning UploadTaskManager.isTaskRunning(taskId)
                    },
                    resultUrl.orEmpty(),
                    paramsSet.inputText.orEmpty(),
                    paramsSet.gradeKey,
                    primaryWidth,
                    primaryHeight
                )

                if (paramsSet.gradeKey != null) {
                    ServiceLocator.loadFirst(ZenraVioService::class.java, "com/ss/android/service/zenravio/IZenraVioService").getZenraVio()
                }

                // The completion handler reads this flag, so it must be set before the coroutine
                // body ends.
                uploadSuccess = resultMap["resultSuccess"].toBooleanOrFalse()

                AppLogger.d(
                    "PhotoCrop",
                    "图片上传&创建题目结果返回$uploadSuccess，通知解题结果页开始获取答案"
                )

                // The created event carries the success flag, so the listening page also learns of
                // a failed creation; it stays for a page that starts listening after it.
                if (UploadTaskManager.isTaskRunning(taskId)) {
                    val createdEvent = QuestionCreatedEvent(
                        resultMap["questionID"].asString() ?: "",
                        result?.tosKey ?: "",
                        result?.width,
                        result?.height,
                        paramsSet.traceId,
                        uploadSuccess
                    )
                    EventBus.getDefault().postSticky(createdEvent)
                } else {
                    if (!uploadSuccess) {
                        // Shows the same toast as showFailedToast, but only when creation failed;
                        // a success on a task no longer running shows nothing.
                        ThreadManager.runOnMainThread(ShowFailedToastTask)
                    }
                }
            }
        }.apply {
            // A failed upload leaves a running task registered so it can be retried. Cancellation
            // of the current job, success, or a task no longer marked running ends it.
            invokeOnCompletion e@{
                if (it is CancellationException) {
                    // Only the current job finishes the task on cancellation. A job replaced by a
                    // newer startUpload call returns without touching the task.
                    if (job === this@apply) {
                        UploadTaskManager.finishTask(taskId)
                    }
                    return@e
                }
                // 任务仍在进行时，只有上传成功才在这里结束任务
                if (UploadTaskManager.isTaskRunning(taskId)) {
                    if (uploadSuccess) {
                        UploadTaskManager.finishTask(taskId)
                    }
                } else {
                    // A task no longer marked running is finished whatever the outcome.
                    UploadTaskManager.finishTask(taskId)
                }
            }
        }
    }

    private fun showFailedToast() {
        // startUpload's coroutine runs on the IO dispatcher, so the toast is posted to the main
        // thread.
        ThreadManager.runOnMainThread(ShowFailedToastTask)
    }

    /**
     * A single stateless instance serves every task and both call sites.
     */
    object ShowFailedToastTask : Runnable {
        override fun run() {
            // With no activity on top of the stack, no toast is shown.
            val activity = ActivityStackManager.getTopActivity() ?: return
            ToastManager.builder(activity).showUnlessShowing(
                activity.resources.getString(R.string.solve_scanning_uploading_previous_question_failed_toast1)
            )
        }
    }
}
