package app.business.common.service.question

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.ss.android.service.ppl.LocalImageData
import com.welsato.h.model_comm.proto.Model_Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import oblelia.PPLServiceProxy
import photo.question.QuestionUploadParams
import java.util.UUID

/** Creates questions from pictures already uploaded, through the solving service. */
object QuestionRouter {

    /**
     * Creates one question from several pictures and the text typed with them, and opens its
     * page. The page opens on the main thread: with [needWait] a caller on another thread waits
     * for it, without it the call returns at once.
     */
    fun createMultiPicQuestion(
        localImageData: ArrayList<LocalImageData>,
        uploadImageData: ArrayList<Model_Common.Image>,
        text: String,
        createAtMs: Long,
        needWait: Boolean
    ) {
        val traceId = UUID.randomUUID().toString()
        val params = QuestionUploadParams(
            trackHandler = null,
            photoPath = localImageData.firstOrNull()?.localImage ?: "",
            routeParams = Bundle(),
            traceId = traceId,
            userRotateDegree = 0,
            userChooseCoordinate = emptyList(),
            cropDuration = 0L,
            questionStartTime = createAtMs,
            inputText = text
        )
        val create = Runnable {
            PPLServiceProxy.createMultiPicQuestion(localImageData, uploadImageData, createAtMs, false, traceId, params)
        }
        when {
            Looper.myLooper() == Looper.getMainLooper() -> create.run()
            needWait -> runBlocking(Dispatchers.Main) { create.run() }
            else -> Handler(Looper.getMainLooper()).post(create)
        }
    }
}
