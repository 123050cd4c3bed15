/*
 * Sends the bitmap to the server crop endpoint and puts the response on the producer channel as a
 * SERVER result. Encoding runs on the IO dispatcher through serverCropResult, which may store a
 * scale factor. Returned question boxes are then divided by that factor.
 */
package com.ss.common.ehiphoto

import android.graphics.Bitmap
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.requester.ServerRequester
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import logging.Logger

internal suspend fun ProducerScope<Pair<EhiphotoPlugin.PredictJobTYPE, DetectResult?>>.serverCropJob(
    traceId: String,
    bitmap: Bitmap,
) {
    val startTime = System.currentTimeMillis()
    // Starts at 1.0, so boxes stay unchanged unless serverCropResult stores a different factor.
    val scaleRatio = AtomicReference(1.0f)
    Logger.d("PhotoEhiphotoPlugin", "multiRunPredict SERVER begin ${Thread.currentThread()}")
    val questionCropReq = PB_QUESTION.QuestionCropReq()
    questionCropReq.traceId = traceId
    questionCropReq.imageBase64 = withContext(Dispatchers.IO) {
        serverCropResult(bitmap, scaleRatio, this@serverCropJob)
    }
    val result = ServerRequester.questionCrop(questionCropReq)
    Logger.d("PhotoEhiphotoPlugin", "multiRunPredict SERVER end ${System.currentTimeMillis() - startTime}")
    result.dataOrNull?.apply {
        val scale = scaleRatio.get()
        // Only a factor strictly between 0 and 1 rescales the boxes. For example, 0.5 turns x1 =
        // 100 into 200.
        if (scale < 1.0f && scale > 0.0f) {
            this.midQuestionBox?.forEach { box ->
                box.x1 = box.x1 / scale
                box.y1 = box.y1 / scale
                box.x2 = box.x2 / scale
                box.y2 = box.y2 / scale
            }
        }
    }
    trySend(Pair(EhiphotoPlugin.PredictJobTYPE.SERVER, DetectResult.ServerResult(result)))
}
