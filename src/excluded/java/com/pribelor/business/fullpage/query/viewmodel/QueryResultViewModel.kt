/*
 * Drives the full-page query result screen by turning UI actions into updates of a
 * QueryResultState flow and into one-shot events, around an SSE requester that loads the question
 * and its solutions. The requester comes from a Loaded runtime mode, or it is restarted from a
 * question id, taken from SSERequesterCache by requester id, or newly built. In normal mode,
 * reduce runs its own branch, then forwards the action to the copilot view model, to every
 * listener handler and to stem tracking. In page solve mode, meaning a Loaded runtime mode,
 * reducePageSolve passes the action through staged when blocks and stops at the first stage that
 * claims it. The handlers share the mutable UI state, viewModelScope and sendEvent, and initialize
 * starts the observers and binds the requester to every handler that listens to it.
 */
package com.pribelor.business.fullpage.query.viewmodel

import abtest.ScreenshotShareABTest
import activitystack.ActivityStack
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.data.QuestionFromSource
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.query.FullPageQueryResultActivity
import com.pribelor.business.fullpage.query.QueryDevFeatureLogger
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel.CopilotViewModel
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderProvider
import com.pribelor.business.fullpage.query.view.stem.StemAction
import com.pribelor.business.fullpage.query.view.stem.StemImageMapper
import com.pribelor.business.fullpage.query.viewmodel.handler.ChangeModelHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.CheckAnswerHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.DebugInfoHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.FiveStarRateHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.LiveTutorStatusReceiver
import com.pribelor.business.fullpage.query.viewmodel.handler.LiveTutorStatusRpcCallback
import com.pribelor.business.fullpage.query.viewmodel.handler.ModelGuideHelper
import com.pribelor.business.fullpage.query.viewmodel.handler.MoreActionHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.NewSolutionHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.OccasionReportHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.PageStateHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.PreloadHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.QueryListener
import com.pribelor.business.fullpage.query.viewmodel.handler.RecommendAnswerHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.RemainDialogHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.RequesterListener
import com.pribelor.business.fullpage.query.viewmodel.handler.ScrollYOffsetHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.ShortCutHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.SolveEquityHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.TutorAnswerHandler
import com.pribelor.business.fullpage.query.viewmodel.handler.WebMsgHandler
import com.pribelor.business.fullpage.requester.PplsseRequester
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.pribelor.business.fullpage.requester.base.SSERequesterCache
import com.pribelor.business.fullpage.tooltips.CopilotToolsGuideHelper
import com.pribelor.business.fullpage.uitls.CrowdEntranceActionType
import com.pribelor.business.fullpage.uitls.EventTracker
import com.pribelor.business.fullpage.uitls.PageDataFactory
import com.pribelor.business.fullpage.uitls.SolutionUtils
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.solve.QuestionSearchTypeUtils
import com.pribelor.common.business.solve.SolveStabilityMonitor
import com.pribelor.common.business.utility.input.copilot.CopilotInputState
import com.pribelor.common.business.utility.input.copilot.InputGuideTimer
import com.welsato.common.track.LogParams
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.preloader.WebPreloadData
import com.ss.android.business.web.tooltips.WebViewToolTips
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.addIfAbsent
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.extension.launchCollect
import com.ss.android.common.utility.extension.resolveActivityContext
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.safeSetValue
import com.ss.android.common.utility.extension.toTrackValue
import com.ss.android.common.utility.ui.ViewUtils
import com.ss.android.common.utility.utils.IdUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.toJson
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.ppl.InitImageData
import com.ss.android.service.ppl.PPLABConfig
import com.ss.common.network.sse.SSELoadState
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.track.TrackUtils
import com.ss.commonbusiness.feedback.rate.RateManager
import commonshare.CommonShareDialogFragment
import dialog.DialogState
import eventlog.AppEvent
import eventlog.EventLogger
import guide.GuideState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import membership.MembershipService
import membership.PurchaseParams
import membership.PurchaseTicketSourceMap
import modelstage.ModelStageFlowState
import mvi.MviAction
import mvi.MviEvent
import mvicommon.CommonAction
import mvicommon.TrackEvent
import app.dispatch.UiEvent
import occasion.OccasionService
import ppl.PPLService
import querycontract.AddSourceEvent
import app.event3.AnswerBundle
import querycontract.AnswerViewCloseEvent
import querycontract.AskTutorEvent
import querycontract.ClickQueryCorpusEvent
import querycontract.CloseAnswerEvent
import querycontract.ClosePanelEvent
import querycontract.DeepThinkingStyleChangeEvent
import querycontract.OpenFeedbackEvent
import querycontract.OpenSourceListEvent
import app.event3.PageState
import querycontract.PageUnlockEvent
import app.event3.PlusMaskShowEvent
import app.event3.QueryResultState
import app.event3.QuestionData
import querycontract.RateEvent
import querycontract.RetryEvent
import querycontract.ScreenshotShareEvent
import querycontract.ScrollToAnswerEvent
import querycontract.ShowGuideEvent
import querycontract.ShowModelGuideEvent
import querycontract.ShowMoreDialogEvent
import querycontract.ShowOcrInfoEvent
import querycontract.ShowSolutionEvent
import querycontract.SkipEvent
import querycontract.SolutionWrapper
import querycontract.StartLiveTutorPageEvent
import querycontract.SyncSolveEquityEvent
import data.query.QueryPageData
import com.bytedance.rpc.callback.RpcCallback
import rpcutil.BaseRespUtils
import webservice.ActivityPageUtils
import webservice.WebPreloadService
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction as CopilotUIAction

/**
 * View model for one query result page; a non-null pageData is expected whenever runtimeMode is
 * Idle, and runtimeMode alone decides page solve mode for the whole life of the instance.
 */
