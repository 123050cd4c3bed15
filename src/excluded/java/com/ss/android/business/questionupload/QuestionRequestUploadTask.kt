/*
 * Creates a question from the stored QuestionUploadParams and announces the outcome on the
 * app-wide event bus. createQuestion passes the params fields to QuestionCreateUtil, along with
 * the retry flag and the base class's retryCount. publishResult turns the map that comes back into
 * a QuestionResultEvent. shouldUpload always returns true, so every run goes on to create the
 * question.
 */
package com.ss.android.business.questionupload

import com.quadador.i18n.library.eventbus.core.EventBusCore
import com.quadador.i18n.library.eventbus.store.ApplicationScopeViewModelProvider
import com.ss.android.common.utility.extension.asString
import questionevent.QuestionResultEvent
import uploadparams.QuestionUploadParams

class QuestionRequestUploadTask(taskId: String,
                                val paramsSet: QuestionUploadParams
) : AbstractQuestionUploadTask(taskId) {
    val taskId2 = taskId
    /**
     * The lambda lets the create step ask the recorder whether this task is still uploading.
     */
    override suspend fun createQuestion(isRetry: Boolean): Map<String, Any?> =
        QuestionCreateUtil.createQuestionWithBase64(
            paramsSet.extras, paramsSet.isMultiQuestion, paramsSet.trackParams, paramsSet.imagePath, paramsSet.imageBase64,
            paramsSet.imageSource, paramsSet.cropArea, paramsSet.startTime, paramsSet.endTime, isRetry, retryCount,
            { UploadTaskRecorder.isUploading(taskId2) },
            paramsSet.imageKey,
            paramsSet.enterFrom, paramsSet.subjectId
        )

    override fun publishResult(resultMap: Map<String, Any?>) {
        val traceId = paramsSet.traceId
        // The base class sets this flag from the same map before it calls publishResult.
        val resultSuccess = resultSuccess
        // A missing question ID is sent as an empty string, and the same holds for tosKey.
        var questionID = resultMap["questionID"].asString(null) ?: ""
        // The image width and height are null unless the map holds them as Int values.
        val quResultEvent = QuestionResultEvent(
            qid = questionID,
            tosKey = resultMap["tosKey"].asString(null) ?: "",
            imageWidth = resultMap["imageWidth"] as? Int,
            imageHeight = resultMap["imageHeight"] as? Int,
            trace_id = traceId,
            network_success = resultSuccess,
            closed_question_id = "",
            source = ""
        )
        // The event is posted with the event class's name as its key.
        ApplicationScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .postEvent(quResultEvent, QuestionResultEvent::class.java.name)
    }

    override suspend fun shouldUpload(): Boolean = true
}
