/*
 * Creates a tutor question through the crowd create request, sending a local image as base64
 * together with grade, knowledge and subject keys from AskTutorParams. It follows the same
 * sequence as the base64 V3 path on the IO dispatcher. It builds the request from route
 * parameters, marks the QuestionRequest timer, makes the blocking call, records example questions,
 * logs through CreateQuestionLogger and returns a map. Here the logger gets null in place of input
 * text. The map adds the error message under errMsg and has no gradeKey entry.
 */
package com.ss.android.business.questionupload

import android.os.Bundle
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket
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
import photo.question.AskTutorParams

suspend fun createTutorQuestionWithBase64(
    routeParams: Bundle,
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
    askTutorParams: AskTutorParams
): HashMap<String, Any?> = withContext(Dispatchers.IO) {
    val startCreateTs = System.currentTimeMillis()
    val scene = routeParams["from_scene"]?.toInt(null)
        ?: ChatPageFromScene.home.ordinal
    // As in the V3 path, only the first element of the encoder's pair is sent, and encoding
    // happens before the timer mark.
    val header = PB_EI_Ticket.CreateQuestionWithCrowdReq().apply {
        // 这里需要自己把图片转成base64
        imageBase64 = ImageCompressUtils.encodeImageToBase64(imagePath, ImageCompressUtils.Image2Base64Scene.CREATE_V3).first
        isFocus = routeParams["is_focus"]?.toBoolean() ?: false
        this.userRotateDegree = userRotateDegree
        ts = ServerTimeClock.getCurrentTimeMillis()
        this.isExample = isExample
        // All four keys are copied as given from askTutorParams, with no defaults applied here.
        this.gradeKey = askTutorParams.gradeKey
        this.knowledgeKey = askTutorParams.knowledgeKey
        this.subSubject = askTutorParams.subSubject
        this.mainSubject = askTutorParams.mainSubject
    }.also { ElapsedTimer.markStartTime("QuestionRequest") }
    val response = Pb_I_Service.createQuestionWithCrowdSync(header)
    if (isExample) {
        TrackedQuestions.questionIds.add(response?.questionID ?: 0L)
    }
    // An absent code is treated as 0, so resultSuccess is true whenever the response carries no
    // error code.
    val code = response?.baseResp?.error?.code.toInt(0) ?: 0
    val message = response?.baseResp?.error?.eMessage.orEmpty()
    // Tutor questions have no input text, so null is passed as the last argument.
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
        response?.questionID ?: 0L,
        response?.image?.uri,
        code,
        message,
        startCreateTs,
        null
    )
    hashMapOf<String, Any?>().apply {
        put("tosKey", response?.image?.uri)
        put("imageWidth", response?.image?.width)
        put("imageHeight", response?.image?.height)
        put("scene", scene)
        put("questionID", response.questionID.toString())
        put("resultSuccess", code == 0)
        // errMsg holds an empty string rather than null when the response has no message, because
        // of orEmpty.
        put("errMsg", message)
    }
}