class QueryResultViewModel(
    val pageData: QueryPageData?,
    val isNewQuery: Boolean,
    val queryFrom: String?,
    val runtimeMode: FullPageQuestionState,
) : BaseMVIViewModel<QueryResultState, MviAction, MviEvent>(), QueryViewModelContract {

    /**
     * Set only by markLoaded and read through isLoaded.
     */
    var loaded: Boolean = false

    var startTimeMillis: Long = 0L

    /**
     * When non-null, getAnalysisLoadingStyle returns this instead of defaultLoadingStyle.
     */
    var analysisLoadingStyle: MODEL_QUESTION.AnalysisLoadingStyle? = null

    /**
     * Read once when the view model is built, so a later settings change does not affect this
     * page.
     */
    val newSolveEnabled: Boolean = SettingManagerDelegator.solvingSettings().newSolveEnabled

    /**
     * A Loaded mode reuses its requester. An Idle mode with a question id builds a requester and
     * starts the query at once. With only a requester id it reuses the cached requester, and it
     * builds a fresh one when the cache entry is missing or is not a QuestionSSERequester.
     */
    val queryRequester: QuestionSSERequester = when (runtimeMode) {
        is FullPageQuestionState.Loaded -> runtimeMode.requester
        FullPageQuestionState.Idle -> {
            // Each requirePageData call on a null pageData records a stability event and tries to
            // finish the result activity, and this block can call it several times.
            if (!requirePageData().questionId.isNullOrBlank()) {
                Logger.d("QueryResultViewModel", "init queryRequester, questionID: ${requirePageData().questionId}")
                createRequester().also { it.startQuery(requirePageData().questionId) }
            } else if (!requirePageData().requesterId.isNullOrBlank()) {
                // The as? cast sends a cached entry of another requester type to the fallback
                // branch, the same as a missing entry.
                SSERequesterCache.requesters[requirePageData().requesterId] as? QuestionSSERequester
                    ?: run {
                        Logger.e(
                            "QueryResultViewModel",
                            "init queryRequester, get requester for requesterId(${requirePageData().requesterId}) falied",
                        )
                        // The fallback requester keeps the page's requester id if there is one, so
                        // a later release still removes that id from the cache.
                        createRequester()
                    }
            } else {
                Logger.e("QueryResultViewModel", "init queryRequester, both questionId and requesterId is null")
                createRequester()
            }
        }
    }

    /**
     * Lazy, and started in init only outside page solve mode; onGetChunkData also skips it in that
     * mode.
     */
    private val devLogger: QueryDevFeatureLogger by lazy {
        QueryDevFeatureLogger(this, viewModelScope, mutableUiState())
    }

    var defaultLoadingStyle: MODEL_QUESTION.AnalysisLoadingStyle = MODEL_QUESTION.AnalysisLoadingStyle.ALS_Default

    private val obleLiaHandler: ObleLiaHandler by lazy {
        ObleLiaHandler(this, ::sendEvent)
    }

    /**
     * Lazy, and release reads its preloadUrl outside page solve mode, which builds the handler if
     * nothing used it before.
     */
    private val preloadHandler: PreloadHandler by lazy {
        PreloadHandler(this, ::sendEvent)
    }

    /**
     * Built eagerly because getTrackParams and isRecommendAnswer read it directly, in both modes.
     */
    private val recommendAnswerHandler: RecommendAnswerHandler = RecommendAnswerHandler(this, ::sendEvent)

    /**
     * Built eagerly because addDebugInfo writes to it from many paths, including reducePageSolve.
     */
    private val debugInfoHandler: DebugInfoHandler = DebugInfoHandler(this, ::sendEvent)

    private val webMsgHandler: WebMsgHandler by lazy {
        WebMsgHandler(this, ::sendEvent)
    }

    private val shortCutHandler: ShortCutHandler by lazy {
        ShortCutHandler(this, ::sendEvent)
    }

    private val moreActionHandler: MoreActionHandler by lazy {
        // The lambda computes track params when the handler calls it, so they follow the answer
        // selected at that moment rather than at construction.
        MoreActionHandler(viewModelScope, this, ::sendEvent) { getTrackParams(getCurrentAnswer()) }
    }

    private val occasionReportHandler: OccasionReportHandler by lazy {
        // Gets queryFrom for its reports; it joins handlerList only for new queries.
        OccasionReportHandler(mutableUiState(), viewModelScope, this, ::sendEvent, queryFrom)
    }

    private val fiveStarRateHandler: FiveStarRateHandler by lazy {
        FiveStarRateHandler(mutableUiState(), viewModelScope, this, ::sendEvent)
    }

    private val pageStateHandler: PageStateHandler by lazy {
        PageStateHandler(mutableUiState(), this, ::sendEvent)
    }

    private val changeModelHandler: ChangeModelHandler by lazy {
        // isPageSolveMode() is read once here and is constant anyway, because runtimeMode is a
        // val; emitPageEvent lets the handler send page events with page solve logging.
        ChangeModelHandler(mutableUiState(), this, ::sendEvent, isPageSolveMode(), ::emitPageEvent)
    }

    private val tutorAnswerHandler: TutorAnswerHandler by lazy {
        TutorAnswerHandler(mutableUiState(), viewModelScope, this, ::sendEvent)
    }

    private val newSolutionHandler: NewSolutionHandler by lazy {
        // Gets getCurrentAnswer as a function reference, so it always reads the live selected
        // answer from the UI state.
        NewSolutionHandler(mutableUiState(), viewModelScope, this, ::sendEvent, ::getCurrentAnswer)
    }

    private val scrollYOffsetHandler: ScrollYOffsetHandler by lazy {
        ScrollYOffsetHandler(this, ::sendEvent)
    }

    private val modelGuideHelper: ModelGuideHelper by lazy {
        ModelGuideHelper(this, ::sendEvent)
    }

    private val remainDialogHandler: RemainDialogHandler by lazy {
        RemainDialogHandler(this, ::sendEvent)
    }

    private val copilotToolsGuideHelper: CopilotToolsGuideHelper by lazy {
        CopilotToolsGuideHelper(mutableUiState(), this, ::sendEvent)
    }

    private val solveEquityHandler: SolveEquityHandler by lazy {
        SolveEquityHandler(mutableUiState(), this, ::sendEvent)
    }

    private val checkAnswerHandler: CheckAnswerHandler by lazy {
        // Gets the shortcut handler's show and hide as callbacks, so building this handler also
        // builds shortCutHandler.
        CheckAnswerHandler(
            mutableUiState(),
            viewModelScope,
            this,
            ::sendEvent,
            isNewQuery,
            shortCutHandler::showShortCut,
            shortCutHandler::hideShortCut,
            isPageSolveMode(),
        )
    }

    /**
     * Order matters: reduce and initialize walk this list front to back. In page solve mode only
     * the first five handlers are present. A normal new query gets 17 handlers and a normal
     * reopened query gets 16, with only occasionReportHandler missing.
     */
    private val handlerList: List<QueryListener> by lazy {
        val list = ArrayList<QueryListener>()
        list.add(recommendAnswerHandler)
        list.add(debugInfoHandler)
        list.add(pageStateHandler)
        list.add(tutorAnswerHandler)
        list.add(newSolutionHandler)
        if (!isPageSolveMode()) {
            list.add(preloadHandler)
            list.add(webMsgHandler)
            list.add(moreActionHandler)
            if (isNewQuery) {
                list.add(occasionReportHandler)
            }
            list.add(shortCutHandler)
            list.add(changeModelHandler)
            list.add(fiveStarRateHandler)
            list.add(scrollYOffsetHandler)
            list.add(modelGuideHelper)
            list.add(remainDialogHandler)
            list.add(copilotToolsGuideHelper)
            list.add(checkAnswerHandler)
        }
        list
    }

    /**
     * Sends tracking through sendEvent and computes common params from the current answer each
     * time they are asked for.
     */
    private val eventTracker: EventTracker by lazy {
        EventTracker({ sendEvent(it) }, { getTrackParams(getCurrentAnswer()) })
    }

    /**
     * Non-UI page data kept outside the state flow; updateVMData replaces the whole value.
     */
    var vmData: VMData = VMData(0, ArrayList(), false)

    /**
     * Page solve mode gives HISTORY for pages not opened from creation or for reopened queries,
     * and otherwise CROP. Normal mode checks SEO content before the question id, so a page with
     * both counts as SEO. Example: normal mode, no SEO content and questionId "42" gives HISTORY;
     * neither one gives CROP.
     */
    private val pageFromSource: QuestionFromSource by lazy {
        if (isPageSolveMode()) {
            if ((pageData != null && !pageData.isFromCreate) || !isNewQuery) {
                return@lazy QuestionFromSource.HISTORY
            }
        } else {
            if (requirePageData().seoContent?.isNotEmpty() == true) {
                return@lazy QuestionFromSource.SEO
            }
            if (!requirePageData().questionId.isNullOrBlank()) {
                return@lazy QuestionFromSource.HISTORY
            }
        }
        QuestionFromSource.CROP
    }

    /**
     * Starts Ready with no selected tab and empty stage maps, and is shared with copilotViewRepo,
     * so both sides see model stage changes. PageSolveResetAction writes it alongside the UI state
     * to keep them equal.
     */
    val modelStageFlow = MutableStateFlow(
        ModelStageFlowState.Ready(ModelStageState(null, emptyMap(), emptyMap()))
    )

    /**
     * Gets this view model's reduce as a callback, so actions the copilot layer dispatches come
     * back through the same routing as UI actions.
     */
    private val copilotViewRepo: CopilotRepository2 by lazy {
        CopilotRepository2(modelStageFlow, this, viewModelScope, queryRequester, { reduce(it) }, isPageSolveMode())
    }

    /**
     * getInitialState reads its uiState, so the copilot view model and its repository are built
     * while the initial state is created.
     */
    private val copilotViewModel: CopilotViewModel by lazy {
        CopilotViewModel(copilotViewRepo)
    }

    /**
     * Starts null and is set to true on ClickBuyPlusAction; nothing here resets it.
     */
    val buyPlusClicked: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(null)

    /**
     * Runs after every property initializer above, so queryRequester is already chosen when the
     * dev logger starts.
     */
    init {
        if (!isPageSolveMode()) {
            devLogger.start()
        }
    }

    /**
     * Remembers the last non-empty mask tag, so a PlusMaskShowAction with an empty tag reports the
     * previous one.
     */
    var lastMaskContentTag: String = ""

    private fun canShowAnswerLoading(state: UIState): Boolean {
        if (state is UIState.Normal) {
            val loadingStage = state.stages[state.selectedTab]
            if (loadingStage is UIState.Normal.ModelStageUIState.Loading.Steps && loadingStage.items.isNotEmpty()) {
                val itemCount = loadingStage.items.keys.size
                // the answer loading shows once the second last loading item is the current one
                return loadingStage.currentItem == runSafely({ loadingStage.items.keys.elementAt(itemCount - 2) }, null)
            }
        }
        return false
    }

    /**
     * Reports the chosen answer only for solutions that are not locked (lock status other than 1)
     * and that have a saved, positive id. Placeholder solutions with id 0 or below are skipped.
     */
    private fun reportChooseAnswer(answer: SolutionWrapper) {
        Logger.d(
            "QueryResultViewModel",
            "call reportChooseAnswer, solutionId: ${answer.solution.solutionID}, answerId: ${answer.answerId}",
        )
        val solution = answer.solution
        if (solution.solutionLock?.status != 1 && solution.solutionID > 0L) {
            val req = PB_QUESTION.ChooseAnswerReq()
            req.questionID = answer.solution.questionID
            req.solutionID = answer.solution.solutionID
            req.answerID = answer.answerId
            // The RPC result is only logged; the page state is not touched on success or on
            // failure.
            Pb_I_Service.chooseAnswerAsync(req, object : RpcCallback<PB_QUESTION.ChooseAnswerResp> {
                override fun onFailure(error: RpcException) {
                    Logger.d(
                        "QueryResultViewModel",
                        "report choose answer onFailure, error: ${error.code}, errMsg: ${error.message}",
                    )
                }

                override fun onSuccess(resp: PB_QUESTION.ChooseAnswerResp?) {
                    // A response can arrive with a failing baseResp; that case is logged in the
                    // same way as a transport failure.
                    if (BaseRespUtils.isSuccess(resp?.baseResp)) {
                        Logger.d("QueryResultViewModel", "report choose answer onSuccess")
                    } else {
                        Logger.d(
                            "QueryResultViewModel",
                            "report choose answer onFailure, baseResp error: ${resp?.baseResp?.error?.code}",
                        )
                    }
                }
            })
            // The ChooseExpertAnswer app event is logged for solutionType 2, after the async
            // request has been sent.
            if (answer.solution.solutionType == 2) {
                EventLogger.logEvent(BaseApplication.getApplication(), AppEvent.ChooseExpertAnswer)
            }
        }
    }

    /**
     * Nothing is released in page solve mode. Outside it, removing the cache entry stops a later
     * page from reusing this requester by id, and the preloaded web URL is handed back to
     * WebPreloadService.
     */
    override fun release() {
        if (!isPageSolveMode()) {
            pageData?.requesterId?.let {
                SSERequesterCache.requesters.remove(it)
            }
            preloadHandler.preloadUrl?.let {
                Logger.d("question preload", "release url is $it")
                WebPreloadService.releasePreloadUrl(it)
            }
        }
    }

    /**
     * Derives the search type for tracking. Page solve is always FULLY and SEO comes from
     * pageData.searchType. Crop and history pages use TEXT when there is query text and
     * MULTI_IMAGE for more than one image. Example: blank text and two cropped images give
     * MULTI_IMAGE; one image or none gives SINGLE_IMAGE.
     */
    override fun getInitialState(): QueryResultState {
        val questionSearchType = if (isPageSolveMode()) {
            QuestionSearchType.FULLY
        } else {
            when (getQuestionFromSource()) {
                QuestionFromSource.CROP, QuestionFromSource.HISTORY -> {
                    if (!pageData?.queryText.isNullOrBlank()) {
                        QuestionSearchType.TEXT
                    } else {
                        // Cropped images win whenever the list is non-null, even if it is empty,
                        // so an empty cropped list counts as zero images and gives SINGLE_IMAGE.
                        val images = pageData?.croppedImages ?: pageData?.images ?: emptyList()
                        if (images.size > 1) {
                            QuestionSearchType.MULTI_IMAGE
                        } else {
                            QuestionSearchType.SINGLE_IMAGE
                        }
                    }
                }

                QuestionFromSource.SEO -> {
                    // first throws when no type has that log value, and the null fallback then
                    // gives SINGLE_IMAGE.
                    runSafely({
                        QuestionSearchType.values().first { it.logValue == requirePageData().searchType }
                    }, null) ?: QuestionSearchType.SINGLE_IMAGE
                }
            }
        }
        Logger.d(
            "QueryResultViewModel",
            "getInitialState \nquestionSearchType: ${questionSearchType.logValue}\noriginPageData: ${pageData?.toJson(true)}\n",
        )
        // Missing query text becomes an empty string, and showFloatTools is computed from the same
        // question data before it goes into the state.
        val questionData = QuestionData(pageData?.images, pageData?.croppedImages, queryText = pageData?.queryText ?: "")
        val stemData = questionData.copy(showFloatTools = FullPageResultHeaderProvider.showFloatTools(questionData))
        // A missing or non-numeric question id gives an answer bundle for id 0.
        val answerData = AnswerBundle(pageData?.questionId?.toLongOrNull() ?: 0L)
        // The copilot state and model stage state are snapshots taken at creation. The question id
        // string usually comes from getQuestionId, which gives "0" outside page solve mode until
        // the requester has question data.
        return QueryResultState(
            stemData,
            PageState.Initial,
            answerData,
            WebPreloadData(),
            CopilotInputState.Idle,
            false,
            copilotViewModel.uiState().value,
            modelStageFlow.value.modelStageState,
            getQuestionFromSource().isFromCreate,
            getQuestionId().toString(),
            questionSearchType,
            null,
            false,
            emptyList(),
        )
    }

    /**
     * Page solve mode never reaches the code below. In normal mode the main branch runs first, so
     * its state changes are visible to everything that follows. Every action then goes to the
     * copilot view model, the OCR event, each handler in handlerList and stem tracking, in that
     * order.
     */
    override fun reduce(action: MviAction) {
        Logger.d("QueryResultViewModel", "call reduce, action: $action")
        if (isPageSolveMode()) {
            reducePageSolve(action)
            return
        }
        when (action) {
            is UIAction.AnswerViewUIAction -> when (action) {
                is UIAction.AnswerViewUIAction.WebLoadStateChanged -> {
                    val loadData = action.loadData
                    // A web error shows the error page only when the requester has no solutions
                    // yet; with solutions present the page stays in Success.
                    when (loadData.loadState) {
                        WebLoadState.LOADING -> pageStateHandler.updatePageState(PageState.Loading, false)
                        WebLoadState.ERROR -> {
                            val solutions = queryRequester.questionLiveData.value?.solutions
                            if (solutions.isNullOrEmpty()) {
                                pageStateHandler.updatePageState(PageState.Error(false), false)
                            } else {
                                pageStateHandler.updatePageState(PageState.Success, false)
                            }
                        }
                        WebLoadState.SUCCESS -> {
                            if (loadData.isReady) {
                                devLogger.logScene("webview_ready")
                            }
                        }
                        else -> Unit
                    }
                    // The load data is stored for every load state, including states that change
                    // nothing above.
                    mutableUiState().update { it.copy(webLoadData = action.loadData) }
                }

                UIAction.AnswerViewUIAction.ShowContentAction -> {
                    pageStateHandler.updatePageState(PageState.Success, false)
                }

                UIAction.AnswerViewUIAction.AnswerViewResetAction -> Unit

                is UIAction.AnswerViewUIAction.AnswerWebReloadAction -> {
                    pageStateHandler.onWebReload(action)
                }

                is UIAction.AnswerViewUIAction.OpenChatAction -> {
                    addDebugInfo("open_chat_ppl, data: $action")
                    // Runs when the action is not limited to one question or when its id matches
                    // this page. Example: action question id "123" and getQuestionId() 123 opens
                    // the chat; "124" is ignored.
                    if (!action.onlyCurrentQuestion || action.questionId == getQuestionId().toString()) {
                        // A subject type of 0 is used when no question or stem description has
                        // loaded; openChatPpl runs in a coroutine tied to the view model.
                        val subjectType = queryRequester.questionLiveData.value?.stemDesc?.subjectType ?: 0
                        viewModelScope.launch {
                            openChatPpl(action, subjectType)
                        }
                    }
                }

                is UIAction.AnswerViewUIAction.AnswerViewRefreshAction -> {
                    // Retries without a question id, unlike RetryAction, which passes the page's
                    // question id.
                    queryRequester.retry(null)
                }

                is UIAction.AnswerViewUIAction.ClosePanelAction -> {
                    if (!action.onlyCurrentQuestion || action.questionId == getQuestionId().toString()) {
                        sendEvent(ClosePanelEvent)
                    }
                }

                is UIAction.AnswerViewUIAction.FeedbackStatusRefreshAction -> {
                    addDebugInfo(
                        "feedback_status, questionId: ${action.questionId}, solutionId: ${action.solutionId}, " +
                            "answerId: ${action.answerId}, feedbackType: ${action.feedbackType}"
                    )
                    // Feedback for other questions is dropped. For this question the requester's
                    // feedback is updated, and feedbackType 1 also fires the rate occasion, saves
                    // the home occasion trigger and asks the rate dialog to show.
                    if (action.questionId == getQuestionId().toString()) {
                        queryRequester.updateFeedback(action.solutionId, action.answerId, action.feedbackType)
                        if (action.feedbackType == 1) {
                            // The page name of the top activity, or an empty string when there is
                            // none.
                            val from = ActivityStack.getTopActivity()?.let { ActivityPageUtils.getPageName(it) } ?: ""
                            OccasionService.onTrigger("rate", from)
                            OccasionService.saveHomeOccasionTrigger("rate_back_to_home", queryFrom)
                            RateManager.tryShowRateDialog()
                        }
                    }
                }

                is UIAction.AnswerViewUIAction.ClickBuyPlusAction -> {
                    buyPlusClicked.safeSetValue(true)
                }

                is UIAction.AnswerViewUIAction.TextToolShowAction -> {
                    sendEvent(TrackEvent.Show("text_tool", getTrackParams(getCurrentAnswer())))
                }

                is UIAction.AnswerViewUIAction.ReportTextToolClickAction -> {
                    sendEvent(TrackEvent.Click(action.buttonName, "text_tool", getTrackParams(getCurrentAnswer())))
                }

                is UIAction.AnswerViewUIAction.ScrollToAnswerAction -> {
                    val webView = action.webView
                    val offset = action.offset
                    if (webView != null && offset > 0) {
                        sendEvent(ScrollToAnswerEvent(ViewUtils.getScreenY(webView) + offset))
                    }
                }

                is UIAction.AnswerViewUIAction.AnswerViewCloseAction -> {
                    sendEvent(AnswerViewCloseEvent)
                }

                is UIAction.AnswerViewUIAction.PlusMaskShowAction -> {
                    // Example: a first action with tag "A" stores "A"; a later action with an
                    // empty tag reports "A".
                    val maskContentTag = action.maskContentTag.takeIf { it.isNotEmpty() }
                        ?.also { lastMaskContentTag = it }
                        ?: lastMaskContentTag
                    // SHOW_MASK events are reported only for new queries; any other event type is
                    // reported every time.
                    if (isNewQuery ||
                        action.eventType.value != UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.SHOW_MASK.value
                    ) {
                        val params = mapOf(
                            "eventType" to action.eventType.value,
                            "errorType" to action.errorType.value,
                            "maskContentTag" to maskContentTag,
                        )
                        OccasionService.reportShowPopToServer(
                            "solution",
                            "solutionResultOverlay",
                            "overlayRewardedAds",
                            GsonUtils.toJson(params),
                        )
                        // Called only after the overlay show has been reported.
                        AdPreloadDecisionManager.onOverlayShown()
                    }
                }

                is UIAction.AnswerViewUIAction.CloseAnswerAction -> {
                    sendEvent(CloseAnswerEvent)
                }

                else -> Unit
            }

            is UIAction.ClickAddBtnAction -> reduceAddBtnAction(action)

            is UIAction.RetryAction -> {
                // Pages from creation show loading style 3 and track the loading view; other pages
                // only switch the state to Loading before the retry.
                if (getQuestionFromSource().isFromCreate) {
                    pageStateHandler.showLoading(3)
                    sendEvent(TrackEvent.Show("query_loading"))
                } else {
                    mutableUiState().update { it.copy(pageState = PageState.Loading) }
                }
                queryRequester.retry(requirePageData().questionId)
            }

            is UIAction.AddDebugInfoAction -> addDebugInfo(action.info)

            is UIAction.DeepThinkingStyleChange -> sendEvent(DeepThinkingStyleChangeEvent(action.enabled))

            is UIAction.ShowTextToolAction -> sendEvent(TrackEvent.Show("text_tool", getTrackParams(getCurrentAnswer())))

            is UIAction.ClickAskTutorAction -> sendEvent(AskTutorEvent(action.text))

            is UIAction.ClickRetryAction -> sendEvent(RetryEvent(action.index))

            is UIAction.ShowGuideAction -> sendEvent(ShowGuideEvent(action.show))

            is UIAction.OpenSourceListAction -> sendEvent(OpenSourceListEvent)

            is UIAction.ClickLiveTutorAction -> {
                // The activity context is resolved twice; the second result gives the page name
                // only when it is a BaseActivity, and otherwise the name is null.
                val context = BaseApplication.getApplication().resolveActivityContext()
                val params = PurchaseParams(from = null)
                val activity = BaseApplication.getApplication().resolveActivityContext() as? BaseActivity
                val sourcePageName = activity?.currentPageInfo?.pageName
                MembershipService.openPurchasePage(context, params, sourcePageName)
            }

            is UIAction.ClickAddInfoAction -> InputGuideTimer.shownQuestionIds.addIfAbsent(getQuestionId())

            is UIAction.ShowModelGuideAction -> reportShowEvent(action)

            is UIAction.ReportClickButtonAction -> {
                // getTrackParams returns a new hashMapOf per call, so the cast holds and the
                // action's params can override defaults without touching shared data.
                val params = getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>
                params.putAll(action.params)
                sendEvent(TrackEvent.Click(action.button, action.page, params))
            }

            is UIAction.ReportInputClickButtonAction -> reportInputClick(action)

            is UIAction.ReportCommonEventAction -> {
                val params = getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>
                params.putAll(action.params)
                sendEvent(TrackEvent.Custom(action.eventName, action.paramKeys, params, action.isImmediate))
            }

            is UIAction.ClickTextToolGuideAction -> reportChooseAnswer(action.answer)

            is UIAction.SyncTutorSolutionAction -> {
                // Copies the current answer's marked images into the question data and recomputes
                // showFloatTools from the new data; with no answer or no images the state is
                // unchanged.
                getCurrentAnswer()?.solution?.markdImgList?.let { images ->
                    mutableUiState().update { state ->
                        val data = state.questionData.copy(markedImages = images)
                        state.copy(
                            questionData = data.copy(showFloatTools = FullPageResultHeaderProvider.showFloatTools(data))
                        )
                    }
                }
            }

            is UIAction.ClickSubmitAction -> {
                // Re-enters reduce with the derived action, so that action goes through the whole
                // normal pipeline; after it returns, the handlers still receive ClickSubmitAction
                // as well.
                when (solveEquityHandler.targetSolutionType) {
                    MODEL_QUESTION.SolutionType.Custom_Model -> reduce(UIAction.ChangeModelAction())
                    MODEL_QUESTION.SolutionType.Handwritten_Solve -> reduce(UIAction.CheckAnswerSubmitAction)
                    else -> Unit
                }
            }

            is UIAction.ClickOpenLiveTutorAction -> {
                // With no question data the type is null, which opens the source panel.
                val type = queryRequester.questionLiveData.value?.let { SolutionUtils.getCrowdEntranceType(it) }
                reduce(
                    if (type == CrowdEntranceActionType.HAND_SOLVE) {
                        UIAction.CheckAnswerSubmitAction
                    } else {
                        UIAction.OpenSourcePanelAction
                    }
                )
            }

            is UIAction.CheckShowModelGuideAction -> {
                // Type 3 sends a chunk request action; every other type scrolls to the bottom with
                // the action's position and solution id.
                if (action.type != 3) {
                    reduce(UIAction.ScrollToBottomAction(action.type, action.position, action.solutionId))
                } else {
                    reduce(UIAction.SendChunkAction)
                }
            }

            is UIAction.ClickSkipAction -> sendEvent(SkipEvent)

            is UIAction.ClickObleLiaAction -> {
                mutableUiState().update { it.copy(inputState = it.buildInputState(false, null)) }
            }

            is UIAction.ClickAddInfoEntryAction -> {
                mutableUiState().update { it.copy(inputState = it.buildInputState(true, null)) }
            }

            is UIAction.AnswerContentHeightChangedAction -> {
                // The stored height is passed with the screenshot share event.
                updateVMData { it.copy(answerContentHeight = action.height) }
            }

            is UIAction.ScreenshotAction -> handleScreenShotAction(action.path)

            is UIAction.EnterLiveTutorPageAction -> handleEnterLiveTutorPageAction()

            is UIAction.EnterElsaZoTutorPageAction -> handleEnterElsaZoTutorPageAction(action.entrance, action.tutorSolutionId)

            is CommonAction.PageResume -> requestLiveTutorStatus()

            else -> Unit
        }
        // Gets every action, including ones handled above, so copilot state keeps up with the
        // page.
        copilotViewModel.reduce(action)
        // The OCR dialog event is sent before the handlers run and before the view_ocr_information
        // click is tracked below.
        if (action == StemAction.ViewOcrInfo) {
            sendEvent(ShowOcrInfoEvent(OcrInfoDialogData(this)))
        }
        handlerList.forEach {
            it.handle(action)
        }
        if (action is StemAction) {
            when (action) {
                StemAction.ViewOcrInfo -> {
                    eventTracker.emitEvent(
                        TrackEvent.Click("view_ocr_information", params = eventTracker.commonParams())
                    )
                }

                StemAction.ViewImage -> {
                    eventTracker.emitEvent(TrackEvent.Click("view_image", params = eventTracker.commonParams()))
                }

                is StemAction.LatexRenderError -> {
                    // A null error code becomes 0 and a null message an empty string before
                    // tracking.
                    val params = LogParams()
                    params.putT("type", "latexIcon")
                    params.putT("error_code", action.errorCode ?: 0)
                    params.putT("error_message", action.errorMessage ?: "")
                    params.putT("extra", action.extra)
                    TrackUtils.track("dev_feature_stability", params, false)
                }

                else -> Unit
            }
        }
        // Runs after the handlers, so the copilot repository hears of shown content last.
        if (action is UIAction.AnswerViewUIAction.ShowContentAction) {
            copilotViewRepo.onPageAction("ShowContentAction")
        }
    }

    /**
     * The action's params are written over the common track params, so a duplicate key takes the
     * action's value.
     */
    private fun reportShowEvent(action: UIAction.ShowModelGuideAction) {
        val params = getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>
        for ((key, value) in action.params) {
            params[key] = value
        }
        sendEvent(TrackEvent.Show(action.eventName, params))
    }

    /**
     * The screenshot click is tracked before any check. Share is then offered only after every
     * guard passes: the AB test hits, the answer is not locked, answer content is shown, no share
     * dialog, keyboard, dialog, tooltip or guide is up, and there is a selected solution.
     */
    fun handleScreenShotAction(path: String) {
        sendEvent(TrackEvent.Click("screenshot_notification", params = getTrackParams(getCurrentAnswer())))
        if (!ScreenshotShareABTest.hitABTest()) {
            return
        }
        // The path is saved for every hit of the AB test, even when a later guard stops the share.
        PPLService.setLastScreenshotInResultPage(path)
        if (uiState().value.answerData.selectedAnswer?.solution?.solutionLock?.status == 1) {
            return
        }
        var isNoScreenShotArea = true
        // The flag stays true unless the copilot state holds answer content.
        UIState.Inspector.ifAnswerContent(uiState().value.copilotState) {
            isNoScreenShotArea = false
        }
        if (isNoScreenShotArea || vmData.commonShareDialogIsShowing) {
            return
        }
        val activity = ActivityStack.getResumedActivity() as? FullPageQueryResultActivity
        // Looks for a share dialog fragment already attached to the resumed result activity, in
        // addition to the vmData flag.
        val hasShareDialog = activity != null &&
            activity.supportFragmentManager.fragments.any { it is CommonShareDialogFragment }
        if (hasShareDialog) {
            return
        }
        val resumedActivity = ActivityStack.getResumedActivity() as? FullPageQueryResultActivity
        val isImeVisible = resumedActivity?.let {
            ViewCompat.getRootWindowInsets(it.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime())
        } ?: false
        if (isImeVisible || DialogState.isDialogShowing || WebViewToolTips.isTipShowing || GuideState.isGuideShowing) {
            return
        }
        // With no selected solution, the method returns after the tracking and path save above.
        val solutionID = uiState().value.answerData.selectedAnswer?.solution?.solutionID ?: return
        // Each solution offers screenshot share once. Example: two screenshots of solution 42 both
        // track the click and save the path, but only the first sends ScreenshotShareEvent.
        if (!vmData.screenShotSolutionIds.contains(solutionID)) {
            // vmData is updated before the event is built, so the event reads the stored content
            // height from the new value.
            updateVMData { it.copy(screenShotSolutionIds = it.screenShotSolutionIds + solutionID) }
            sendEvent(ScreenshotShareEvent(vmData.answerContentHeight, getTrackParams(getCurrentAnswer())))
        }
    }

    /**
     * Each observer runs in its own coroutine in viewModelScope, so one suspended collect does not
     * hold up the others. Live tutor observers start only outside page solve mode, and requester
     * binding reaches only the handlers in handlerList.
     */
    fun initialize() {
        Logger.d("QueryResultViewModel", "init")
        viewModelScope.launch { observeMainRequestLoadState() }
        viewModelScope.launch { observeProQueryLoadState() }
        viewModelScope.launch { observeQuestionLiveData() }
        viewModelScope.launch { observeQuestionType() }
        viewModelScope.launch { observeKeyPoint() }
        viewModelScope.safeLaunch { observeUnderstand() }
        viewModelScope.safeLaunch { observeSelectTab() }
        queryRequester.fullQuestionFlow.launchCollect(viewModelScope) { handleFullQuestion(it) }
        viewModelScope.launch { observeChunkData() }
        viewModelScope.launch { observeLogId() }
        viewModelScope.launch { observeCopilotUIState() }
        viewModelScope.launch { syncStateToCopilot() }
        viewModelScope.launch { handleCopilotUIEvent() }
        if (!isPageSolveMode()) {
            viewModelScope.safeLaunch { observeLiveTutorStatus() }
            viewModelScope.safeLaunch { observeLiveTutorEntrance() }
        }
        viewModelScope.launch { observeTransEvent() }
        handlerList.forEach {
            (it as? RequesterListener)?.bindRequester(queryRequester)
        }
        // Outside page solve mode, pages not from creation start their query here after page state
        // changes have been enabled. Pages from creation are left to RetryAction or to a requester
        // that is already running.
        if (!isPageSolveMode() && !getQuestionFromSource().isFromCreate) {
            Logger.d("robin-xxxx", "1 enableChangePageState")
            pageStateHandler.enableChangePageState(0)
            queryRequester.startQuery(pageData?.questionId)
        }
        if (!isPageSolveMode()) {
            // Tells the stability monitor the page is ready, keyed by the dev logger's session.
            SolveStabilityMonitor.onPageReady(devLogger.getSessionKey(), true)
        }
    }

    /**
     * Handles the actions while the page runs in page solve mode; actions outside the supported set are only logged.
     */
    private fun reducePageSolve(action: MviAction) {
        // A model switch target comes from a ChangeModelAction with a non-blank key or from a
        // copilot switcher click on a model tab; every other action gives null and skips the
        // guard.
        val targetModel: PbModelKey? = when (action) {
            is UIAction.ChangeModelAction -> action.modelKey?.takeIf { it.isNotBlank() }?.let { PbModelKey.fromKey(it) }
            is CopilotUIAction.ClickSwitcher -> (action.tab as? UIState.Normal.Tab.Model)?.modelKey
            else -> null
        }
        if (targetModel != null) {
            val state = mutableUiState().value
            val currentTab = state.modelStageState.selectedTab as? UIState.Normal.Tab.Model
            // The guard applies only when a model tab is selected and the target differs from it.
            if (currentTab != null && targetModel != currentTab.modelKey) {
                // An exception to the block: Default tab selected, and the selected answer has
                // solutionType 6 with a solution lock status of 1 or an answer lock status of 7, 2
                // or 3.
                val isLockedProSolution = isPageSolveMode() &&
                    (state.modelStageState.selectedTab as? UIState.Normal.Tab.Model)?.modelKey == PbModelKey.Default &&
                    state.answerData.selectedAnswer?.let { answer ->
                        val lockStatus = answer.answerExt()?.lockStatus
                        answer.solution.solutionType == 6 &&
                            (answer.solution.solutionLock?.status == 1 ||
                                lockStatus == 7 || lockStatus == 2 || lockStatus == 3)
                    } == true
                // A switch is refused while the current stage is loading or the page is Loading or
                // Initial, unless the exception above holds. Example: Default tab, stage Loading,
                // answer of type 6 with lock status 1 means no block, and the action goes on.
                val shouldBlock = !isLockedProSolution && (
                    state.modelStageState.currentStage() is ModelStageState.ModelStage.Loading ||
                        state.pageState == PageState.Loading ||
                        state.pageState == PageState.Initial
                    )
                if (shouldBlock) {
                    addDebugInfo(
                        "block model switch while current model is generating, currentModel=${currentTab.modelKey.key}" +
                            ", targetModel=${targetModel.key}"
                    )
                    sendEvent(UiEvent.Toast(getStringRes(R.string.toast_answer_is_generating)))
                    return
                }
            }
        }

        // Each stage below returns as soon as it claims the action, so at most one stage handles
        // it and the normal handler list is never called in this mode.
        val localStateHandled = when (action) {
            is UIAction.AddDebugInfoAction -> {
                addDebugInfo(action.info)
                true
            }

            is UIAction.AnswerContentHeightChangedAction -> {
                updateVMData { it.copy(answerContentHeight = action.height) }
                true
            }

            is UIAction.AnswerViewUIAction.WebLoadStateChanged -> {
                mutableUiState().update { it.copy(webLoadData = action.loadData) }
                true
            }

            // Clears copilot state first and then copies the cleared copilot state into the page
            // state, together with Success, an input state with the true flag and a completed
            // answer.
            UIAction.AnswerViewUIAction.AnswerViewResetAction -> {
                pageStateHandler.updatePageState(PageState.Success, false)
                copilotViewModel.reduce(CopilotUIAction.ClearAllStateAction)
                val copilotState = copilotViewModel.uiState().value
                mutableUiState().update {
                    it.copy(
                        pageState = PageState.Success,
                        inputState = it.buildInputState(true, null),
                        isAnswerCompleted = true,
                        copilotState = copilotState,
                    )
                }
                addDebugInfo("sync completed page question state")
                true
            }

            // Resets to the Default model tab in a Requesting stage, clears the selected and
            // recommended answers and the model key, and writes the same stage state to the UI
            // state and modelStageFlow before resetting copilot.
            UIAction.PageSolveResetAction -> {
                val targetTab = UIState.Normal.Tab.Model(PbModelKey.Default)
                val handler = changeModelHandler
                // The advanced answer cache is cleared only when the handler was built in page
                // solve mode and holds entries; the size is logged first.
                if (handler.isPageSolve && handler.advancedAnswerCache.isNotEmpty()) {
                    handler.viewModel.addDebugInfo(
                        "clear fullpage advanced answer cache for batch adjust, size=${handler.advancedAnswerCache.size}"
                    )
                    handler.advancedAnswerCache.clear()
                }
                val targetStage = ModelStageState.ModelStage.Loading.Requesting(false, "page_question_solve.reset")
                val modelStageState = ModelStageState(targetTab, mapOf(targetTab to targetStage), emptyMap())
                mutableUiState().update {
                    it.copy(
                        answerData = it.answerData.copy(selectedAnswer = null, recommendAnswer = null, modelKey = ""),
                        inputState = it.buildInputState(false, null),
                        isAnswerCompleted = false,
                        modelStageState = modelStageState,
                    )
                }
                modelStageFlow.update { it.copy(modelStageState = modelStageState) }
                copilotViewModel.reduce(CopilotUIAction.ResetPageSolveAction)
                addDebugInfo("reset for page_question_solve, targetModel=${PbModelKey.Default.key}")
                true
            }

            else -> false
        }
        if (localStateHandled) {
            return
        }

        // Unlike normal mode, open chat and feedback refresh are not filtered by question id, and
        // feedbackType 1 emits RateEvent in place of the occasion and rate calls.
        val answerViewHandled = when (action) {
            UIAction.AnswerViewUIAction.ShowContentAction -> {
                pageStateHandler.updatePageState(PageState.Success, false)
                copilotViewRepo.onPageAction("ShowContentAction")
                true
            }

            is UIAction.AnswerViewUIAction.AnswerWebReloadAction -> {
                pageStateHandler.onWebReload(action)
                copilotViewModel.reduce(action)
                true
            }

            is UIAction.AnswerViewUIAction.OpenChatAction -> {
                addDebugInfo("open_chat_ppl, data: $action")
                val subjectType = queryRequester.questionLiveData.value?.stemDesc?.subjectType ?: 0
                viewModelScope.launch {
                    openChatPpl(action, subjectType)
                }
                true
            }

            is UIAction.AnswerViewUIAction.FeedbackStatusRefreshAction -> {
                addDebugInfo(
                    "feedback_status, questionId: ${action.questionId}, solutionId: ${action.solutionId}, " +
                        "answerId: ${action.answerId}, feedbackType: ${action.feedbackType}"
                )
                queryRequester.updateFeedback(action.solutionId, action.answerId, action.feedbackType)
                if (action.feedbackType == 1) {
                    emitPageEvent(RateEvent)
                }
                true
            }

            UIAction.AnswerViewUIAction.TextToolShowAction -> {
                emitPageEvent(TrackEvent.Show("text_tool", getTrackParams(getCurrentAnswer())))
                true
            }

            is UIAction.AnswerViewUIAction.ReportTextToolClickAction -> {
                emitPageEvent(TrackEvent.Click(action.buttonName, "text_tool", getTrackParams(getCurrentAnswer())))
                true
            }

            is UIAction.AnswerViewUIAction.ScrollToAnswerAction -> {
                val webView = action.webView
                val offset = action.offset
                if (webView != null && offset > 0) {
                    sendEvent(ScrollToAnswerEvent(ViewUtils.getScreenY(webView) + offset))
                }
                true
            }

            UIAction.AnswerViewUIAction.AnswerViewCloseAction -> {
                emitPageEvent(AnswerViewCloseEvent)
                true
            }

            is UIAction.AnswerViewUIAction.ToolsGuideAction -> {
                copilotToolsGuideHelper.handle(action)
                true
            }

            is UIAction.AnswerViewUIAction.PlusMaskShowAction -> {
                val maskContentTag = action.maskContentTag.takeIf { it.isNotEmpty() }
                    ?.also { lastMaskContentTag = it }
                    ?: lastMaskContentTag
                if (isNewQuery ||
                    action.eventType.value != UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.SHOW_MASK.value
                ) {
                    // The page layer gets the event type, error type and remembered mask tag in
                    // one event in place of the occasion report.
                    emitPageEvent(PlusMaskShowEvent(action.eventType.value, action.errorType.value, maskContentTag))
                }
                true
            }

            else -> false
        }
        if (answerViewHandled) {
            return
        }

        // A ticket purchase is claimed here only for the lock mask or custom solve source; any
        // other source falls through to the change model stage below, which also lists
        // PurchaseTicketSuccessAction.
        val purchaseHandled = when {
            action is UIAction.PurchaseTicketSuccessAction -> {
                val maskSource = PurchaseTicketSourceMap.sources[PurchaseTicketSuccessType.GET_ANSWER_LOCK_MASK] ?: ""
                val customSolveSource = PurchaseTicketSourceMap.sources[PurchaseTicketSuccessType.LLM_CUSTOM_SOLVE] ?: ""
                if (action.source != maskSource && action.source != customSolveSource) {
                    false
                } else {
                    val lockedSolution = getLockedSolution()
                    // A locked solution counts as normal when its type is none of 9, 11 and 3; no
                    // locked solution counts as not normal.
                    val isLockedNormalSolution = lockedSolution != null &&
                        lockedSolution.solutionType.let { it != 9 && it != 11 && it != 3 }
                    // Normal unlock runs for a locked normal solution, or when the purchase is not
                    // custom solve, the locked type is not 9 and the Default tab is selected.
                    // Example: mask source, nothing locked, Default tab gives
                    // normal_mask_purchase_success with false.
                    if (isLockedNormalSolution ||
                        !(action.source == customSolveSource || lockedSolution?.solutionType == 9 || isAdvancedModelSelected())
                    ) {
                        // A purchase that does not go the advanced way unlocks with false and
                        // leaves the model handler alone.
                        unlockAndContinue("normal_mask_purchase_success", false)
                    } else {
                        // The model handler acts on the purchase before the page is told to unlock
                        // with true.
                        changeModelHandler.handle(action)
                        unlockAndContinue("advanced_mask_purchase_success", true)
                    }
                    true
                }
            }

            // A locked type 9 solution gives a model change and an advanced unlock; a locked
            // normal solution gives only a normal unlock. Otherwise the Default tab gives only the
            // model change, and an advanced tab gives the model change and an advanced unlock.
            action == UIAction.PlusTagPurchaseSuccessAction -> {
                val lockedSolution = getLockedSolution()
                if (lockedSolution != null && lockedSolution.solutionType == 9) {
                    changeModelHandler.handle(UIAction.PlusTagPurchaseSuccessAction)
                    unlockAndContinue("plus_tag_advanced_purchase_success", true)
                } else {
                    val isLockedNormalSolution = lockedSolution != null &&
                        lockedSolution.solutionType.let { it != 9 && it != 11 && it != 3 }
                    if (isLockedNormalSolution) {
                        unlockAndContinue("plus_tag_normal_purchase_success", false)
                    } else if (!isAdvancedModelSelected()) {
                        changeModelHandler.handle(UIAction.PlusTagPurchaseSuccessAction)
                    } else {
                        changeModelHandler.handle(UIAction.PlusTagPurchaseSuccessAction)
                        unlockAndContinue("plus_tag_advanced_purchase_success", true)
                    }
                }
                true
            }

            else -> false
        }
        if (purchaseHandled) {
            return
        }

        // CheckShowModelGuideAction is claimed only when its type is not 3; type 3 falls through
        // to the final when, which emits ShowModelGuideEvent.
        val changeModelHandled = when (action) {
            is UIAction.ChangeModelAction,
            is UIAction.ScrollToBottomAction,
            is UIAction.SwitchModelTabAction,
            is UIAction.PurchaseTicketSuccessAction,
            is UIAction.PlusTagPurchaseSuccessAction,
            is UIAction.ChangeModelConfirmAction,
            is UIAction.AnswerViewUIAction.ChangeModelAnswerAction,
            is UIAction.CheckAnswerSubmitAction,
            is UIAction.ChangeModelCancelAction -> {
                changeModelHandler.handle(action)
                true
            }

            is UIAction.CheckShowModelGuideAction -> {
                if (action.type != 3) {
                    changeModelHandler.handle(UIAction.ScrollToBottomAction(action.type, action.position, action.solutionId))
                    true
                } else {
                    false
                }
            }

            is UIAction.ClickSubmitAction -> {
                when (solveEquityHandler.targetSolutionType) {
                    MODEL_QUESTION.SolutionType.Custom_Model -> changeModelHandler.handle(UIAction.ChangeModelAction())
                    MODEL_QUESTION.SolutionType.Handwritten_Solve -> changeModelHandler.handle(UIAction.CheckAnswerSubmitAction)
                    else -> Unit
                }
                true
            }

            else -> false
        }
        if (changeModelHandled) {
            return
        }

        // Besides shortcuts, this stage handles live tutor page entry, the input state toggles and
        // the check answer actions.
        val shortCutHandled = when (action) {
            is UIAction.ShortcutClickAction,
            is UIAction.ShortcutShowAction,
            is UIAction.ShortcutHideAction,
            is UIAction.ShortcutExpandAction -> {
                shortCutHandler.handle(action)
                true
            }

            is UIAction.EnterLiveTutorPageAction -> {
                handleEnterLiveTutorPageAction()
                true
            }

            is UIAction.EnterElsaZoTutorPageAction -> {
                handleEnterElsaZoTutorPageAction(action.entrance, action.tutorSolutionId)
                true
            }

            UIAction.ClickObleLiaAction -> {
                mutableUiState().update { it.copy(inputState = it.buildInputState(false, null)) }
                true
            }

            UIAction.ClickAddInfoEntryAction -> {
                mutableUiState().update { it.copy(inputState = it.buildInputState(true, null)) }
                true
            }

            UIAction.CheckAnswerClickAction,
            UIAction.CheckAnswerShowAction,
            UIAction.CheckAnswerCloseAction,
            UIAction.CheckAnswerRetryAction -> {
                checkAnswerHandler.handle(action)
                true
            }

            else -> false
        }
        if (shortCutHandled) {
            return
        }

        val moreActionHandled = when (action) {
            is UIAction.ClickAddBtnAction -> {
                reduceAddBtnAction(action)
                true
            }

            UIAction.ClickMoreAction -> {
                // Null when there is no current answer, false when the answer has no answer
                // extension.
                val isExpertAnswer = getCurrentAnswer()?.let { answer ->
                    answer.solution.answerExts?.firstOrNull()?.let { SolutionUtils.isExpertAnswer(it) } ?: false
                }
                emitPageEvent(ShowMoreDialogEvent(isExpertAnswer, null))
                emitPageEvent(TrackEvent.Show("more_alert", getTrackParams(getCurrentAnswer())))
                true
            }

            UIAction.ClickFeedbackAction -> {
                emitPageEvent(OpenFeedbackEvent(getQuestionId()))
                emitPageEvent(TrackEvent.Click("feedback", "more_alert", getTrackParams(getCurrentAnswer())))
                true
            }

            UIAction.MoreShareAction,
            UIAction.MoreCollectAction,
            UIAction.MoreReportAction -> {
                moreActionHandler.handle(action)
                true
            }

            else -> false
        }
        if (moreActionHandled) {
            return
        }

        // Scroll changes go to both the scroll offset handler and the tools guide helper; scroll
        // state goes only to the first.
        val commonHandled = when (action) {
            is UIAction.ToolsGuideShowAction -> {
                copilotToolsGuideHelper.handle(action)
                true
            }

            is UIAction.ModelGuideAction -> {
                modelGuideHelper.handle(action)
                true
            }

            UIAction.OpenSourceListAction -> {
                emitPageEvent(OpenSourceListEvent)
                true
            }

            UIAction.ClickAddInfoAction -> {
                InputGuideTimer.shownQuestionIds.addIfAbsent(getQuestionId())
                true
            }

            UIAction.RemainDialogShowAction,
            UIAction.RemainDialogDismissAction -> {
                remainDialogHandler.handle(action)
                true
            }

            is UIAction.ScrollChangedAction -> {
                scrollYOffsetHandler.handle(action)
                copilotToolsGuideHelper.handle(action)
                true
            }

            is UIAction.ScrollStateAction -> {
                scrollYOffsetHandler.handle(action)
                true
            }

            is UIAction.ShowModelGuideAction -> {
                reportShowEvent(action)
                true
            }

            is UIAction.ReportClickButtonAction -> {
                val params = getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>
                params.putAll(action.params)
                emitPageEvent(TrackEvent.Click(action.button, action.page, params))
                true
            }

            is UIAction.ReportInputClickButtonAction -> {
                reportInputClick(action)
                true
            }

            is UIAction.ReportCommonEventAction -> {
                val params = getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>
                params.putAll(action.params)
                emitPageEvent(TrackEvent.Custom(action.eventName, action.paramKeys, params, action.isImmediate))
                true
            }

            is UIAction.ClickTextToolGuideAction -> {
                reportChooseAnswer(action.answer)
                true
            }

            is UIAction.ShowTextToolAction -> {
                emitPageEvent(TrackEvent.Show("text_tool", getTrackParams(getCurrentAnswer())))
                true
            }

            is UIAction.ClickAskTutorAction -> {
                emitPageEvent(AskTutorEvent(action.text))
                true
            }

            is UIAction.DeepThinkingStyleChange -> {
                emitPageEvent(DeepThinkingStyleChangeEvent(action.enabled))
                true
            }

            is UIAction.ShowGuideAction -> {
                emitPageEvent(ShowGuideEvent(action.show))
                true
            }

            is UIAction.ScreenshotAction -> {
                handleScreenShotAction(action.path)
                true
            }

            else -> false
        }
        if (commonHandled) {
            return
        }

        // Only the listed copilot actions reach the copilot view model here; any other copilot
        // action is only logged below.
        val copilotHandled = when (action) {
            is CopilotUIAction.ClickSwitcher,
            is CopilotUIAction.SwitchChatAction,
            CopilotUIAction.ClickHideAction,
            is CopilotUIAction.ClickBackAction,
            is CopilotUIAction.ShowSourceAction,
            CopilotUIAction.ClickSwitchAction,
            CopilotUIAction.ClickSwitchBackAction,
            CopilotUIAction.ClickCloseButton,
            CopilotUIAction.ClickExpandAction,
            CopilotUIAction.ClickRetryGenerateAction,
            CopilotUIAction.ClickStopAction,
            CopilotUIAction.ClickRegenerateAction,
            is CopilotUIAction.ClickStepAction,
            is CopilotUIAction.ClickCopyAction,
            is CopilotUIAction.ClickShareAction,
            is CopilotUIAction.ClickLikeAction,
            is CopilotUIAction.ClickSuggestionAction,
            CopilotUIAction.ShowPanelAction,
            CopilotUIAction.HidePanelAction,
            CopilotUIAction.ScrollPanelAction,
            CopilotUIAction.ClickInputAction,
            is CopilotUIAction.SendMessageAction -> {
                copilotViewModel.reduce(action)
                true
            }

            else -> false
        }
        if (copilotHandled) {
            return
        }

        when (action) {
            is UIAction.CheckShowModelGuideAction -> {
                if (action.type == 3) {
                    emitPageEvent(ShowModelGuideEvent)
                    return
                }
            }

            is UIAction.AnswerViewUIAction.CloseAnswerAction -> {
                emitPageEvent(CloseAnswerEvent)
                return
            }

            is UIAction.ClickLiveTutorAction -> {
                // this action carries no source in page solve mode
                throw NullPointerException()
            }

            else -> Unit
        }

        // The reason is used only in the log line; the first matching branch wins, so an answer
        // view action that no stage claimed always logs the first reason.
        val reason = when {
            action is UIAction.AnswerViewUIAction -> "answer_view_callback_pending_shell_closure"
            action is UIAction.PlusEntranceClickAction ||
                action is UIAction.PlusEntranceShowAction ||
                action is UIAction.PurchaseResultAction ||
                action is UIAction.LiveTutorEntranceShowAction ||
                action == UIAction.SendChunkAction -> "commerce_livetutor_pending_shell_closure"
            action is UIAction.H5SelectTabAction ||
                action == UIAction.SyncTutorSolutionAction ||
                action is UIAction.H5ScrollAction ||
                action is UIAction.H5ResizeAction ||
                action is UIAction.H5CopyAction ||
                action is UIAction.H5ShareAction ||
                action is UIAction.H5StepAction ||
                action is UIAction.H5ExpandAction ||
                action is UIAction.H5ThemeAction ||
                action is UIAction.H5FontAction -> "native_to_h5_shell_action_should_stay_in_page_layer"
            action is CopilotUIAction -> "copilot_action_pending_shell_closure"
            action == UIAction.CrowdEntranceShowAction ||
                action == UIAction.ClickOpenLiveTutorAction ||
                action == UIAction.OpenSourcePanelAction ||
                action == UIAction.RetryAction ||
                action is UIAction.SingleQuestionReportAction -> "single_question_side_effect_pending_shell_closure"
            else -> "not_in_page_solve_whitelist"
        }
        Logger.d(
            "QueryResultViewModel",
            "ignore page solve mode action=$action, reason=$reason, mode=$runtimeMode",
        )
    }

    /**
     * question_id and solution_id become strings, and a null becomes an empty string; for example
     * solution id 42 is sent as "42". The action's params go in last, so they can override both.
     */
    private fun reportInputClick(action: UIAction.ReportInputClickButtonAction) {
        val params = getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>
        params["question_id"] = params["question_id"]?.toString() ?: ""
        params["solution_id"] = params["solution_id"]?.toString() ?: ""
        params.putAll(action.params)
        sendEvent(
            TrackEvent.Click(
                action.button,
                action.page,
                params,
                shapeId = action.shapeId,
                shapeName = action.shapeName,
            )
        )
    }

    /**
     * Always true outside page solve mode. In page solve mode the requested tab is the selected
     * model tab, or the Default tab when the question failed with a non-zero error code. With
     * neither, any answer matches.
     */
    fun isSolutionOfRequestModel(answer: SolutionWrapper): Boolean {
        if (!isPageSolveMode()) {
            return true
        }
        // A selected tab that is not a model tab and a missing or zero-code failInfo both end in
        // the return true branch.
        val requestTab = mutableUiState().value.modelStageState.selectedTab as? UIState.Normal.Tab.Model
            ?: queryRequester.questionLiveData.value
                ?.failInfo
                ?.takeIf { it.errorCode != 0L }
                ?.let { UIState.Normal.Tab.Model(PbModelKey.Default) }
            ?: return true
        return SolutionUtils.getModelTab(answer.solution) == requestTab
    }

    /**
     * On null pageData it tracks a stability event with the current stack trace and finishes the
     * resumed activity when that is the result activity. It then returns empty page data so
     * callers can go on without a null check.
     */
    override fun requirePageData(): QueryPageData {
        pageData?.let { return it }
        val params = LogParams()
        params.put("scene", "query_page_data_null")
        params.put("from_source", "get")
        params.put("extra", Exception().stackTrace.toList().toString())
        TrackUtils.track("dev_feature_stability", params, false)
        (ActivityStack.getResumedActivity() as? FullPageQueryResultActivity)?.finish()
        return QueryPageData(queryText = "")
    }

    /**
     * Edits the requester's origin solution list in place and re-sets the live data so observers
     * see the change. Example: solutionID "55" and ids [10, 55] put the new solution at index 1,
     * and a null solution removes it.
     */
    override fun replaceSolution(solution: PB_QUESTION.Solution?, solutionID: String, insertTop: Boolean) {
        val requester = queryRequester
        val solutions = requester.originQuestionLiveData.value?.solutions ?: return
        // When a model solution arrives, unsaved placeholders of types 6, 7 and 9 with ids of 0 or
        // below are removed first.
        if (solution != null && SolutionUtils.isModelSolution(solution)) {
            // drop the local placeholder solutions that were never saved
            solutions.filter {
                val solutionType = it.solutionType
                (solutionType == 6 || solutionType == 7 || solutionType == 9) && it.solutionID <= 0L
            }.forEach {
                // Removal runs over the filtered copy, so the list is not changed while the filter
                // walks it.
                solutions.remove(it)
            }
        }
        run loop@{
            if (solutionID.isNotEmpty()) {
                // return@loop leaves right after the list changes, so the iteration never
                // continues over the changed list.
                solutions.forEachIndexed { index, item ->
                    if (solutionID == item.solutionID.toString()) {
                        if (solution == null) {
                            solutions.removeAt(index)
                        } else {
                            solutions[index] = solution
                        }
                        return@loop
                    }
                }
            }
            // With no match, a null solution or insertTop false ends the method here, before the
            // live data is re-set, so observers are not notified.
            if (solution == null || !insertTop) {
                return
            }
            solutions.add(0, solution)
        }
        // setValue with the same object still notifies LiveData observers; it has to run on the
        // main thread.
        requester.originQuestionLiveData.value = requester.originQuestionLiveData.value
    }

    /**
     * Track params come from the given answer. query_source lists the corpus ids of the question's
     * solution for the answer's model key. An empty search type in pageData is derived from the
     * loaded question, and a null one stays null. solution_type and solving_method carry the same
     * value.
     */
    override fun getTrackParams(answer: SolutionWrapper?): Map<String, Any?> {
        val solveModelKey = answer?.solution?.userSolutionSetting?.solveModelKey
        val queryCorpusList = solveModelKey?.let { modelKey ->
            queryRequester.questionLiveData.value?.let { SolutionUtils.findSolutionByModelKey(it, modelKey) }?.queryCorpusList
        } ?: emptyList()
        val searchType = pageData?.searchType?.let {
            if (it.isEmpty()) {
                queryRequester.questionLiveData.value?.let { question -> QuestionSearchTypeUtils.of(question) }?.logValue
            } else {
                it
            }
        }
        // is_unlock is true only for an answer lock status of exactly 0; a null answer reports
        // false.
        return hashMapOf(
            "question_id" to getQuestionId(),
            "solution_id" to answer?.solution?.solutionID,
            "answer_id" to answer?.answerId,
            "solution_type" to answer?.solution?.let { SolutionUtils.getSolutionTypeLog(it, true) },
            "solving_method" to answer?.solution?.let { SolutionUtils.getSolutionTypeLog(it, true) },
            "is_recommend" to recommendAnswerHandler.isRecommend(answer),
            "ocr_subject" to mutableUiState().value.answerData.ocrSubject,
            "is_unlock" to (answer?.answerExt()?.lockStatus == 0).toTrackValue(),
            "model_type" to answer?.solution?.let { SolutionUtils.getModelType(it) },
            "query_source" to queryCorpusList.map { it.corpusID },
            "search_type" to searchType,
        )
    }

    /**
     * Logs the request with a readable reason and then passes every argument unchanged to the
     * requester's model solve requester.
     */
    override fun requestModelSolve(
        questionID: String,
        modelKey: String,
        modelSelectReason: ModelStageState.SelectReason,
        fromSolutionID: String?,
        queryCorpusList: List<MODEL_QUESTION.QueryCorpus>?,
        isRetry: Boolean,
    ) {
        val reason = when (modelSelectReason) {
            is ModelStageState.SelectReason.SelectFromCheckAnswer -> {
                "SelectFromCheckAnswer(fromSolutionId=${modelSelectReason.fromSolutionId})"
            }

            ModelStageState.SelectReason.SelectFromModelList -> "SelectFromModelList"
        }
        addDebugInfo(
            "modelSolveRequest dispatch, requestQuestionId=$questionID, repoQuestionId=${getQuestionId()}, " +
                "modelKey=$modelKey, fromSolutionID=$fromSolutionID, queryCorpusSize=${queryCorpusList?.size ?: 0}, " +
                "isRetry=$isRetry, reason=$reason"
        )
        queryRequester.modelSolveRequester.request(questionID, modelKey, modelSelectReason, fromSolutionID, queryCorpusList, isRetry)
    }

    /**
     * Writes the same message to the logger and to the page solve debug log.
     */
    fun logAnalysisLoadingStyle(
        source: String,
        questionId: Any?,
        solutionId: Any?,
        rawStyle: Int?,
        mappedStyle: MODEL_QUESTION.AnalysisLoadingStyle,
    ) {
        val message = "source=$source, questionId=$questionId, solutionId=$solutionId, rawStyle=$rawStyle, mappedStyle=$mappedStyle"
        Logger.d("QueryResultViewModel", "AnalysisLoadingStyle $message")
        PageSolveDebugLogger.log("AnalysisLoadingStyle", message)
    }

    /**
     * Keeps the page's requester id when there is one so the cache entry and release line up;
     * otherwise it makes a new id.
     */
    private fun createRequester(): PplsseRequester {
        val requesterId = pageData?.requesterId ?: IdUtils.newRequestId()
        return PplsseRequester(pageData?.queryText, pageData?.imagePath, requesterId)
    }

    /**
     * Returns the selected solution only while its lock status is 1.
     */
    fun getLockedSolution(): PB_QUESTION.Solution? {
        return mutableUiState().value.answerData.selectedAnswer?.solution?.takeIf { it.solutionLock?.status == 1 }
    }

    /**
     * Page solve mode reads the key of the selected model tab. Other modes read the change model
     * handler's current key and build that handler if needed. An empty or missing key gives the
     * fallback, and a null fallback gives an empty string.
     */
    fun getModelKey(fallback: String?): String {
        return if (isPageSolveMode()) {
            (mutableUiState().value.modelStageState.selectedTab as? UIState.Normal.Tab.Model)?.modelKey?.key
                ?: fallback.orEmpty()
        } else {
            changeModelHandler.currentModelKey.ifEmpty { fallback.orEmpty() }
        }
    }

    /**
     * Every event is sent; page solve mode only adds a log of the event class.
     */
    fun emitPageEvent(event: MviEvent) {
        if (isPageSolveMode()) {
            Logger.d(
                "QueryResultViewModel",
                "emit page side event to page layer, event=${event.javaClass.simpleName}, mode=$runtimeMode",
            )
        }
        sendEvent(event)
    }

    /**
     * Adds a debug entry and asks the page layer to unlock, passing along whether a locked normal
     * solution is required.
     */
    fun unlockAndContinue(reason: String, requireLockedNormalSolution: Boolean) {
        addDebugInfo("page_unlock_and_continue, reason=$reason, requireLockedNormalSolution=$requireLockedNormalSolution")
        emitPageEvent(PageUnlockEvent(reason, requireLockedNormalSolution))
    }

    override fun getAnalysisLoadingStyle(): MODEL_QUESTION.AnalysisLoadingStyle {
        return analysisLoadingStyle ?: defaultLoadingStyle
    }

    override fun getQuestionLiveData(): MutableLiveData<PB_QUESTION.Question> {
        return queryRequester.questionLiveData
    }

    /**
     * A positive id from loaded question data wins. Page solve mode then tries the Loaded state's
     * id, so "abc" or "0" gives 0, and normal mode gives 0 until data arrives.
     */
    override fun getQuestionId(): Long {
        queryRequester.questionLiveData.value?.questionId?.takeIf { it > 0L }?.let { return it }
        if (isPageSolveMode()) {
            return (runtimeMode as? FullPageQuestionState.Loaded)?.questionId?.toLongOrNull()?.takeIf { it > 0L } ?: 0L
        }
        return 0L
    }

    /**
     * Builds live tutor page data with the given entrance and tutor solution id, vibrates, and
     * asks the page to open it.
     */
    private fun handleEnterElsaZoTutorPageAction(entrance: String?, tutorSolutionId: String?) {
        val startLiveTutorPageData = PageDataFactory.createLiveTutorPageData(
            this,
            entrance = entrance,
            tutorSolutionId = tutorSolutionId,
        )
        Logger.d(
            "QueryResultViewModel",
            " handleEnterElsaZoTutorPageAction startLiveTutorPageData= $startLiveTutorPageData",
        )
        VibratorUtils.vibrate()
        sendEvent(StartLiveTutorPageEvent(startLiveTutorPageData))
    }

    /**
     * Page solve mode also writes the entry to the page solve log with the question id; both modes
     * keep it in the debug info handler.
     */
    override fun addDebugInfo(debugInfo: String) {
        if (isPageSolveMode()) {
            PageSolveDebugLogger.log("QuestionDebugInfo", "qid=${getQuestionId()}, $debugInfo")
        }
        debugInfoHandler.addDebugInfo(debugInfo)
    }

    /**
     * Same flow as the entrance version, but the page data has an empty source and no source id.
     */
    private fun handleEnterLiveTutorPageAction() {
        val startLiveTutorPageData = PageDataFactory.createLiveTutorPageData(this, source = "", sourceId = null)
        Logger.d(
            "QueryResultViewModel",
            " handleEnterLiveTutorPageAction startLiveTutorPageData= $startLiveTutorPageData",
        )
        VibratorUtils.vibrate()
        sendEvent(StartLiveTutorPageEvent(startLiveTutorPageData))
    }

    /**
     * The caller gets the current value and returns a copy, which replaces vmData as a whole.
     */
    override fun updateVMData(reduce: (VMData) -> VMData) {
        vmData = reduce(vmData)
    }

    override fun getQuestionFromSource(): QuestionFromSource {
        return pageFromSource
    }

    override fun switchSolution(targetSolution: MODEL_QUESTION.SolutionType) {
        solveEquityHandler.switchSolution(targetSolution)
    }

    /**
     * Page solve mode only logs that it skipped the scene, so the dev logger is never used in that
     * mode.
     */
    override fun onGetChunkData() {
        if (isPageSolveMode()) {
            Logger.d(
                "QueryResultViewModel",
                "ignore full page question dev log, scene=get_chunk_data, mode=$runtimeMode",
            )
            return
        }
        devLogger.logScene("get_chunk_data")
    }

    /**
     * A missing tab or a non-model tab counts as the default model, so this returns false for it.
     */
    private fun isAdvancedModelSelected(): Boolean {
        val currentTab = mutableUiState().value.modelStageState.selectedTab as? UIState.Normal.Tab.Model
        return currentTab != null && currentTab.modelKey != PbModelKey.Default
    }

    /**
     * Page solve mode hands the refresh to the page layer as an event; otherwise the equity
     * handler refreshes directly.
     */
    override fun refreshEquity(fromSource: String, force: Boolean) {
        if (isPageSolveMode()) {
            emitPageEvent(SyncSolveEquityEvent(fromSource, force))
        } else {
            solveEquityHandler.refreshEquity(fromSource, force)
        }
    }

    /**
     * Constant for the view model's life, because runtimeMode cannot change.
     */
    fun isPageSolveMode(): Boolean = runtimeMode is FullPageQuestionState.Loaded

    override fun isLoaded(): Boolean = loaded

    /**
     * Maps the images in the current question data, including marked images once
     * SyncTutorSolutionAction has set them.
     */
    override fun getInitImageDataList(): List<InitImageData> {
        return StemImageMapper.toInitImageDataList(mutableUiState().value.questionData)
    }

    override fun getAiTutorEntrance(): PB_QUESTION.AITutorEntrance? {
        return queryRequester.questionLiveData.value?.questionCopilotInfo?.aiTutorEntrance
    }

    /**
     * Adding a source is refused with a toast until the answer is complete; clicking a source
     * always sends its event, and any other subtype sends nothing.
     */
    private fun reduceAddBtnAction(action: UIAction.ClickAddBtnAction) {
        val event = when (action) {
            is UIAction.ClickAddBtnAction.AddSource -> {
                Logger.d("QueryResultViewModel", "reduce ClickAddBtnAction...")
                if (!mutableUiState().value.isAnswerCompleted) {
                    sendEvent(UiEvent.Toast(getStringRes(R.string.toast_answer_is_generating)))
                    return
                }
                AddSourceEvent(action.corpusList, action.questionId)
            }

            is UIAction.ClickAddBtnAction.ClickSource -> ClickQueryCorpusEvent(action.corpus)

            else -> return
        }
        sendEvent(event)
    }

    /**
     * Inserts with an empty id, so no existing solution is matched; with insertTop false nothing
     * is inserted, but the rest still runs. ShowSolutionEvent is sent before the state update
     * below, so it carries the answer selected before the mock.
     */
    override fun insertMockSolution(mockSolution: PB_QUESTION.Solution, insertTop: Boolean) {
        replaceSolution(mockSolution, "", insertTop)
        emitPageEvent(ShowSolutionEvent(getCurrentAnswer()))
        val answerID = mockSolution.answerExts?.getOrNull(0)?.answerID ?: 0L
        val mockAnswer = SolutionWrapper(mockSolution, answerID)
        // Type 9 selects the model tab for the mock's model key; types 3 and 11 select the default
        // tab; any other type leaves the UI state as it was.
        when (mockSolution.solutionType) {
            9 -> {
                // Under the V2 switch model config the mock shows loading style 0 and a Waiting
                // stage; otherwise the stage is marked finished with success at once.
                if (PPLService.getABConfig().switchModelConfig.type == PPLABConfig.ISwitchModelConfig.SwitchModelType.V2) {
                    pageStateHandler.showLoading(0)
                }
                mutableUiState().update { state ->
                    val modelKey = PbModelKey.fromKey(mockSolution.userSolutionSetting?.solveModelKey ?: "")
                    val modelStageState = state.modelStageState.select(
                        UIState.Normal.Tab.Model(modelKey),
                        if (PPLService.getABConfig().switchModelConfig.type == PPLABConfig.ISwitchModelConfig.SwitchModelType.V2) {
                            ModelStageState.ModelStage.Loading.Waiting
                        } else {
                            ModelStageState.ModelStage.Finished.Success
                        },
                    )
                    state.copy(
                        answerData = state.answerData.copy(selectedAnswer = mockAnswer),
                        inputState = state.buildInputState(true, mockAnswer),
                        modelStageState = modelStageState,
                    )
                }
            }

            3, 11 -> {
                mutableUiState().update { state ->
                    state.copy(
                        answerData = state.answerData.copy(selectedAnswer = mockAnswer),
                        inputState = state.buildInputState(true, mockAnswer),
                        modelStageState = state.modelStageState.select(UIState.Normal.Tab.Default),
                    )
                }
            }
        }
    }

    /**
     * A blank question id falls back to the loaded question; without an id or with solution id 0
     * nothing happens. A running load is resumed, and otherwise a chunk request starts for the
     * given answer.
     */
    override fun loadSolutionChunk(solutionId: Long, answerId: Int?, questionId: String?) {
        val requester = queryRequester
        val finalQuestionId = if (questionId.isNullOrBlank()) {
            requester.questionLiveData.value?.questionId?.toString()
        } else {
            questionId
        }
        if (finalQuestionId != null && solutionId != 0L) {
            if (requester.loadState.value !is SSELoadState.Loading) {
                requester.requestChunk(finalQuestionId, solutionId, answerId = answerId)
            } else {
                requester.resumeChunk(finalQuestionId, false)
            }
        }
    }

    override fun isRecommendAnswer(answer: SolutionWrapper?): Boolean {
        return recommendAnswerHandler.isRecommend(answer)
    }

    /**
     * Asks only while live tutor is enabled; the receiver sends the result as page events through
     * sendEvent.
     */
    private fun requestLiveTutorStatus() {
        if (queryRequester.liveTutorEnabled.value) {
            val receiver = LiveTutorStatusReceiver(::sendEvent)
            Pb_I_Service.getLiveTutorStatusAsync(
                PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq(),
                LiveTutorStatusRpcCallback(receiver),
            )
        }
    }

    override fun updateLockedSolution(solution: PB_QUESTION.Solution) {
        solveEquityHandler.updateLockedSolution(solution)
    }

    override fun markLoaded() {
        loaded = true
    }

    override fun unlockSolution(targetSolution: MODEL_QUESTION.SolutionType) {
        solveEquityHandler.unlockSolution(targetSolution)
    }

    /**
     * Reads the selected answer from the state flow at call time, so callers always see the latest
     * selection.
     */
    override fun getCurrentAnswer(): SolutionWrapper? {
        return mutableUiState().value.answerData.selectedAnswer
    }

    /**
     * answerContentHeight feeds the screenshot share event. screenShotSolutionIds lists the
     * solutions that already offered share. commonShareDialogIsShowing blocks a new share offer.
     */
    data class VMData(
        val answerContentHeight: Int,
        val screenShotSolutionIds: List<Long>,
        val commonShareDialogIsShowing: Boolean,
    )
}
