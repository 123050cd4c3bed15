/*
 * Validates question-creation input, asks an entry gate for a route bundle, starts the create
 * request, and only then opens the concurrent_solving_page route. The single-image, SEO,
 * multi-image and text create methods each build a CyroTorCreateParams for the gate and a
 * CyroTorNormalRequestParams for the request, then hand both to openCreateQuestion.
 * openCreateQuestion keeps the gate, bundle, request, route order and records one diagnostic event
 * per attempt. The home cymemex launch takes its own path through the launch registry and shows a
 * toast when it fails. The remaining methods delegate bundle building and open checks to the same
 * gate, or write A/B and model settings into CyroTorConfigStore.
 */
package com.pribelor.business.concurrent_solving.service

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import app.cyrotor.action.CymemexRecoveryKey as RecoveryKey
import app.cymemex.CyroTorCreateParams
import app.cymemex.CyroTorQuestionIdParams
import app.cymemex.CymemexMediaInput
import app.cymemex.CymemexMediaSession
import app.cymemex.CymemexService
import app.debug2.DebugServiceProxy
import app.lifecycle3.ActivityStackManager
import bundle.QuestionBundleUtils
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.interaction.CyroTorCymemexConfirmationHandler
import com.pribelor.business.concurrent_solving.interaction.CyroTorCymemexMediaSession
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexLaunchRegistry
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestParams
import com.pribelor.business.concurrent_solving.requester.CyroTorRequestInput
import com.pribelor.business.concurrent_solving.requester.CyroTorCreateFlowController
import com.pribelor.business.concurrent_solving.requester.SolutionKeyCodec
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerHolder
import com.pribelor.common.business.solve.QuestionSearchType
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.question.proto.PB_QUESTION.PplChatConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.concurrent_solving.CyroTorCreateType
import com.ss.android.service.concurrent_solving.CyroTorEntryMode
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import com.ss.android.service.ppl.LocalImageData
import router.RouteBuilder
import router.SchemeRouter
import photo.question.PhotoSearchServiceProxy
import photo.question.QuestionUploadParams
import spark.bridge.businessPageId

@Keep
class CyroTorServiceImpl : CymemexService {
    /**
     * Starts create requests for every create path through this one instance; openCreateQuestion
     * opens the page only when its startRequest returns true.
     */
    private val createFlowController = CyroTorCreateFlowController()
    /**
     * Both providers are lambdas, so the concurrent-solve switch and the debug force-create flag
     * are read each time the gate is consulted rather than captured once at construction.
     */
    private val entryGate =
        CyroTorEntryBundleFactory(
            openConcurrentSolveProvider = {
                CyroTorConfigStore.isOpenConcurrentSolve()
            },
            forceCreateProvider = {
                DebugServiceProxy.instance.forceCyroTorCreateEnabled
            },
        )

