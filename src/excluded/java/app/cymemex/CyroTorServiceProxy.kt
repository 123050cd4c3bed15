package app.cymemex

import android.app.Activity
import android.os.Bundle
import app.servicelocator.ServiceLocator
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.question.proto.PB_QUESTION.PplChatConfig
import com.ss.android.service.ppl.LocalImageData
import router.RouteBuilder
import photo.question.QuestionUploadParams

/**
 * Forwards every CymemexService call to a located delegate; the private constructor makes
 * instance the only one.
 */
class CyroTorServiceProxy private constructor() : CymemexService {

    /**
     * Looked up once, when instance is created, so every later call reaches this same delegate.
     */
    private val delegate: CymemexService = ServiceLocator.loadFirst(
        CymemexService::class.java,
        "com/ss/android/service/concurrent_solving/ICyroTorService",
    )

    companion object {
        // Built when the companion object is first used, which is when the delegate lookup runs.
        val instance = CyroTorServiceProxy()

    }

    /**
     * Returns whatever the delegate returns, null included; nothing here checks or rewrites the
     * result.
     */
    override fun buildRouteParams(params: CyroTorQuestionIdParams): Bundle? {
        return delegate.buildRouteParams(params)
    }

    override fun buildCymemexHistoryRouteParams(
        questionId: String,
        isGauthaiProPack: Boolean,
        fallbackTextStem: String?,
    ): Bundle? {
        return delegate.buildCymemexHistoryRouteParams(
            questionId,
            isGauthaiProPack,
            fallbackTextStem,
        )
    }

    override fun startHomeCymemex(
        activity: Activity,
        media: CymemexMediaInput,
        startMillis: Long,
    ): Boolean {
        return delegate.startHomeCymemex(activity, media, startMillis)
    }

    override fun createCymemexMediaSession(
        activity: Activity,
        pageId: String,
    ): CymemexMediaSession? {
        return delegate.createCymemexMediaSession(activity, pageId)
    }

    override fun observeCymemexConfirmation(
        pageId: String,
        onConfirmed: (Long) -> Unit,
    ): AutoCloseable {
        return delegate.observeCymemexConfirmation(pageId, onConfirmed)
    }

    override fun saveABConfig(map: Map<String, String>?) {
        delegate.saveABConfig(map)
    }

    override fun saveProModelConfig(config: PplChatConfig?) {
        delegate.saveProModelConfig(config)
    }

    override fun createQuestionWithSSE(
        localImageData: LocalImageData,
        startTimeMs: Long,
        isExample: Boolean,
        routeParamsTransform: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        extraParams: QuestionUploadParams?,
    ): Boolean {
        // Arguments keep their order and values; no defaults, checks or retries are added in this
        // class.
        return delegate.createQuestionWithSSE(localImageData, startTimeMs, isExample, routeParamsTransform, traceId, extraParams)
    }

    override fun createMultiPicQuestionWithSSE(
        localImageDataList: ArrayList<LocalImageData>,
        tosImageList: List<Image>,
        startTimeMs: Long,
        isExample: Boolean,
        routeParamsTransform: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        extraParams: QuestionUploadParams?,
    ): Boolean {
        return delegate.createMultiPicQuestionWithSSE(localImageDataList, tosImageList, startTimeMs, isExample, routeParamsTransform, traceId, extraParams)
    }

    override fun createSeoQuestionWithSSE(
        sourceLink: String,
        timeoutMs: Int,
        routeParamsTransform: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
    ): Boolean {
        return delegate.createSeoQuestionWithSSE(sourceLink, timeoutMs, routeParamsTransform, traceId)
    }
}
