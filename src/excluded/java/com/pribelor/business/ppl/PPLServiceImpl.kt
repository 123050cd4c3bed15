package com.pribelor.business.ppl

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import app.abtest.ChatSelectAbTest
import app.abtest.ChatStudyModeAbTest
import app.debug2.DebugServiceProxy
import app.lifecycle3.ActivityStackManager
import bundle.QuestionBundleUtils
import com.pribelor.business.ppl.oblelia.ObleLiaDialog
import com.pribelor.business.ppl.oblelia.ObleLiaPreferences
import com.pribelor.business.ppl.requester.ImageQuestionSSERequester
import com.pribelor.business.ppl.requester.SeoSseRequester
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.common.QuestionUploadPrefs
import com.ss.android.common.utility.GsonUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.ppl.LocalImageData
import com.ss.android.service.ppl.PPLABConfig
import oblelia.ObleLiaHandler
import oblelia.ObleLiaLaunchParams
import oblelia.IPPLService
import router.SmartRouterInterceptor
import org.json.JSONArray
import org.json.JSONObject
import photo.question.QuestionUploadParams
import photo.question.SseController
import router.RouteBuilder
import router.RouteRequest
import router.SchemeRouter

@Keep
class PPLServiceImpl : IPPLService {

    companion object {}

    override fun markUseAdditionalPics() {
        MultiQuestionSp.useAdditionalPics = true
    }

    /**
     * Resetting the install time to 0 makes inValidMultiGuideTime() true, so the guide then
     * depends only on showMultiPicGuideBefore.
     */
    fun clearShowMultiPickGuideData() {
        MultiQuestionSp.showMultiPicGuideBefore = false
        MultiQuestionSp.useAdditionalPics = false
        CommonSP.multiPicVersionInstallTime = 0L
        CommonSP.hasShowCameraHintBefore = false
    }

    override fun setShowMultiPicGuide() {
        MultiQuestionSp.showMultiPicGuideBefore = true
    }

    /**
     * The debug flag forces PPL on regardless of the stored SSE preference.
     */
    override fun isPPL(): Boolean {
        return DebugServiceProxy.instance.forcePPL || QuestionUploadPrefs.withSSE
    }

    /**
     * A null config is ignored, so the stored config and SSE setup stay unchanged.
     */
    override fun saveObleLiaConfig(obleLiaConfig: PB_QUESTION.PplChatConfig?) {
        if (obleLiaConfig == null) {
            return
        }
        val confStr = GsonUtils.toJson(obleLiaConfig)
        ObleLiaPreferences.config = confStr
        // 拉取到了动态配置，刷新SSE
        SseController.sseHelper.setupSSEOrCreate(obleLiaConfig.enable)
        // The model list is overwritten only when non-empty, so an empty list keeps the previously
        // stored models.
        val models = obleLiaConfig.solveModels
        if (models != null && models.isNotEmpty()) {
            val jsonModels = GsonUtils.toJson(models)
            MultiQuestionSp.modelList = jsonModels
        }
    }

    override fun saveGauthChatConfig(gauthChatConfig: PB_QUESTION.GauthChatConfig?) {
        if (gauthChatConfig == null) {
            return
        }
        val confStr = GsonUtils.toJson(gauthChatConfig)
        ObleLiaPreferences.gauthChatConfig = confStr
    }

    override fun preloadAnswerWebView() {
        CommonAnswerWebviewPreLoader.INSTANCE.startLoadWebView()
    }

    /**
     * Only keys present in the map overwrite stored values. A null map or a missing key keeps the
     * previous value.
     */
    override fun saveABConfig(config: Map<String, String>?) {
        val normalModeConf = config?.get("normal_model_loading_abtest")
        if (normalModeConf != null) {
            MultiQuestionSp.normalModelLoadingConfig = normalModeConf
        }
        val proDeepAB = config?.get("pro_deepthinking_abtest")
        if (proDeepAB != null) {
            MultiQuestionSp.proDeepThinkingABTest = proDeepAB
        }
        val thinkingReflectingAb = config?.get("thinking_reflecting")
        if (thinkingReflectingAb != null) {
            MultiQuestionSp.thinkingReflecting = thinkingReflectingAb
        }
        val qCropOptAB = config?.get("question_crop_abtest")
        if (qCropOptAB != null) {
            MultiQuestionSp.questionCropAbtest = qCropOptAB
        }
        val chatSelect = config?.get("chat_select_abtest")
        if (chatSelect != null) {
            MultiQuestionSp.chatSelectAbtest = chatSelect
        }
        val chatModeS = config?.get("chat_study_mode_abtest")
        if (chatModeS != null) {
            MultiQuestionSp.chatStudyModeAbtest = chatModeS
        }
    }

    /**
     * The guide shows only if it has not been shown before and either additional pics were used or
     * the 7-day window has passed.
     */
    override fun shouldShowMultiPicGuide(): Boolean {
        val noGuideShow = MultiQuestionSp.showMultiPicGuideBefore.not()
        // This is the one case that hides an unseen guide: no additional pics and still within 7
        // days of install.
        if (!MultiQuestionSp.useAdditionalPics && noGuideShow && !inValidMultiGuideTime()) {
            return false
        }
        return noGuideShow
    }