    /**
     * The result is whatever the registry's openMedia returns, or false on page mismatch or
     * exception; every false after the first check shows the error toast.
     */
    override fun startHomeCymemex(activity: Activity, media: CymemexMediaInput, gradeKey: Long): Boolean {
        // Returning here skips the toast below, so a finishing or destroyed activity gets no error
        // toast.
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }
        val opened = try {
            // Only the page that owns the media may launch the cymemex flow.
            if (activity.businessPageId == media.pageId) {
                // The registry passes the prepared input to this lambda; the lambda's value is the
                // route's open() result.
                CyroTorCymemexLaunchRegistry.instance.openMedia(media, gradeKey) { input ->
                    val params = Bundle().apply {
                        putString("concurrent_solving_entry_mode", CyroTorEntryMode.CREATE.value)
                        putString("concurrent_solving_launch_scene", CyroTorLaunchScene.CYMEMEX_HOME.value)
                        putString("from_source", "create")
                        putString("trace_id", input.request.traceId)
                        putString("search_type", QuestionSearchType.SINGLE_IMAGE.logValue)
                        putParcelableArrayList(
                            "key_question_local_pic_list",
                            arrayListOf(LocalImageData(input.imageInfo.localPath, input.imageInfo.width / input.imageInfo.height.toFloat())),
                        )
                        // The recovery key carries only the page id; question and solution ids are
                        // left null at this launch.
                        val recoveryText = SolutionKeyCodec.buildKey(
                            RecoveryKey(
                                pageId = input.request.pageId,
                                questionId = null,
                                solutionId = null,
                            )
                        )
                        // When buildKey yields null, the recovery entry is left out of the bundle
                        // rather than stored as null.
                        if (recoveryText == null) {
                            remove("concurrent_solving_cymemex_recovery")
                        } else {
                            putString("concurrent_solving_cymemex_recovery", recoveryText)
                        }
                    }
                    SchemeRouter.buildRoute(activity, "pribelor://concurrent_solving_page").apply {
                        intent.putExtras(params)
                    }.open()
                }
            } else {
                false
            }
        } catch (e: Exception) {
            CyroTorLogger.errorWithThrowable("CyroTorPage", "open DirectTutor result failed", e)
            false
        }
        if (!opened) {
            ToastManager.builder(activity).showCommon(activity.getString(R.string.concurrent_solve_cymemex_error_title))
        }
        return opened
    }

    /**
     * Delegates to the confirmation handler; the returned AutoCloseable belongs to the caller to
     * close.
     */
    override fun observeCymemexConfirmation(pageId: String, onConfirmed: (Long) -> Unit): AutoCloseable {
        return CyroTorCymemexConfirmationHandler.observe(pageId, onConfirmed)
    }

    override fun createCymemexMediaSession(activity: Activity, pageId: String): CymemexMediaSession? {
        // A blank page id or a dying activity yields no session at all.
        if (pageId.isBlank() || activity.isFinishing || activity.isDestroyed) {
            return null
        }
        // Photo picking is deferred in a lambda that captures this activity, so the picker only
        // runs when the session asks for a photo.
        return CyroTorCymemexMediaSession(pageId) {
            PhotoSearchServiceProxy.instance.pickCymemexPhoto(activity)
        }
    }

    /**
     * Single-image create; a blank trace id returns false before any tracking event is sent.
     */
    override fun createQuestionWithSSE(
        localImageData: LocalImageData,
        questionStartTime: Long,
        isExample: Boolean,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        cropDevData: QuestionUploadParams?,
    ): Boolean {
        // The trace id doubles as the requester id, which ties the gate params and the request
        // together.
        val resolvedTraceId = traceId.takeUnless { it.isBlank() } ?: return false
        val createParams = CyroTorCreateParams(
            imageCount = SINGLE_IMAGE_COUNT,
            createType = CyroTorCreateType.SINGLE_IMAGE,
            fromSource = "photo_crop",
            traceId = traceId,
            requesterId = resolvedTraceId,
        )
        val requestContext = CyroTorNormalRequestParams(
            requesterId = resolvedTraceId,
            createInput = CyroTorRequestInput.SingleImage(localImageData),
            questionStartTime = questionStartTime,
            isExample = isExample,
            cropDevData = cropDevData,
            fromSource = "create",
            searchType = QuestionSearchType.SINGLE_IMAGE.logValue,
        )
        return openCreateQuestion(
            createParams = createParams,
            requestParams = requestContext,
            routerCustomer = routerCustomer,
        ) { params ->
            params.putParcelableArrayList("key_question_local_pic_list", arrayListOf(localImageData))
            params.putString("search_type", QuestionSearchType.SINGLE_IMAGE.logValue)
        }
    }

    /**
     * Checks the trace id first, then the link, and tracks each rejection at the input_validate
     * stage with an image count of 0.
     */
    override fun createSeoQuestionWithSSE(
        sourceLink: String,
        scene: Int,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
    ): Boolean {
        val resolvedRequestId = traceId.takeUnless { it.isBlank() }
        if (resolvedRequestId == null) {
            trackCreateEntryInputFailure(
                createType = CyroTorCreateType.SEO,
                searchType = null,
                imageCount = 0,
                failType = FAIL_TYPE_INVALID_TRACE_ID,
            )
            return false
        }
        val resolvedSourceLink = sourceLink.takeUnless { it.isBlank() }
        if (resolvedSourceLink == null) {
            trackCreateEntryInputFailure(
                createType = CyroTorCreateType.SEO,
                searchType = null,
                imageCount = 0,
                failType = FAIL_TYPE_INVALID_SOURCE_LINK,
            )
            return false
        }
        // A link whose action query parameter is "search" resolves to the TEXT search type and
        // returns false below without tracking, so only image-type SEO links reach the gate.
        val searchType = resolveSeoSearchType(resolvedSourceLink)
        if (searchType == QuestionSearchType.TEXT.logValue) {
            return false
        }
        val createParams = CyroTorCreateParams(
            imageCount = NO_IMAGE_COUNT,
            createType = CyroTorCreateType.SEO,
            fromSource = "seo",
            traceId = traceId,
            requesterId = resolvedRequestId,
        )
        val requestContext = CyroTorNormalRequestParams(
            requesterId = resolvedRequestId,
            createInput = CyroTorRequestInput.Seo(resolvedSourceLink, scene),
            questionStartTime = System.currentTimeMillis(),
            fromSource = "seo",
            searchType = searchType,
        )
        return openCreateQuestion(
            createParams = createParams,
            requestParams = requestContext,
            routerCustomer = routerCustomer,
        ) { params ->
            params.putString("seo_url", resolvedSourceLink)
            params.putString("search_type", searchType)
        }
    }

    /**
     * Multi-image create; input failures are tracked with both the local and the server image
     * counts.
     */
    override fun createMultiPicQuestionWithSSE(
        localImageDataList: ArrayList<LocalImageData>,
        tosImageList: List<Image>,
        questionStartTime: Long,
        isExample: Boolean,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
        cropDevData: QuestionUploadParams?,
    ): Boolean {
        val resolvedTraceId = traceId.takeUnless { it.isBlank() }
        if (resolvedTraceId == null) {
            trackCreateEntryInputFailure(
                createType = CyroTorCreateType.MULTI_IMAGE,
                searchType = QuestionSearchType.MULTI_IMAGE.logValue,
                imageCount = localImageDataList.size,
                serverImageCount = tosImageList.size,
                failType = FAIL_TYPE_INVALID_TRACE_ID,
            )
            return false
        }
        // At least two images are required, and each local image must pair with a server image.
        // Three local with three server passes; one with one, or three with two, fails as
        // image_count_mismatch.
        if (localImageDataList.size <= 1 || localImageDataList.size != tosImageList.size) {
            trackCreateEntryInputFailure(
                createType = CyroTorCreateType.MULTI_IMAGE,
                searchType = QuestionSearchType.MULTI_IMAGE.logValue,
                imageCount = localImageDataList.size,
                serverImageCount = tosImageList.size,
                failType = FAIL_TYPE_IMAGE_COUNT_MISMATCH,
            )
            return false
        }
        val createParams = CyroTorCreateParams(
            imageCount = localImageDataList.size,
            createType = CyroTorCreateType.MULTI_IMAGE,
            fromSource = "photo_crop",
            traceId = traceId,
            requesterId = resolvedTraceId,
        )
        val requestContext = CyroTorNormalRequestParams(
            requesterId = resolvedTraceId,
            createInput = CyroTorRequestInput.MultiImage(tosImageList),
            questionStartTime = questionStartTime,
            isExample = isExample,
            cropDevData = cropDevData,
            fromSource = REQUEST_SCENE_MULTI,
            searchType = QuestionSearchType.MULTI_IMAGE.logValue,
        )
        return openCreateQuestion(
            createParams = createParams,
            requestParams = requestContext,
            routerCustomer = routerCustomer,
        ) { params ->
            params.putParcelableArrayList("key_question_local_pic_list", localImageDataList)
            params.putString("search_type", QuestionSearchType.MULTI_IMAGE.logValue)
        }
    }

    /**
     * Text create, declared without override; a blank trace id or blank text returns false without
     * tracking.
     */
    fun createTextQuestionWithSSE(
        text: String,
        presetQuestionKey: String?,
        questionStartTime: Long,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        traceId: String,
    ): Boolean {
        val resolvedTraceId = traceId.takeUnless { it.isBlank() } ?: return false
        val resolvedText = text.takeUnless { it.isBlank() } ?: return false
        val createParams = CyroTorCreateParams(
            imageCount = NO_IMAGE_COUNT,
            createType = CyroTorCreateType.TEXT,
            fromSource = REQUEST_SCENE_TEXT,
            traceId = traceId,
            requesterId = resolvedTraceId,
        )
        val requestContext = CyroTorNormalRequestParams(
            requesterId = resolvedTraceId,
            createInput = CyroTorRequestInput.Text(resolvedText, presetQuestionKey?.takeUnless { it.isBlank() }),
            questionStartTime = questionStartTime,
            fromSource = REQUEST_SCENE_TEXT,
            searchType = QuestionSearchType.TEXT.logValue,
        )
        return openCreateQuestion(
            createParams = createParams,
            requestParams = requestContext,
            routerCustomer = routerCustomer,
        ) { params ->
            params.putString("key_question_text", resolvedText)
            params.putString("search_type", QuestionSearchType.TEXT.logValue)
        }
    }

    /**
     * Shared create pipeline. The gate builds the base bundle, the caller's lambda adds
     * type-specific extras, and crop route params and recovery extras are merged in. The request
     * is then started and the page opened. Each call ends in exactly one tracked result:
     * gate_rejected, request_start_failed, or success at route_opened.
     */
    private fun openCreateQuestion(
        createParams: CyroTorCreateParams,
        requestParams: CyroTorNormalRequestParams,
        routerCustomer: ((RouteBuilder) -> RouteBuilder)?,
        customizeRouteParams: ((Bundle) -> Unit),
    ): Boolean {
        // A null bundle means the gate refused; the refusal is tracked as fallback and false is
        // returned before any request starts.
        val routeParams = entryGate.createEntryBundle(createParams)
            ?: run {
                trackCreateEntryResult(
                    createParams = createParams,
                    requestParams = requestParams,
                    stage = STAGE_ENTRY_GATE,
                    state = STATE_FALLBACK,
                    failType = FAIL_TYPE_GATE_REJECTED,
                )
                return false
            }
        // Type-specific extras go in first, so the recovery extras written below win on any shared
        // key.
        customizeRouteParams(routeParams)
        QuestionBundleUtils.putRouteParams(routeParams, requestParams.cropDevData?.routeParams)
        // Extras needed to rebuild the create request when the page is restored.
        routeParams.apply {
            putLong("concurrent_solving_recovery_question_start_time", requestParams.questionStartTime)
            putBoolean("concurrent_solving_recovery_is_example", requestParams.isExample)
            putString("concurrent_solving_recovery_request_from_source", requestParams.fromSource)
            // Stores only the extra fields each input type needs for recovery; multi-image server
            // images are kept as a JSON string. SingleImage and null add nothing, because
            // single-image data is already in key_question_local_pic_list.
            when (val request = requestParams.createInput) {
                is CyroTorRequestInput.Text ->
                    putString("concurrent_solving_recovery_preset_question_key", request.presetQuestionKey)
                is CyroTorRequestInput.Seo ->
                    putInt("concurrent_solving_recovery_seo_scene", request.scene)
                is CyroTorRequestInput.MultiImage ->
                    putString(
                        "concurrent_solving_recovery_multi_tos_images",
                        GsonUtils.toJson(request.tosImageList),
                    )
                is CyroTorRequestInput.SingleImage, null -> Unit
            }
        }
        // The page is only opened once the request has been started.
        val routeOpened = if (createFlowController.startRequest(requestParams)) {
            val route = SchemeRouter.buildRoute(
                ActivityStackManager.getTopValidActivity(),
                "pribelor://concurrent_solving_page",
            )
            route.intent.putExtras(routeParams)
            // The customizer runs after the extras are set and its return value is ignored, so
            // changes must be made on the route it receives.
            routerCustomer?.invoke(route)
            route.open()
        } else {
            false
        }
        // A started request whose route then fails to open is also reported at request_start with
        // request_start_failed.
        trackCreateEntryResult(
            createParams = createParams,
            requestParams = requestParams,
            stage = if (routeOpened) STAGE_ROUTE_OPENED else STAGE_REQUEST_START,
            state = if (routeOpened) STATE_SUCCESS else STATE_FALLBACK,
            failType = if (routeOpened) null else FAIL_TYPE_REQUEST_START_FAILED,
        )
        return routeOpened
    }

    /**
     * Runs before any params objects exist, so fields are passed one by one; stage is fixed at
     * input_validate and state at fallback, and total_count is added only when a server image
     * count is given.
     */
    private fun trackCreateEntryInputFailure(
        createType: CyroTorCreateType,
        searchType: String?,
        imageCount: Int,
        serverImageCount: Int? = null,
        failType: String,
    ) {
        CyroTorTrackerHolder.stabilityTracker.track(
            type = DIAGNOSTIC_TYPE_CREATE_ENTRY_RESULT,
            params = buildMap<String, Any> {
                put("scene", createType.value)
                put("stage", STAGE_INPUT_VALIDATE)
                put("state", STATE_FALLBACK)
                put(KEY_FAIL_TYPE, failType)
                searchType?.let { put("search_type", it) }
                put("count", imageCount)
                serverImageCount?.let { put("total_count", it) }
            },
        )
    }

    /**
     * Optional fields are added only when non-null, because the map is typed String to Any and
     * cannot hold nulls.
     */
    private fun trackCreateEntryResult(
        createParams: CyroTorCreateParams,
        requestParams: CyroTorNormalRequestParams,
        stage: String,
        state: String,
        failType: String?,
    ) {
        CyroTorTrackerHolder.stabilityTracker.track(
            type = DIAGNOSTIC_TYPE_CREATE_ENTRY_RESULT,
            params = buildMap<String, Any> {
                put("scene", createParams.createType.value)
                put("stage", stage)
                put("state", state)
                requestParams.searchType?.let { put("search_type", it) }
                requestParams.fromSource?.let { put("from_source", it) }
                put("count", createParams.imageCount)
                failType?.let { put(KEY_FAIL_TYPE, it) }
            },
        )
    }

    /**
     * A parse failure counts as no match, so a link whose action parameter is absent, unparseable
     * or anything but "search" resolves to SINGLE_IMAGE. For example, action=search gives TEXT and
     * action=view gives SINGLE_IMAGE.
     */
    private fun resolveSeoSearchType(sourceLink: String): String {
        return if (runCatching { Uri.parse(sourceLink).getQueryParameter(SEO_ACTION_QUERY_KEY) }.getOrNull() ==
            SEO_TEXT_ACTION
        ) {
            QuestionSearchType.TEXT.logValue
        } else {
            QuestionSearchType.SINGLE_IMAGE.logValue
        }
    }

    /**
     * Delegates unchanged, keeping the caller's launch scene, unlike the history variant below.
     */
    override fun buildRouteParams(params: CyroTorQuestionIdParams): Bundle? {
        return entryGate.createQuestionEntryBundle(params)
    }

    override fun buildCymemexHistoryRouteParams(
        questionId: String,
        isGauthaiProPack: Boolean,
        textStem: String?,
    ): Bundle? {
        // History entries always use the CYMEMEX_HISTORY launch scene, whatever the caller's
        // origin.
        return entryGate.createQuestionEntryBundle(
            CyroTorQuestionIdParams(
                questionId = questionId,
                isGauthaiProPack = isGauthaiProPack,
                textStem = textStem,
                launchScene = CyroTorLaunchScene.CYMEMEX_HISTORY,
            ),
        )
    }

    /**
     * Same gate call that openCreateQuestion makes, but without starting a request or tracking.
     */
    fun buildRouteParams(params: CyroTorCreateParams): Bundle? {
        return entryGate.createEntryBundle(params)
    }

    /**
     * The overload is chosen by params type: create params go to canCreate, question-id params to
     * canOpenByQuestion.
     */
    fun canOpen(params: CyroTorCreateParams): Boolean {
        return entryGate.canCreate(params)
    }

    fun canOpen(params: CyroTorQuestionIdParams): Boolean {
        return entryGate.canOpenByQuestion(params)
    }

    /**
     * Reads the same switch the entry gate's provider reads.
     */
    fun isOpenConcurrentSolve(): Boolean {
        return CyroTorConfigStore.isOpenConcurrentSolve()
    }

    /**
     * A null map or a missing key stores an empty string, so both values are overwritten on every
     * call.
     */
    override fun saveABConfig(config: Map<String, String>?) {
        CyroTorConfigStore.gauthaiProPackABTest = config?.get("gauthai_pro_pack_abtest").orEmpty()
        CyroTorConfigStore.chatStyleABTest = config?.get("chat_style_abtest").orEmpty()
    }

    /**
     * A null config serializes the orEmpty fallback instead of null, so both model entries are
     * rewritten on every call.
     */
    override fun saveProModelConfig(config: PplChatConfig?) {
        CyroTorConfigStore.proPackSolveModels = GsonUtils.toJson(config?.proPackSolveModels.orEmpty())
        CyroTorConfigStore.allSolveModels = GsonUtils.toJson(config?.allSolveModels.orEmpty())
    }

    /**
     * These values are written into diagnostic events and route extras; REQUEST_SCENE values are
     * the from_source sent with text and multi-image requests.
     */
    private companion object {
        const val SINGLE_IMAGE_COUNT = 1
        const val NO_IMAGE_COUNT = 0
        const val REQUEST_SCENE_TEXT = "query"
        const val REQUEST_SCENE_MULTI = "multi"
        const val STAGE_INPUT_VALIDATE = "input_validate"
        const val STAGE_ENTRY_GATE = "entry_gate"
        const val STAGE_REQUEST_START = "request_start"
        const val STAGE_ROUTE_OPENED = "route_opened"
        const val STATE_FALLBACK = "fallback"
        const val STATE_SUCCESS = "success"
        const val FAIL_TYPE_INVALID_TRACE_ID = "invalid_trace_id"
        const val FAIL_TYPE_INVALID_SOURCE_LINK = "invalid_source_link"
        const val FAIL_TYPE_IMAGE_COUNT_MISMATCH = "image_count_mismatch"
        const val FAIL_TYPE_GATE_REJECTED = "gate_rejected"
        const val FAIL_TYPE_REQUEST_START_FAILED = "request_start_failed"
        const val KEY_FAIL_TYPE = "fail_type"
        const val DIAGNOSTIC_TYPE_CREATE_ENTRY_RESULT = "create_entry_result"
        const val SEO_ACTION_QUERY_KEY = "action"
        const val SEO_TEXT_ACTION = "search"
    }
}
