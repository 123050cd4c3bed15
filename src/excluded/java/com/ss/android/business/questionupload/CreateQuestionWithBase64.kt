/*
 * Creates a question on the server by sending a locally stored image as base64 through the V3
 * create request, then logs the outcome and returns a result map to the caller. All the work runs
 * on the IO dispatcher in a fixed order. It reads the route bundle for the scene and focus flags,
 * then builds and sends the request. It then records example questions in the shared
 * TrackedQuestions set and passes the response fields to CreateQuestionLogger. Finally it packs
 * the image key, image size, scene, question ID and success flag into a HashMap.
 */
package com.ss.android.business.questionupload

import android.os.Bundle
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.toBoolean
import com.ss.android.common.utility.extension.toInt
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.infrastructure.common.ChatPageFromScene
import com.ss.common.imageupload.ImageCompressUtils
import com.ss.commonbusiness.context.track.TrackedQuestions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createQuestionWithBase64(routeParams: Bundle,
                                     isExample: Boolean,
                                     handler: TrackEventHandler,
                                     page: String,
                                     fromPage: String,
                                     userRotateDegree: Int,
                                     userChooseCoordinate: List<Int>,
                                     cropDuration: Long,
                                     questionStartTime: Long,
                                     isRetry: Boolean,
                                     retryCount: Int,
                                     enableRetry: () -> Boolean,
                                     imagePath: String,
                                     inputText: String,
                                     gradeKey: Long? = null): HashMap<String, Any?> = withContext(Dispatchers.IO) {
    val startCreateTs = System.currentTimeMillis()
    // Falls back to the home scene's ordinal when from_scene is missing or its conversion yields
    // null. This raw value, not a mapped one, is returned under scene.
    val scene = routeParams["from_scene"]?.toInt(null)
        ?: ChatPageFromScene.home.ordinal
    // Only the first element of the pair returned by the encoder is sent as image data. The
    // encoding runs inside this apply block, before the timer mark in also, so its cost falls
    // outside the QuestionRequest interval.
    val header = PB_QUESTION.CreateQuestionV3Req().apply {
        // 这里需要自己把图片转成base64
        imageBase64 = ImageCompressUtils.encodeImageToBase64(imagePath, ImageCompressUtils.Image2Base64Scene.CREATE_V3).first
        isFocus = routeParams["is_focus"]?.toBoolean() ?: false
        this.userRotateDegree = userRotateDegree
        ts = ServerTimeClock.getCurrentTimeMillis()
        this.isExample = isExample
        // A null grade key is sent as 0, but the result map gets a gradeKey entry only when the
        // caller passed one.
        this.gradeKey = gradeKey ?: 0L
    }.also { ElapsedTimer.markStartTime("QuestionRequest") }
    val responseV3 = Pb_I_Service.createQuestionV3Sync(header)
    if (isExample) {
        // Only example questions are added to the shared TrackedQuestions set, and a missing
        // response adds ID 0.
        TrackedQuestions.questionIds.add(responseV3?.questionID ?: 0L)
    }
    // A missing response, error or code collapses to 0, which resultSuccess then reports as
    // success.
    val code = responseV3?.baseResp?.error?.code.toInt(0) ?: 0
    val message = responseV3?.baseResp?.error?.eMessage.orEmpty()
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
        responseV3?.questionID ?: 0L,
        responseV3?.image?.uri,
        code,
        message,
        startCreateTs,
        inputText
    )
    hashMapOf<String, Any?>().apply {
        put("tosKey", responseV3?.image?.uri)
        put("imageWidth", responseV3?.image?.width)
        put("imageHeight", responseV3?.image?.height)
        put("scene", scene)
        put("questionID", responseV3.questionID.toString())
        put("resultSuccess", code == 0)
        gradeKey?.let { put("gradeKey", gradeKey) }
    }
}