    /**
     * 当前时间是否已超出多题页版本安装时间后的7天
     *
     * @return true 超出7天 false 7天内
     */
    private fun inValidMultiGuideTime(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // 7 * 24 * 60 * 60 = 604800 stays an Int; the trailing 1000L widens it, giving 604800000
        // ms as a Long. An install time of 0 makes the window long past.
        val validMultiTime = CommonSP.multiPicVersionInstallTime + 7 * 24 * 60 * 60 * 1000L
        return currentTimeMillis > validMultiTime
    }

    override fun createSeoQuestion(sourceLink: String, scene: Int, image: TosImage?) {
        val requester = SeoSseRequester(sourceLink, scene)
        val t = System.currentTimeMillis()
        // The requester is registered before routing; the page receives only its ID through
        // KEY_REQUESTER_ID.
        requester.register()
        val bundle = Bundle()
        bundle.putString("KEY_REQUESTER_ID", requester.requesterID)
        bundle.putString("seo_url", sourceLink)
        val routeBuilder = SchemeRouter.build(ActivityStackManager.getTopValidActivity(), "pribelor://thread_solving_page")
        routeBuilder.intent.putExtras(bundle)
        routeBuilder.open()
    }

    /**
     * 多图建题
     */
    override fun createMultiPicQuestion(localImageDataList: ArrayList<LocalImageData>,
                                        tosImageList: List<Model_Common.Image>,
                                        questionStartTime: Long,
                                        isExample: Boolean,
                                        traceId: String,
                                        cropDevData: QuestionUploadParams?) {
        val requester = ImageQuestionSSERequester(
            images = tosImageList,
            questionRequesterID = traceId,
            requestParams = cropDevData,
        )
        requester.register()
        val bundle = Bundle()
        bundle.putString("KEY_REQUESTER_ID", requester.requesterID)
        // The local images travel with the route for display, while the requester holds the TOS
        // images used for the upload.
        bundle.putParcelableArrayList(
            "key_question_local_pic_list",
            localImageDataList,
        )
        bundle.putString("search_type", QuestionSearchType.MULTI_IMAGE.logValue)
        QuestionBundleUtils.putRouteParams(bundle, cropDevData?.routeParams)
        val routeBuilder = SchemeRouter.build(
            ActivityStackManager.getTopValidActivity(),
            "pribelor://thread_solving_page"
        )
        routeBuilder.intent.putExtras(bundle)
        routeBuilder.open()
    }


    /**
     * 走sse流程建题
     */
    override fun createQuestionWithSSE(localImageData: LocalImageData,
                                       questionStartTime: Long,
                                       isExample: Boolean,
                                       routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
                                       traceId: String,
                                       cropDevData: QuestionUploadParams?) {

        val requester = ImageQuestionSSERequester(
            imageBase64 = localImageData.localImage,
            questionRequesterID = traceId,
            requestParams = cropDevData,
        )
        requester.register()
        val bundle = Bundle()
        bundle.putString("KEY_REQUESTER_ID", requester.requesterID)
        // A single image is wrapped in a one-item list so both entry points share the same bundle
        // key.
        bundle.putParcelableArrayList(
            "key_question_local_pic_list",
            arrayListOf<LocalImageData>(localImageData)
        )
        bundle.putString("search_type", QuestionSearchType.SINGLE_IMAGE.logValue)
        QuestionBundleUtils.putRouteParams(bundle, cropDevData?.routeParams)
        val routeBuilder = SchemeRouter.build(
            ActivityStackManager.getTopValidActivity(),
            "pribelor://thread_solving_page"
        )
        routeBuilder.intent.putExtras(bundle)
        // This runs after the extras are set and before open(). Its returned builder is ignored,
        // so changes must be made on the passed builder.
        routerCustomer?.invoke(routeBuilder)
        routeBuilder.open()

    }

    override fun getModelList(): List<PB_QUESTION.SolveModel> =
        MultiQuestionSp.getModels()


    override fun getPPLString(): String =
        ObleLiaPreferences.config

    /**
     * Built fresh on each read. An unparseable or missing chat AB value falls back to group 0.
     */
    override fun getABConfig(): PPLABConfig {
            val chatSelectModel = MultiQuestionSp.parseChatSelectABTest()
                ?: ChatSelectAbTest.ChatSelectGroup("0")
            val chatStudyModel = MultiQuestionSp.parseChatStudyModeABTest()
                ?: ChatStudyModeAbTest.StudyModeGroup("0")
            return PPLABConfig(
                MultiQuestionSp.realSwitchModelConfig,
                MultiQuestionSp.handWritingSolutionConfig,
                MultiQuestionSp.parsedNormalModelLoadingConfig,
                MultiQuestionSp.parsedProDeepThinkingABTest,
                MultiQuestionSp.parsedThinkingReflecting,
                MultiQuestionSp.parsedQuestionCropABTest,
                chatSelectModel,
                chatStudyModel
            )
        }


