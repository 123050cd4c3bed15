package oblelia

import androidx.fragment.app.FragmentManager
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.question.proto.PB_QUESTION.GauthChatConfig
import com.welsato.h.question.proto.PB_QUESTION.PplChatConfig
import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import com.welsato.h.question.proto.PB_QUESTION.SolveModel
import com.ss.android.service.ppl.LocalImageData
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.ppl.PPLABConfig
import org.json.JSONObject
import photo.question.QuestionUploadParams
import router.RouteBuilder
import router.SmartRouterInterceptor

/**
 * The PPL (streamed solving) service: question creation over SSE, the chat dialog and the stored
 * configs. ServiceLocator hands out PPLServiceImpl, or IPPLServiceNoop where the feature is off.
 */
interface IPPLService {
    var lastScreenshotInResultPage: String

    fun isPPL(): Boolean

    fun getABConfig(): PPLABConfig

    fun getSupportMaxImageCount(): Long

    fun getModelList(): List<SolveModel>

    fun getPPLString(): String

    fun getSelectionShortcuts(): List<ShortCutEntry>

    fun getSmartRouterInterceptor(): SmartRouterInterceptor?

    fun saveABConfig(config: Map<String, String>?)

    fun saveObleLiaConfig(obleLiaConfig: PplChatConfig?)

    fun saveGauthChatConfig(gauthChatConfig: GauthChatConfig?)

    fun preloadAnswerWebView()

    fun setShowMultiPicGuide()

    fun shouldShowMultiPicGuide(): Boolean

    fun markUseAdditionalPics()

    fun createSeoQuestion(sourceLink: String, scene: Int, image: TosImage?)

    fun createQuestionWithSSE(
        localImageData: LocalImageData,
        questionStartTime: Long,
        isExample: Boolean,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        cropDevData: QuestionUploadParams?
    )

    fun createMultiPicQuestion(
        localImageDataList: ArrayList<LocalImageData>,
        tosImageList: List<Image>,
        questionStartTime: Long,
        isExample: Boolean,
        traceId: String,
        cropDevData: QuestionUploadParams?
    )

    fun openObleLiaDialog(
        fragmentManager: FragmentManager?,
        chatEvent: ObleLiaEvent?,
        explainText: String?,
        refText: String?,
        jsonObject: JSONObject?,
        questionId: String?,
        pageType: String?,
        selectAskKey: String?,
        handler: ObleLiaHandler?,
        voiceRecognitionBizScene: String?
    )

    fun openObleLiaDialog(fragmentManager: FragmentManager?, params: ObleLiaLaunchParams, handler: ObleLiaHandler?)
}
