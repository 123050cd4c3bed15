/*
 * Implements IPPLService with the feature switched off: isPPL is false, list getters return empty
 * lists, question creation, dialog opening and config saves do nothing, and getABConfig hands back
 * defaults built from the V0 config classes. Only lastScreenshotInResultPage holds state.
 */
package com.ss.android.service.ppl

import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import app.abtest.ChatSelectAbTest
import app.abtest.ChatStudyModeAbTest
import app.abtest.NormalModelLoadingAbTest
import app.abtest.ProDeepThinkingAbTest
import app.abtest.QuestionCropAbTest
import app.abtest.ThinkingReflectingAbTest
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.question.proto.PB_QUESTION.GauthChatConfig
import com.welsato.h.question.proto.PB_QUESTION.PplChatConfig
import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import com.welsato.h.question.proto.PB_QUESTION.SolveModel
import router.RouteBuilder
import router.SmartRouterInterceptor
import oblelia.ObleLiaHandler
import oblelia.ObleLiaLaunchParams
import oblelia.IPPLService
import org.json.JSONObject
import photo.question.QuestionUploadParams

@Keep
class IPPLServiceNoop : IPPLService {
    /**
     * A real stored property, not a no-op: a value assigned here is returned by later reads,
     * starting from an empty string.
     */
    override var lastScreenshotInResultPage: String = ""

    override fun isPPL(): Boolean = false

    /**
     * Built fresh on each call: both model configs are fixed at V0 and every A/B group takes its
     * defaults.
     */
    override fun getABConfig(): PPLABConfig =
        PPLABConfig(
            switchModelConfig = SwitchModelConfigImpl(),
            handWritingSolutionConfig = HandWritingSolutionConfigImpl(),
            normalModelLoadingConfig = NormalModelLoadingAbTest.NormalModelLoadingGroup(),
            proDeepThinkingABTest = ProDeepThinkingAbTest.ProDeepThinkingGroup(0),
            thinkingReflecting = ThinkingReflectingAbTest.ThinkingReflectingGroup(0),
            questionCropABTest = QuestionCropAbTest.QuestionCropGroup(),
            chatSelectABTest = ChatSelectAbTest.ChatSelectGroup(),
            chatStudyModeABTest = ChatStudyModeAbTest.StudyModeGroup(),
        )

    /**
     * Reports one image as the limit, while createMultiPicQuestion still accepts a list and
     * ignores it.
     */
    override fun getSupportMaxImageCount(): Long = 1L

    override fun getModelList(): List<SolveModel> = emptyList()

    override fun getPPLString(): String = ""

    /**
     * Ignores the map, so getABConfig keeps returning defaults whatever is saved.
     */
    override fun saveABConfig(config: Map<String, String>?) {

    }

    override fun preloadAnswerWebView() {
    }

    /**
     * Records nothing, so shouldShowMultiPicGuide stays false after this call and
     * clearShowMultiPickGuideData has nothing to clear.
     */
    override fun setShowMultiPicGuide() {

    }

    override fun shouldShowMultiPicGuide(): Boolean = false

    /**
     * Returns without creating a question or invoking routerCustomer, so the route builder passed
     * in is never touched.
     */
    override fun createQuestionWithSSE(
        localImageData: LocalImageData,
        questionStartTime: Long,
        isExample: Boolean,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        cropDevData: QuestionUploadParams?
    ) {
    }

    override fun createMultiPicQuestion(
        localImageDataList: ArrayList<LocalImageData>,
        tosImageList: List<Image>,
        questionStartTime: Long,
        isExample: Boolean,
        traceId: String,
        cropDevData: QuestionUploadParams?
    ) {
    }

    override fun markUseAdditionalPics() {
    }

    /**
     * Not part of IPPLService; does nothing.
     */
    fun clearShowMultiPickGuideData() {
    }

    /**
     * Both config saves discard their argument, null or not, so nothing is stored.
     */
    override fun saveObleLiaConfig(obleLiaConfig: PplChatConfig?) {
    }

    override fun saveGauthChatConfig(gauthChatConfig: GauthChatConfig?) {

    }

    /**
     * Empty, so no selection shortcuts are offered.
     */
    override fun getSelectionShortcuts(): List<ShortCutEntry> = emptyList()

    /**
     * No interceptor: the feature is off.
     */
    override fun getSmartRouterInterceptor(): SmartRouterInterceptor? = null

    /**
     * Ignores sourceLink, scene and image; no question is created.
     */
    override fun createSeoQuestion(sourceLink: String, scene: Int, image: TosImage?) {

    }

    /**
     * Both overloads drop every argument, including handler, which is never called back.
     */
    override fun openObleLiaDialog(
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
    ) {

    }

    override fun openObleLiaDialog(
        fragmentManager: FragmentManager?,
        params: ObleLiaLaunchParams,
        handler: ObleLiaHandler?
    ) {

    }
}
