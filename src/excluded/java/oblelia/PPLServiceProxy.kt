package oblelia

import androidx.fragment.app.FragmentManager
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.question.proto.PB_QUESTION.GauthChatConfig
import com.welsato.h.question.proto.PB_QUESTION.PplChatConfig
import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import com.welsato.h.question.proto.PB_QUESTION.SolveModel
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.ppl.LocalImageData
import com.ss.android.service.ppl.PPLABConfig
import org.json.JSONObject
import photo.question.QuestionUploadParams
import router.RouteBuilder
import app.servicelocator.ServiceLocator
import router.SmartRouterInterceptor

/**
 * Delegates every member to the first IPPLService that ServiceLocator finds. The lookup runs once,
 * the first time this object is used. Nothing is cached here.
 */
object PPLServiceProxy : IPPLService {
    private val service: IPPLService =
        ServiceLocator.loadFirst(IPPLService::class.java, "com/ss/android/service/ppl/IPPLService")

    override fun getPPLString(): String {
        return service.getPPLString()
    }

    override fun getSelectionShortcuts(): List<ShortCutEntry> {
        return service.getSelectionShortcuts()
    }

    override fun saveGauthChatConfig(config: GauthChatConfig?) {
        service.saveGauthChatConfig(config)
    }

    override fun saveObleLiaConfig(config: PplChatConfig?) {
        service.saveObleLiaConfig(config)
    }

    /**
     * No copy is kept here, so each read and write goes straight to the delegate.
     */
    override var lastScreenshotInResultPage: String
        get() = service.lastScreenshotInResultPage
        set(value) {
            service.lastScreenshotInResultPage = value
        }

    override fun markUseAdditionalPics() {
        service.markUseAdditionalPics()
    }

    override fun getSupportMaxImageCount(): Long {
        return service.getSupportMaxImageCount()
    }

    override fun getModelList(): List<SolveModel> {
        return service.getModelList()
    }

    /**
     * The result may be null, so callers must handle the delegate supplying no interceptor.
     */
    override fun getSmartRouterInterceptor(): SmartRouterInterceptor? {
        return service.getSmartRouterInterceptor()
    }

    override fun isPPL(): Boolean {
        return service.isPPL()
    }

    override fun getABConfig(): PPLABConfig {
        return service.getABConfig()
    }

    /**
     * A null map is forwarded as is, and the delegate decides how to treat it.
     */
    override fun saveABConfig(configs: Map<String, String>?) {
        service.saveABConfig(configs)
    }

    override fun setShowMultiPicGuide() {
        service.setShowMultiPicGuide()
    }

    override fun shouldShowMultiPicGuide(): Boolean {
        return service.shouldShowMultiPicGuide()
    }

    // The callback is not forwarded.
    override fun createSeoQuestion(sourceLink: String, wordId: Int, callback: TosImage?) {
        service.createSeoQuestion(sourceLink, wordId, null)
    }

    override fun createQuestionWithSSE(
        localImageData: LocalImageData,
        startTime: Long,
        fromAlbum: Boolean,
        buildRoute: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        callback: QuestionUploadParams?
    ) {
        // Every argument is passed through unchanged, so a null route builder or callback reaches
        // the delegate as null.
        service.createQuestionWithSSE(localImageData, startTime, fromAlbum, buildRoute, traceId, callback)
    }

    // The flag is always forwarded as false.
    override fun createMultiPicQuestion(
        localImageDataList: ArrayList<LocalImageData>,
        tosImageList: List<Image>,
        startTime: Long,
        fromAlbum: Boolean,
        traceId: String,
        callback: QuestionUploadParams?
    ) {
        service.createMultiPicQuestion(localImageDataList, tosImageList, startTime, false, traceId, callback)
    }

    override fun openObleLiaDialog(
        manager: FragmentManager?,
        chatEvent: ObleLiaEvent?,
        questionId: String?,
        solutionId: String?,
        extraParams: JSONObject?,
        explainText: String?,
        answerId: String?,
        scene: String?,
        listener: ObleLiaHandler?,
        pageType: String?
    ) {
        service.openObleLiaDialog(manager, chatEvent, questionId, solutionId, extraParams, explainText, answerId, scene, listener, pageType)
    }

    /**
     * Through this overload pageType defaults to "solvingResult" when the caller leaves it out.
     * The field-by-field overload passes a null pageType on as null.
     */
    override fun openObleLiaDialog(
        manager: FragmentManager?,
        params: ObleLiaLaunchParams,
        listener: ObleLiaHandler?
    ) {
        service.openObleLiaDialog(manager, params, listener)
    }

    override fun preloadAnswerWebView() {
        service.preloadAnswerWebView()
    }
}