    override fun openObleLiaDialog(fragmentManager: FragmentManager?,
                                    chatEvent: ObleLiaEvent?,
                                    explainText: String?,
                                    refText: String?,
                                    jsonObject: JSONObject?,
                                    questionId: String?,
                                    pageType: String?,
                                    selectAskKey: String?,
                                    handler: ObleLiaHandler?,
                                    voiceRecognitionBizScene: String?) {
        // Without a fragment manager or an event no dialog is shown, and the caller gets no
        // signal.
        if (fragmentManager == null) {
            return
        }
        if (chatEvent == null) {
            return
        }
        val chatDialog = ObleLiaDialog()
        // A null or blank scene falls back to "ppl_free_chat".
        val bizScene = if (voiceRecognitionBizScene.isNullOrBlank()) {
            "ppl_free_chat"
        } else {
            voiceRecognitionBizScene
        }
        chatDialog.configure(chatEvent,
                             questionId = questionId,
                             explainText = explainText,
                             refText = refText,
                             pageType = pageType,
                             solveModelsJson = jsonObject,
                             askKey = selectAskKey,
                             bizScene = bizScene)
        if (handler != null) {
            chatDialog.setBridgeHandler(handler)
        }
        chatDialog.show(fragmentManager, "ObleLiaDialog")
    }

    override fun openObleLiaDialog(fragmentManager: FragmentManager?,
                                    params: ObleLiaLaunchParams,
                                    handler: ObleLiaHandler?) {
        if (fragmentManager == null) {
            return
        }
        // Keys are added only for non-blank or non-empty values, so the dialog may receive an
        // empty object.
        val solveModelsJsonObj = JSONObject()
        val modelType = params.modelType?.takeIf { it.isNotBlank() }
        if (modelType != null) {
            solveModelsJsonObj.put("modelType", modelType)
        }
        if (params.proPackSolveModels.isNotEmpty()) {
            solveModelsJsonObj.put("allSolveModels", JSONArray(GsonUtils.toJson(params.proPackSolveModels)))
        }
        if (params.allSolveModels.isNotEmpty()) {
            solveModelsJsonObj.put("curSolveModels", JSONArray(GsonUtils.toJson(params.allSolveModels)))
        }

        val chatDialog = ObleLiaDialog()
        chatDialog.configure(chatEvent = params.chatEvent,
                             questionId = params.questionId,
                             solutionId = params.answerId,
                             sourcePage = params.sourcePage,
                             explainText = params.explainText,
                             refText = params.refText,
                             recommendQuestion = params.recommendQuestion,
                             subjectType = params.subjectType,
                             pageType = params.pageType,
                             scene = params.scene,
                             modelType = params.modelType,
                             solveModelsJson = solveModelsJsonObj,
                             shortCuts = params.serverShortcuts,
                             askKey = params.selectAskKey,
                             solutionType = params.solutionType,
                             needShowShortCut = params.serverShortcuts != null,
                             enableUserInputTrack = params.inputSubmitTracked,
                             enableGalleryEntry = params.supportsImageAttachment)
        if (handler != null) {
            chatDialog.setBridgeHandler(handler)
        }
        chatDialog.show(fragmentManager, "ObleLiaDialog")
    }


    override fun getSelectionShortcuts(): List<PB_QUESTION.ShortCutEntry> {
        val configJson = ObleLiaPreferences.gauthChatConfig
        // A blank or unparseable stored config gives an empty list rather than null.
        val shortCutEntry = configJson.takeIf { !it.isNullOrBlank() }?.let { json ->
            GsonUtils.fromJsonOrNull(json, PB_QUESTION.GauthChatConfig::class.java)?.selectShortCuts
        }
        return shortCutEntry ?: emptyList()
    }

    override fun getSupportMaxImageCount(): Long {
        // `return it` inside let returns from the function. A missing, unparseable, zero or
        // negative max falls through to 1.
        GsonUtils.fromJsonOrNull(ObleLiaPreferences.config, PB_QUESTION.PplChatConfig::class.java)
            ?.maxSolveImageNum
            ?.takeIf { it > 0 }
            ?.let { return it }
        return 1L
    }

    override var lastScreenshotInResultPage: String = ""

    class QueryResultRedirectInterceptor : SmartRouterInterceptor {
        override fun matches(request: RouteRequest): Boolean {
            // A null source URL never matches.
            return request.sourceUrl?.startsWith("pribelor://query_result_page") ?: false
        }

        override fun intercept(context: Context?, request: RouteRequest): Boolean {
            // The match is on the source URL, but the target URL is what gets rewritten. replace()
            // swaps every occurrence, and a null target stays null.
            val targetUrl = request.targetUrl
            val newUrl =
                targetUrl?.replace("pribelor://query_result_page", "pribelor://thread_solving_page")
            request.updateUrl(newUrl)
            return false
        }
    }

    override fun getSmartRouterInterceptor(): SmartRouterInterceptor =
        QueryResultRedirectInterceptor()

}
