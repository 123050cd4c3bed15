/*
 * Creates a question from an image already uploaded under tosKey, using the V2 create request. It
 * reports a monitor event with timing and result, logs the outcome and returns a result map.
 * Everything runs on the IO dispatcher in a fixed order. The request is built from route
 * parameters and caller values, and the QuestionRequest timer is marked just before the blocking
 * call and read right after it. The monitor event, the TrackedQuestions update for example
 * questions and the CreateQuestionLogger call then follow. Unlike the V3 path, rotation and grade
 * key go into the request as strings, and the returned map carries no image fields.
 */
package com.ss.android.business.questionupload

import android.os.Bundle
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.toBooleanOrFalse
import com.ss.android.common.utility.extension.toIntOrDefault
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.infrastructure.common.ChatPageFromScene
import com.ss.commonbusiness.context.track.TrackedQuestions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import monitor.MonitorUtils
import org.json.JSONObject
import app.privacy2.StoreRegionProxy

/**
 * 由tosKey创建题目并上报埋点
 */
suspend fun createQuestionWithUrl(routeParams: Bundle,
                                  isExample: Boolean,
                                  handler: TrackEventHandler?,
                                  page: String,
                                  fromPage: String,
                                  userRotateDegree: Int,
                                  userChooseCoordinate: List<Int>,
                                  cropDuration: Long,
                                  questionStartTime: Long,
                                  isRetry: Boolean,
                                  retryCount: Int,
                                  enableRetry: () -> Boolean,
                                  tosKey: String,
                                  inputText: String,
                                  gradeKey: Long? = null,
                                  width:Int? = null,
                                  height:Int? = null): HashMap<String, Any?> = withContext(Dispatchers.IO) {
    val startCreateTs = System.currentTimeMillis()
    val scene = routeParams["from_scene"]?.toIntOrDefault(null)
        ?: ChatPageFromScene.home.ordinal
    val header = PB_QUESTION.CreateQuestionV2Req().apply {
        // The request only distinguishes home from everything else. With from_scene absent, the
        // scene is the home ordinal and 0 is sent, while any other scene sends 1. The result map
        // keeps the unmapped value.
        this.scene = if (scene == ChatPageFromScene.home.ordinal) 0 else 1
        isFocus = routeParams["is_focus"].toBooleanOrFalse()
        this.userRotateDegree = userRotateDegree.toString()
        ts = ServerTimeClock.getCurrentTimeMillis()
        this.isExample = isExample
        this.gradeKey = (gradeKey ?: 0L).toString()
        // Width and height default to 0 when the caller does not pass the image size.
        image = Model_Common.Image().also {
            it.uri = tosKey
            it.width = width ?: 0
            it.height = height ?: 0
        }
    }.also { ElapsedTimer.markStartTime("QuestionRequest") }
    val responseV2 = Pb_I_Service.createQuestionV2Sync(header)
    val baseResp = responseV2.baseResp
    val questionID = responseV2.questionID
    val timing = JSONObject().apply {
        // Read right after the synchronous call, so the duration spans from the mark set after
        // building the request to the response.
        put("duration", ElapsedTimer.getElapsedTime("QuestionRequest"))
    }
    val result = JSONObject().apply {
        // Success means the error code converts to 0. errorCode stores the code as received and
        // falls back to 0 only when it is absent.
        put("succeed", baseResp?.error?.code?.toIntOrDefault(0) == 0)
        put("errorCode", baseResp?.error?.code ?: 0)
    }
    // The question payload is attached only on success, so a failed creation reports the event
    // with a null question object.
    val question = if (baseResp?.error?.code?.toIntOrDefault(0) == 0) {
        JSONObject().apply {
            put("questionId", questionID.toString())
        }
    } else {
        null
    }
    // The event name depends on the StoreRegionProxy check, and the remaining arguments are the
    // same either way.
    MonitorUtils.monitorEvent(
            if (StoreRegionProxy.isUSTTP()) "take_photo_create_question_v2_resp" else "TakePhoto.CreateQuestionV2Resp",
            0,
            result,
            timing,
            question
    )
    if (isExample) {
        TrackedQuestions.questionIds.add(responseV2.questionID)
    }
    val code = responseV2.baseResp?.error?.code.toIntOrDefault(0) ?: 0
    val message = responseV2.baseResp?.error?.eMessage.orEmpty()
    // The logger receives the caller's tosKey rather than any image key from the response.
    CreateQuestionLogger.logDevSolveCreateQuestion(
        handler,
        page,
        fromPage,
        routeParams,
        userRotateDegree,
        userChooseCoordinate,
        cropDuration,
        questionStartTime,
        isRetry,
        retryCount,
        enableRetry,
        responseV2.questionID,
        tosKey,
        code,
        message,
        startCreateTs,
        inputText
    )
    hashMapOf<String, Any?>().apply {
        put("scene", scene)
        put("questionID", responseV2.questionID.toString())
        put("resultSuccess", code == 0)
        // gradeKey appears in the result only when the caller supplied one, although the request
        // always sent a value, 0 by default.
        gradeKey?.let { put("gradeKey", gradeKey) }
    }
}
