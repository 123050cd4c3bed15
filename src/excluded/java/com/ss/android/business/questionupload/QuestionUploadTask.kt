package com.ss.android.business.questionupload

import app.core.common.asBoolean
import app.core.common.asString
import app.core.common.lifecycle.activity.stack.ActivityStack
import logging.AppLogger
import app.core.common.orDefault
import app.core.common.safeLaunch
import app.core.common.solve.config.SettingsManager
import app.core.common.solve.upload.ImageUploadResult
import app.core.common.solve.upload.QuestionUploadParams
import app.core.common.task.upload.UploadTask
import app.core.common.task.upload.UploadTaskRegistry
import app.core.common.widget.toast.Toaster
import app.core.event.bus.question.ImageUploadFailedEvent
import app.core.event.bus.question.QuestionCreatedEvent
import com.bytedance.services.apm.api.EnsureManager
import com.renvenia.android.h.intelligence.R
import com.quadador.i18n.library.eventbus.core.EventBusCore
import com.quadador.i18n.library.eventbus.store.ApplicationScopeViewModelProvider
import com.ss.android.business.crop.PhotoCropProcess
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
     * This holds across calls to startUpload so an uploaded image can be reused.
     */
    private var result: ImageUploadResult? = null
    private var uploadSuccess: Boolean = false
    private var job: Job? = null
    private var retryCount = 0

    override fun startUpload(isRetry: Boolean) {
        // Only retries are counted. The first attempt leaves this at zero.
        if (isRetry) {
            retryCount++
        }
        // Only one job per task is kept. A restart cancels the previous job before it launches a
        // new one.
        job?.cancel()
        job = GlobalScope.safeLaunch(
            ThreadManager.ioDispatcher(),
            { throwable ->
                throwable.takeIf { it !is CancellationException }?.let {
                    EnsureManager.ensureNotReachHere(it)
                }
            }
        ) {
            // A successful upload is kept across restarts, so a retry only creates the question
            // again and does not upload the image a second time.
            if (result?.success != true) {
                val paramsTemp = paramsSet
                result = PhotoCropProcess.uploadImage(
                    paramsTemp.context,
                    paramsTemp.crop,
                    paramsTemp.outerIdMap,
                    paramsTemp.pageSession,
                    UploadImageScene.SOLVING,
                    paramsTemp.pageName,
                    paramsTemp.referPage
                )
            }
            // A restart cancels this job, so it stops here before posting events for an upload
            // that has been replaced.
            ensureActive()
            if (result?.success != true) {
                // A running task has a page that listens for the event. Otherwise the failure is
                // shown to the user as a toast.
                if (UploadTaskRegistry.isTaskRunning(taskId)) {
                    val failedEvent = ImageUploadFailedEvent(paramsSet.pageSession)
                    ApplicationScopeViewModelProvider.get(EventBusCore::class.java)
                        .postEvent(ImageUploadFailedEvent::class.java.name, failedEvent, 0L)
                } else {
                    showFailedToast()
                }
                return@safeLaunch
            }
            with(result) {
                val resultUrl = this?.url
                val primaryWidth = this?.width
                val primaryHeight = this?.height

                val resultMap = PhotoCropProcess.createQuestion(
                    paramsSet.context,
                    paramsSet.pageName,
                    paramsSet.referPage,
                    resultUrl,
                    paramsSet.outerIdMap,
                    primaryWidth,
                    primaryHeight,
                    paramsSet.budiDispatchExtraInfo,
                    paramsSet.answerHintLabelList,
                    paramsSet.startTimestamp,
                    paramsSet.endTimestamp,
                    paramsSet.shouldCreateQuestion,
                    isRetry,
                    retryCount,
                    isTaskRunning@{
                        // This is checked when called, so createQuestion sees the registry state
                        // at that moment rather than at launch.
                        return@isTaskRunning UploadTaskRegistry.isTaskRunning(taskId)
                    },
                    paramsSet.tutorId
                )

                if (paramsSet.tutorId != null) {
                    SettingsManager.settings.getZenraVio()
                }

                uploadSuccess = resultMap["resultSuccess"]?.asBoolean(false).orDefault()

                AppLogger.d(
                    "PhotoCrop",
                    "图片上传&创建题目结果返回$uploadSuccess，通知解题结果页开始获取答案"
                )

                // The created event carries the success flag, so the listening page also learns of
                // a failed creation.
                if (UploadTaskRegistry.isTaskRunning(taskId)) {
                    val createdEvent = QuestionCreatedEvent(
                        resultMap["questionID"].asString() ?: "",
                        result?.url ?: "",
                        result?.width,
                        result?.height,
                        paramsSet.pageSession ?: "",
                        uploadSuccess
                    )
                    ApplicationScopeViewModelProvider.get(EventBusCore::class.java)
                        .postEvent(QuestionCreatedEvent::class.java.name, createdEvent, 0L)
                } else {
                    if (!uploadSuccess) {
                        ThreadManager.runOnMain(ShowFailedToastTask)
                    }
                }
            }
        }.apply {
            // A failed upload leaves a running task registered so it can be retried. Cancellation,
            // success, or a task no longer marked running ends it.
            invokeOnCompletion e@{
                if (it is CancellationException) {
                    UploadTaskRegistry.finishTask(taskId)
                    return@e
                }
                // 任务仍在进行时，只有上传成功才在这里结束任务
                if (UploadTaskRegistry.isTaskRunning(taskId)) {
                    if (uploadSuccess) {
                        UploadTaskRegistry.finishTask(taskId)
                    }
                } else {
                    UploadTaskRegistry.finishTask(taskId)
                }
            }
        }
    }

    private fun showFailedToast() {
        ThreadManager.runOnMain(ShowFailedToastTask)
    }

    object ShowFailedToastTask : Runnable {
        override fun run() {
            val activity = ActivityStack.topActivity() ?: return
            Toaster.with(activity).show(
                activity.resources.getString(R.string.solve_scanning_uploading_previous_question_failed_toast1)
            )
        }
    }
}
