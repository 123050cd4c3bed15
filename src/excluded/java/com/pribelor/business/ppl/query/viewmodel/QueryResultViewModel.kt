/*
 * Runs the query result page's MVI view model: it picks or builds a QueryRequester from the page
 * data, owns innerUiState, and sends every UI action through reduce. In reduce, its own branches
 * run first, then the action goes to copilotViewModel, then to every handler in handlerList in
 * list order. The handlers share innerUiState, this view model as host, and ::sendEvent, so they
 * change the same state and emit through the same event channel. Side data that is never emitted
 * lives in viewState and changes only through updateState. After construction, initialize() must
 * be called to start the observers and bind the requester; releaseResources drops the cached
 * requester and the preloaded URL.
 */
package com.pribelor.business.ppl.query.viewmodel

import activitystack.ActivityStack
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.AppLog
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.data.QuestionFromSource
import com.pribelor.business.ppl.query.QueryDevFeatureLogger
import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel.CopilotViewModel
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.view.stem.StemAction
import com.pribelor.business.ppl.query.view.stem.toInitImageDataList
import com.pribelor.business.ppl.query.viewmodel.handler.ActionHandler
import com.pribelor.business.ppl.query.viewmodel.handler.ChangeModelHandler
import com.pribelor.business.ppl.query.viewmodel.handler.CheckAnswerHandler
import com.pribelor.business.ppl.query.viewmodel.handler.DebugInfoHandler
import com.pribelor.business.ppl.query.viewmodel.handler.FiveStarRateHandler
import com.pribelor.business.ppl.query.viewmodel.handler.LiveTutorStatusCallback
import com.pribelor.business.ppl.query.viewmodel.handler.LiveTutorStatusCallbackAdapter
import com.pribelor.business.ppl.query.viewmodel.handler.ModelGuideHelper
import com.pribelor.business.ppl.query.viewmodel.handler.MoreActionHandler
import com.pribelor.business.ppl.query.viewmodel.handler.NewSolutionHandler
import com.pribelor.business.ppl.query.viewmodel.handler.OccasionReportHandler
import com.pribelor.business.ppl.query.viewmodel.handler.PageStateHandler
import com.pribelor.business.ppl.query.viewmodel.handler.PreloadHandler
import com.pribelor.business.ppl.query.viewmodel.handler.QueryActionHandler
import com.pribelor.business.ppl.query.viewmodel.handler.RecommendAnswerHandler
import com.pribelor.business.ppl.query.viewmodel.handler.RequesterAwareHandler
import com.pribelor.business.ppl.query.viewmodel.handler.ResultActionHandler
import com.pribelor.business.ppl.query.viewmodel.handler.ShortCutHandler
import com.pribelor.business.ppl.query.viewmodel.handler.SolveEquityHandler
import com.pribelor.business.ppl.query.viewmodel.handler.TutorAnswerHandler
import com.pribelor.business.ppl.query.viewmodel.handler.WebMsgHandler
import com.pribelor.business.ppl.requester.QueryRequester
import com.pribelor.business.ppl.requester.SubmitQueryRequester
import com.pribelor.business.ppl.requester.base.RequesterCache
import com.pribelor.business.ppl.tooltips.CopilotToolsGuideHelper
import com.pribelor.business.ppl.uitls.CrowdEntranceActionType
import com.pribelor.business.ppl.uitls.EventTracker
import com.pribelor.business.ppl.uitls.LiveTutorUtils
import com.pribelor.business.ppl.uitls.findSolutionByModelKey
import com.pribelor.business.ppl.uitls.getCrowdEntranceActionType
import com.pribelor.business.ppl.uitls.getSolutionTypeLogValue
import com.pribelor.business.ppl.uitls.isTempSolution
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.solve.SolveStageTracker
import com.pribelor.common.business.solve.getSearchType
import com.pribelor.common.business.utility.input.copilot.CopilotInputState
import com.pribelor.common.business.utility.input.copilot.InputGuideTimer
import com.welsato.common.track.LogParams
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.preloader.WebPreloadState
import com.ss.android.business.web.tooltips.WebTooltips
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.addIfAbsent
import com.ss.android.common.utility.extension.collectIn
import com.ss.android.common.utility.extension.findActivityContext
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.runCatchingOrDefault
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.extension.toLogString
import com.ss.android.common.utility.ui.locationOnScreenY
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.generateRequesterId
import com.ss.android.common.utility.utils.toJsonString
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.ppl.InitImageData
import com.ss.android.service.ppl.PPLABConfig
import com.ss.common.network.sse.SSELoadState
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.track.TrackHelper
import com.ss.commonbusiness.feedback.rate.RateManager
import commonui.CommonAction
import commonui.ToastEvent
import commonui.TrackEvent
import dialog.BaseDialogFragment
import eventlog.AppEvent
import eventlog.AppEventLogger
import guide.GuideState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modelstage.ModelStageRepoState
import mvi.IUIAction
import mvi.IUIEvent
import occasion.OccasionProxy
import pageservice.ActivityUtils
import pageservice.WebPreloadProxy
import popup.PopupState
import oblelia.PPLServiceProxy
import querypage.QueryPageData
import queryresult.AddCorpusEvent
import queryresult.AnswerItem
import queryresult.AnswerState
import queryresult.ClickCorpusEvent
import queryresult.CopyTextEvent
import queryresult.ExpandAnswerEvent
import queryresult.FinishPageEvent
import queryresult.KeyboardVisibleEvent
import queryresult.MockSolutionEvent
import queryresult.OpenAnswerEvent
import queryresult.OpenUrlEvent
import queryresult.PageStatus
import queryresult.QueryResultUIState
import queryresult.ScrollAnswerEvent
import queryresult.ScrollByEvent
import queryresult.ScrollToTopEvent
import queryresult.ShowCopilotEvent
import queryresult.ShowLoadingEvent
import queryresult.ShowOcrInfoEvent
import queryresult.ShowScreenshotShareEvent
import queryresult.StartLiveTutorEvent
import queryresult.StemState
import router.RouterParams
import router.RouterProxy
import screenshot.ScreenshotShareABProxy

/**
 * pageData may be null; members that need it go through getPageData, which substitutes an empty
 * page. isFromShortCut decides whether occasionReportHandler joins handlerList and widens which
 * mask events are reported. sourceTag goes to OccasionReportHandler and to the rate occasion
 * trigger.
 */
class QueryResultViewModel(
    val pageData: QueryPageData?,
    val isFromShortCut: Boolean,
    val sourceTag: String?,
) : BaseMVIViewModel<QueryResultUIState, IUIAction, IUIEvent>(), QueryResultViewModelApi {

    /**
     * Only markPageReady sets this to true, and isPageReady reads it; nothing shown resets it.
     */
    var pageReady: Boolean = false

    var lastEventTime: Long = 0L

    /**
     * When non-null this wins over defaultLoadingStyle in getLoadingStyle, so clearing it back to
     * null restores the default.
     */
    var analysisLoadingStyleOverride: MODEL_QUESTION.AnalysisLoadingStyle? = null

    /**
     * Read once at construction, so a later change to the solving settings does not reach an open
     * page.
     */
    val solvingEnabled: Boolean = SettingManagerDelegator.solvingSettings().solvingEnabled

    /**
     * Has no initializer; the init block below assigns it on every branch. It sits above
     * copilotViewRepo, which receives it, so the repository always gets a requester that is
     * already set.
     */
    val requester: QueryRequester

    /**
     * Picks the requester in priority order. A non-blank questionId gets a new requester with that
     * id set. Otherwise a non-blank requesterId reuses the cached requester when it is a
     * QueryRequester. In every other case a new requester is built. For example, questionId "" and
     * requesterId "r1" with no cache entry log the failure and fall back to createRequester, which
     * still uses "r1" as the id.
     */
    init {
        val questionId = getPageData().questionId
        requester = if (!questionId.isNullOrBlank()) {
            AppLog.d(
                "QueryResultViewModel",
                "init queryRequester, questionID: $questionId"
            )
            createRequester().apply {
                setQuestionId(questionId)
            }
        } else {
            val requesterId = getPageData().requesterId
            if (!requesterId.isNullOrBlank()) {
                // 尝试从缓存中获取requester
                RequesterCache.requesters[requesterId] as? QueryRequester
                    ?: run {
                        // The cached entry was missing or was not a QueryRequester; the new
                        // requester keeps the page's requesterId because createRequester prefers
                        // it over a generated one.
                        AppLog.e(
                            "QueryResultViewModel",
                            "init queryRequester, get requester for requesterId($requesterId) falied"
                        )
                        createRequester()
                    }
            } else {
                // Also reached when pageData is null, because getPageData then returns a page with
                // no ids.
                AppLog.e(
                    "QueryResultViewModel",
                    "init queryRequester, both questionId and requesterId is null"
                )
                createRequester()
            }
        }
    }

    /**
     * Although declared lazy, the second init block forces it during construction. It reads
     * innerUiState and viewModelScope.
     */
    val devLogger: QueryDevFeatureLogger by lazy {
        QueryDevFeatureLogger(this, viewModelScope, innerUiState)
    }

    /**
     * Used by getLoadingStyle whenever analysisLoadingStyleOverride is null.
     */
    var defaultLoadingStyle: MODEL_QUESTION.AnalysisLoadingStyle = MODEL_QUESTION.AnalysisLoadingStyle.ALS_Default

    private val obleLiaHandler: ObleLiaHandler by lazy {
        ObleLiaHandler(this, ::sendEvent)
    }

    /**
     * Built eagerly because other members reach it directly: releaseResources reads its
     * preloadUrl.
     */
    val preloadHandler = PreloadHandler(this, ::sendEvent)

    /**
     * getTrackParams and isRecommendAnswer ask it whether an answer is the recommended one.
     */
    val recommendAnswerHandler = RecommendAnswerHandler(this, ::sendEvent)

    /**
     * addDebugInfo forwards every debug message here.
     */
    val debugInfoHandler = DebugInfoHandler(this, ::sendEvent)

    val webMsgHandler = WebMsgHandler(this, ::sendEvent)

    /**
     * checkAnswerHandler takes this handler's show and click callbacks, and OpenChatPplAction
     * copies its shortcut info into the chat params.
     */
    val shortCutHandler = ShortCutHandler(this, ::sendEvent)

    /**
     * The last argument is a lambda, so each call reads the current viewState.answerContentHeight
     * rather than the 0 it starts with.
     */
    val moreActionHandler = MoreActionHandler(
        viewModelScope,
        this,
        ::sendEvent,
        { viewState.answerContentHeight },
    )

    /**
     * Only built when handlerList includes it, which happens only when isFromShortCut is true.
     */
    private val occasionReportHandler by lazy {
        OccasionReportHandler(
            innerUiState,
            viewModelScope,
            this,
            ::sendEvent,
            sourceTag,
        )
    }

    private val fiveStarRateHandler by lazy {
        FiveStarRateHandler(
            innerUiState,
            viewModelScope,
            this,
            ::sendEvent,
        )
    }

    /**
     * Lazy but public. reduce, showSolution and initialize drive page status through it, and
     * SolvingDoneAction reads and sets its flags directly.
     */
    val pageStateHandler: PageStateHandler by lazy { PageStateHandler(innerUiState, this, ::sendEvent) }

    /**
     * Receives ::reduce, so any action it issues goes back through the whole pipeline: own
     * branches, copilot, and every handler again.
     */
    private val changeModelHandler by lazy {
        ChangeModelHandler(
            innerUiState,
            this,
            ::sendEvent,
            ::reduce,
        )
    }

    private val tutorAnswerHandler by lazy {
        TutorAnswerHandler(
            innerUiState,
            viewModelScope,
            this,
            ::sendEvent,
        )
    }

    private val newSolutionHandler by lazy {
        NewSolutionHandler(
            innerUiState,
            viewModelScope,
            this,
            ::sendEvent,
        )
    }

    /**
     * Holds targetSolutionType, which SolveEquityAction reads. setSolutionType, appendContent,
     * onSolutionLoaded and onSolutionTypeChanged all delegate to it.
     */
    val solveEquityHandler: SolveEquityHandler by lazy {
        SolveEquityHandler(
            innerUiState,
            this,
            ::sendEvent,
        )
    }

    private val checkAnswerHandler by lazy {
        CheckAnswerHandler(
            innerUiState,
            viewModelScope,
            this,
            ::sendEvent,
            isFromShortCut,
            shortCutHandler::onCheckAnswerShow,
            shortCutHandler::onCheckAnswerClick,
        )
    }

    /**
     * The order here is the order in which reduce calls handle for each action. Building the list
     * forces every lazy handler it contains. The list holds 16 handlers, or 17 when isFromShortCut
     * adds occasionReportHandler. The four created inline can be reached only through this list.
     */
    private val handlerList: List<ActionHandler> by lazy {
        buildList {
            add(preloadHandler)
            add(recommendAnswerHandler)
            add(debugInfoHandler)
            add(webMsgHandler)
            add(moreActionHandler)
            if (isFromShortCut) {
                add(occasionReportHandler)
            }
            add(shortCutHandler)
            add(pageStateHandler)
            add(changeModelHandler)
            add(tutorAnswerHandler)
            add(newSolutionHandler)
            add(fiveStarRateHandler)
            add(QueryActionHandler(this@QueryResultViewModel, ::sendEvent))
            add(ModelGuideHelper(this@QueryResultViewModel, ::sendEvent))
            add(ResultActionHandler(this@QueryResultViewModel, ::sendEvent))
            add(CopilotToolsGuideHelper(innerUiState, this@QueryResultViewModel, ::sendEvent))
            add(checkAnswerHandler)
        }
    }

    /**
     * The params provider is a lambda, so each tracked event gets params built from the answer
     * that is current at send time.
     */
    val eventTracker = EventTracker({ getTrackParams(getCurrentAnswer()) }, ::sendEvent)

    /**
     * Side state kept outside innerUiState: replacing it never emits to the UI. It starts with
     * content height 0, no solution ids that have shown the screenshot share, and the share dialog
     * closed.
     */
    var viewState = VMData(0, ArrayList(), false)

    // 根据页面数据判断题目来源
    private val pageFromSource: QuestionFromSource by lazy {
        // Precedence is SEO, then HISTORY, then CROP. A page with seoQuery "x" and questionId "12"
        // counts as SEO. The value is computed once, on first use, and getSource returns it.
        val seoQuery = getPageData().seoQuery
        if (!seoQuery.isNullOrEmpty()) {
            QuestionFromSource.SEO
        } else if (!getPageData().questionId.isNullOrBlank()) {
            QuestionFromSource.HISTORY
        } else {
            QuestionFromSource.CROP
        }
    }

    /**
     * Starts as Data with no current stage and empty maps. getInitialState casts the value to
     * Data, which holds for this starting value.
     */
    val modelStageFlow = MutableStateFlow<ModelStageRepoState>(
        ModelStageRepoState.Data(ModelStageState(null, emptyMap(), emptyMap()))
    )

    /**
     * The repository shares modelStageFlow, the requester and sendEvent with this view model, so
     * copilot updates land in the same stage flow and event stream.
     */
    val copilotViewRepo = CopilotRepository(
        modelStageFlow,
        this,
        viewModelScope,
        requester,
        ::sendEvent,
    )

    /**
     * reduce passes every action to it after its own branches, and its uiState seeds the copilot
     * part of the initial state.
     */
    val copilotViewModel = CopilotViewModel(copilotViewRepo)

    /**
     * Starts as null; ShowShareAction sets it to true.
     */
    val shareDialogShowing = MutableLiveData<Boolean?>(null)

    /**
     * Runs after every property above it has been initialized, because Kotlin runs initializers
     * and init blocks in declaration order.
     */
    init {
        devLogger.start()
    }

    /**
     * Keeps the last non-empty mask tag, so a PlusMaskShowAction that arrives with an empty tag
     * reports the previous one.
     */
    var lastMaskTag: String = ""

    /**
     * Builds a new HashMap on each call; several reduce branches cast the result to HashMap and
     * add keys, which works only because of that type. query_source lists the corpus ids of the
     * question's solution whose model key matches the answer's solveModelKey, or is empty.
     * model_type is "" for solutionType 3 and "gauth_ai" when no model key is set. search_type is
     * null without a page search type, is taken from the loaded question when the page's value is
     * empty, and is the page's value otherwise.
     */
    override fun getTrackParams(answer: AnswerItem?): Map<String, Any?> {
        val queryCorpusList = answer?.solution?.userSolutionSetting?.solveModelKey?.let { modelKey ->
            requester.questionLiveData.value?.findSolutionByModelKey(modelKey)?.queryCorpusList
        } ?: emptyList()
        return hashMapOf<String, Any?>(
            "question_id" to getQuestionId(),
            "solution_id" to answer?.solution?.solutionID,
            "answer_id" to answer?.answerId,
            "solution_type" to answer?.solution?.getSolutionTypeLogValue(true),
            "solving_method" to answer?.solution?.getSolutionTypeLogValue(true),
            "is_recommend" to recommendAnswerHandler.isRecommend(answer),
            "ocr_subject" to innerUiState.value.answerState.ocrSubject,
            "is_unlock" to (answer?.answerExt()?.lockStatus == 0).toLogString(),
            "model_type" to answer?.solution?.let { solution ->
                if (solution.solutionType == 3) "" else solution.userSolutionSetting?.solveModelKey ?: "gauth_ai"
            },
            "query_source" to queryCorpusList.map { it.corpusID },
            "search_type" to pageData?.searchType?.let { searchType ->
                if (searchType.isEmpty()) {
                    requester.questionLiveData.value?.getSearchType()?.logValue
                } else {
                    searchType
                }
            },
        )
    }

    /**
     * Removing the cache entry means a later page with the same requesterId no longer finds this
     * requester in the init lookup.
     */
    override fun releaseResources() {
        // 销毁requester
        pageData?.requesterId?.let {
            RequesterCache.requesters.remove(it)
        }

        // 销毁预下载资源
        preloadHandler.preloadUrl?.let {
            AppLog.d("question preload", "release url is $it")
            WebPreloadProxy.releasePreloadUrl(it)
        }
    }

    override fun getInitialState(): QueryResultUIState {
        // For CROP and HISTORY pages, non-blank text means TEXT. Otherwise the page uses
        // croppedImages when present, else images: two or more mean MULTI_IMAGE, and one or none
        // mean SINGLE_IMAGE. A single cropped image gives SINGLE_IMAGE even when images holds
        // three.
        val questionSearchType = when (getSource()) {
            QuestionFromSource.CROP, QuestionFromSource.HISTORY -> {
                if (!pageData?.text.isNullOrBlank()) {
                    QuestionSearchType.TEXT
                } else {
                    val images = pageData?.croppedImages ?: pageData?.images ?: emptyList()
                    if (images.size > 1) {
                        QuestionSearchType.MULTI_IMAGE
                    } else {
                        QuestionSearchType.SINGLE_IMAGE
                    }
                }
            }
            // first throws when no search type's logValue equals the page's searchType; the null
            // default then becomes SINGLE_IMAGE.
            QuestionFromSource.SEO -> runCatchingOrDefault<QuestionSearchType?>({
                QuestionSearchType.values().first { it.logValue == getPageData().searchType }
            }, null) ?: QuestionSearchType.SINGLE_IMAGE
        }
        AppLog.d(
            "QueryResultViewModel",
            "getInitialState \nquestionSearchType: ${questionSearchType.logValue}\noriginPageData: ${pageData?.toJsonString(true)}\n"
        )
        // The answer state's questionId parses pageData.questionId, so "abc" or a missing id gives
        // 0. The string question id comes from the requester's live data and is "0" until a
        // question has loaded.
        return QueryResultUIState(
            StemState(images = pageData?.images, croppedImages = pageData?.croppedImages, text = pageData?.text ?: ""),
            PageStatus.Init,
            AnswerState(questionId = pageData?.questionId?.toLongOrNull() ?: 0L),
            WebPreloadState(),
            CopilotInputState.Idle,
            false,
            copilotViewModel.uiState.value,
            (modelStageFlow.value as ModelStageRepoState.Data).modelStageState,
            getSource().isFromCreate(),
            getQuestionId().toString(),
            questionSearchType,
            emptyList(),
        )
    }

    /**
     * Every action passes through all of these steps in order, whether or not an earlier step
     * matched it: this method's own when, copilotViewModel.reduce, the OCR info dialog, every
     * handler, stem tracking, and the copilot refresh after ShowContentAction.
     */
    override fun reduce(action: IUIAction) {
        AppLog.d("QueryResultViewModel", "call reduce, action: $action")

        when (action) {
            is UIAction.AnswerViewUIAction -> reduceAnswerViewUIAction(action)
            is UIAction.CorpusAction -> when (action) {
                is UIAction.CorpusAction.ClickAddBtnAction -> {
                    AppLog.d("QueryResultViewModel", "reduce ClickAddBtnAction...")
                    // Adding corpus is refused with a toast until a SolvingDoneAction has set
                    // isSolvingDone.
                    if (!innerUiState.value.isSolvingDone) {
                        sendEvent(ToastEvent.Show(getResString(R.string.toast_answer_is_generating)))
                    } else {
                        sendEvent(AddCorpusEvent(action.corpusList, action.questionId))
                    }
                }
                is UIAction.CorpusAction.ClickCorpusAction -> sendEvent(ClickCorpusEvent(action.corpus))
                else -> {}
            }
            is UIAction.RetryQueryAction -> {
                // Create-sourced pages go through pageStateHandler and send a query_loading show
                // event; other pages set Loading directly. Both restart the request with the
                // page's questionId.
                if (getSource().isFromCreate()) {
                    pageStateHandler.changePageState(3)
                    sendEvent(TrackEvent.Show("query_loading"))
                } else {
                    innerUiState.update { it.copy(pageStatus = PageStatus.Loading) }
                }
                requester.startRequest(getPageData().questionId)
            }
            is UIAction.DebugInfoAction -> addDebugInfo(action.info)
            is UIAction.KeyboardVisibleAction -> sendEvent(KeyboardVisibleEvent(action.isVisible))
            is UIAction.ShowTextToolAction -> sendEvent(TrackEvent.Show("text_tool", getTrackParams(getCurrentAnswer())))
            is UIAction.CopyTextAction -> sendEvent(CopyTextEvent(action.text))
            is UIAction.OpenUrlAction -> sendEvent(OpenUrlEvent(action.url))
            is UIAction.ScrollAnswerAction -> sendEvent(ScrollAnswerEvent(action.offset))
            is UIAction.ShowLoadingAction -> sendEvent(ShowLoadingEvent(action.isShow))
            is UIAction.FinishPageAction -> sendEvent(FinishPageEvent)
            is UIAction.OpenRouterPageAction -> {
                // The page name is null when the found context is not a BaseActivity.
                val context = BaseApplication.getApp().findActivityContext()
                val params = RouterParams(extraParams = null)
                val pageName = (BaseApplication.getApp().findActivityContext() as? BaseActivity)
                    ?.currentPageInfo
                    ?.pageName
                RouterProxy.open(context, params, pageName)
            }
            is UIAction.InputGuideShownAction -> InputGuideTimer.shownQuestionIds.addIfAbsent(getQuestionId())
            is UIAction.TrackShowAction -> {
                val eventName = action.eventName
                // Extras are written after the base params, so an extra key such as "question_id"
                // replaces the computed value.
                val params = getTrackParams(getCurrentAnswer()).apply {
                    for ((key, value) in action.extra) {
                        (this as HashMap<String, Any?>)[key] = value
                    }
                }
                sendEvent(TrackEvent.Show(eventName, params))
            }
            is UIAction.TrackClickAction -> {
                val eventName = action.eventName
                val buttonType = action.buttonType
                // putAll runs after the base params, so the action's own params win on the same
                // keys.
                val params = (getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>).apply {
                    putAll(action.params)
                }
                sendEvent(TrackEvent.Click(eventName, buttonType, params))
            }
            is UIAction.TrackClickWithPageAction -> {
                val eventName = action.eventName
                val buttonType = action.buttonType
                // question_id and solution_id are turned into strings, with null becoming "". For
                // example, with no current answer solution_id is "". Extras are added afterwards
                // and can still override both.
                val params = (getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>).apply {
                    put("question_id", get("question_id")?.toString() ?: "")
                    put("solution_id", get("solution_id")?.toString() ?: "")
                    putAll(action.extra)
                }
                sendEvent(
                    TrackEvent.Click(
                        eventName,
                        buttonType,
                        params,
                        fromPage = action.fromPage,
                        position = action.position,
                    )
                )
            }
            is UIAction.TrackCustomAction -> {
                val eventName = action.eventName
                val params = (getTrackParams(getCurrentAnswer()) as HashMap<String, Any?>).apply {
                    putAll(action.params)
                }
                sendEvent(TrackEvent.Custom(eventName, action.keys, params, action.isImmediate))
            }
            is UIAction.ReportChooseAnswerAction -> {
                val answer = action.answer
                AppLog.d(
                    "QueryResultViewModel",
                    "call reportChooseAnswer, solutionId: ${answer.solution.solutionID}, answerId: ${answer.answerId}"
                )
                val solution = answer.solution
                // Answers whose solution lock status is 1, and solutions with an id of 0 or less,
                // are never reported. The ChooseHandwrittenAnswer event is logged only for
                // solutionType 2 and only after the request is sent.
                if (solution.solutionLock?.status != 1 && solution.solutionID > 0L) {
                    val req = PB_QUESTION.ChooseAnswerReq().apply {
                        questionID = answer.solution.questionID
                        solutionID = answer.solution.solutionID
                        answerID = answer.answerId
                    }
                    Pb_I_Service.chooseAnswerAsync(req, ChooseAnswerCallback())
                    if (answer.solution?.solutionType == 2) {
                        AppEventLogger.logEvent(BaseApplication.getApp(), AppEvent.ChooseHandwrittenAnswer)
                    }
                }
            }
            is UIAction.ShowMarkedImagesAction -> {
                // Nothing changes when there is no current answer or its marked image list is
                // null.
                getCurrentAnswer()?.solution?.markdImgList?.let { markedImages ->
                    innerUiState.update {
                        it.copy(stemState = it.stemState.copy(markedImages = markedImages))
                    }
                }
            }
            is UIAction.SolveEquityAction -> {
                // Re-enters reduce with the chosen action, so that action also reaches copilot and
                // every handler. Any other target type does nothing here.
                if (solveEquityHandler.targetSolutionType == MODEL_QUESTION.SolutionType.Custom_Model) {
                    reduce(UIAction.OpenCustomModelAction())
                } else if (solveEquityHandler.targetSolutionType == MODEL_QUESTION.SolutionType.Handwritten_Solve) {
                    reduce(UIAction.OpenHandSolveAction)
                }
            }
            is UIAction.CrowdEntranceAction -> {
                // Only HAND_SOLVE opens hand solve; any other type, including a null one when no
                // question has loaded, opens crowd.
                val actionType = requester.questionLiveData.value?.getCrowdEntranceActionType()
                reduce(
                    if (actionType == CrowdEntranceActionType.HAND_SOLVE) {
                        UIAction.OpenHandSolveAction
                    } else {
                        UIAction.OpenCrowdAction
                    }
                )
            }
            is UIAction.CrowdDialogAction -> {
                // Type 3 opens the crowd page; every other type shows the crowd dialog with the
                // action's scene and questionId.
                if (action.type != 3) {
                    reduce(UIAction.ShowCrowdDialogAction(action.type, action.scene, action.questionId))
                } else {
                    reduce(UIAction.OpenCrowdPageAction)
                }
            }
            is UIAction.ScrollToTopAction -> sendEvent(ScrollToTopEvent)
            is UIAction.ResetInputAction -> innerUiState.update {
                it.copy(inputState = it.buildInputState(true, null))
            }
            is UIAction.UpdateShareDialogStateAction -> updateState {
                copy(commonShareDialogIsShowing = action.isShowing)
            }
            is UIAction.ScreenshotAction -> handleScreenShotAction(action)
            is UIAction.EnterLiveTutorAction -> {
                // Starts the tutor with an empty room id and no scene, and vibrates before sending
                // the start event.
                val startLiveTutorPageData = LiveTutorUtils.buildStartLiveTutorPageData(this, "", null)
                AppLog.d(
                    "QueryResultViewModel",
                    " handleEnterLiveTutorPageAction startLiveTutorPageData= $startLiveTutorPageData"
                )
                VibratorUtils.vibrate()
                sendEvent(StartLiveTutorEvent(startLiveTutorPageData))
            }
            is UIAction.EnterElsaZoTutorAction -> {
                // Unlike EnterLiveTutorAction, passes the action's roomId and scene through.
                val startLiveTutorPageData = LiveTutorUtils.buildStartLiveTutorPageData(
                    this,
                    roomId = action.roomId,
                    scene = action.scene,
                )
                AppLog.d(
                    "QueryResultViewModel",
                    " handleEnterElsaZoTutorPageAction startLiveTutorPageData= $startLiveTutorPageData"
                )
                VibratorUtils.vibrate()
                sendEvent(StartLiveTutorEvent(startLiveTutorPageData))
            }
            is CommonAction.OnResume -> requestLiveTutorStatus()
        }

        // Called for every action, including those handled above.
        copilotViewModel.reduce(action)

        // Only the dialog is opened here; the matching click track is sent in the stem block
        // below.
        if (action == StemAction.ViewOcrInfo) {
            sendEvent(ShowOcrInfoEvent(OcrInfoDialogCallback(this)))
        }

        // Each handler sees every action and decides for itself whether to act.
        handlerList.forEach { handler ->
            handler.handle(action)
        }

        // 题干相关的埋点
        val tracker = eventTracker
        if (action is StemAction) {
            if (action == StemAction.ViewOcrInfo) {
                tracker.sendEvent(TrackEvent.Click("view_ocr_information", params = tracker.paramsProvider()))
            } else if (action == StemAction.ViewImage) {
                tracker.sendEvent(TrackEvent.Click("view_image", params = tracker.paramsProvider()))
            } else if (action is StemAction.LatexError) {
                // Missing error codes are logged as 0 and missing messages as "".
                val params = LogParams().apply {
                    putT("type", "latexIcon")
                    putT("error_code", action.errorCode ?: 0)
                    putT("error_message", action.errorMessage ?: "")
                    putT("extra", action.extra)
                }
                TrackHelper.logEvent("dev_feature_stability", params, false)
            }
        }

        // Runs last, after the handlers have updated state for the content being shown.
        if (action is UIAction.AnswerViewUIAction.ShowContentAction) {
            copilotViewRepo.refreshCopilotState("ShowContentAction")
        }
    }

    private fun reduceAnswerViewUIAction(action: UIAction.AnswerViewUIAction) {
        when (action) {
            is UIAction.AnswerViewUIAction.WebLoadStateAction -> {
                // LOADING and ERROR update page status; SUCCESS only logs once the page reports
                // ready. The full webState is stored afterwards in every case.
                val webState = action.webState
                when (webState.loadState) {
                    WebLoadState.LOADING -> pageStateHandler.updatePageStatus(PageStatus.Loading, false)
                    WebLoadState.ERROR -> {
                        // A web error with no solutions shows Error; if solutions already exist
                        // the page stays on Content.
                        if (requester.questionLiveData.value?.solutions.isNullOrEmpty()) {
                            pageStateHandler.updatePageStatus(PageStatus.Error(false), false)
                        } else {
                            pageStateHandler.updatePageStatus(PageStatus.Content, false)
                        }
                    }
                    WebLoadState.SUCCESS -> if (webState.isReady) {
                        devLogger.logScene("webview_ready")
                    }
                    else -> {}
                }
                innerUiState.update { it.copy(webState = action.webState) }
            }
            UIAction.AnswerViewUIAction.ShowContentAction -> {
                pageStateHandler.updatePageStatus(PageStatus.Content, false)
            }
            is UIAction.AnswerViewUIAction.SolvingDoneAction -> {
                val handler = pageStateHandler
                handler.host.addDebugInfo("solving_done, data: $action")
                // When page state changes are not yet enabled, the handler's pendingSolvingDone
                // flag is set instead of updating state.
                if (handler.changePageStateEnabled) {
                    handler.uiState.update {
                        it.copy(inputState = it.buildInputState(true, null), isSolvingDone = true)
                    }
                } else {
                    handler.pendingSolvingDone = true
                }
            }
            is UIAction.AnswerViewUIAction.OpenChatPplAction -> {
                addDebugInfo("open_chat_ppl, data: $action")
                // When a check is needed, the action's question id must equal the loaded
                // question's id as a string, which is "0" before any question loads.
                if (!action.needCheckQuestion || action.questionId == getQuestionId().toString()) {
                    val subjectType = requester.questionLiveData.value?.stemDesc?.subjectType ?: 0
                    // The chat params are copied so the shortcut info from shortCutHandler goes
                    // with them.
                    val chatParams = action.chatParams.copy(shortCutInfo = shortCutHandler.getShortCutInfo())
                    viewModelScope.launch {
                        openChatPpl(chatParams, subjectType)
                    }
                }
            }
            is UIAction.AnswerViewUIAction.RetryRequestAction -> requester.startRequest()
            is UIAction.AnswerViewUIAction.OpenAnswerAction -> {
                if (!action.needCheckQuestion || action.questionId == getQuestionId().toString()) {
                    sendEvent(OpenAnswerEvent)
                }
            }
            is UIAction.AnswerViewUIAction.FeedbackStatusAction -> {
                addDebugInfo(
                    "feedback_status, questionId: ${action.questionId}, solutionId: ${action.solutionId}, " +
                        "answerId: ${action.answerId}, feedbackType: ${action.feedbackType}"
                )
                // Feedback for another question is ignored. A feedbackType of 1 also fires the
                // rate occasion, saves the home rate trigger and notifies RateManager.
                if (action.questionId == getQuestionId().toString()) {
                    requester.updateFeedback(action.solutionId, action.answerId, action.feedbackType)
                    if (action.feedbackType == 1) {
                        val pageName = ActivityStack.currentActivity()?.let { ActivityUtils.getPageName(it) } ?: ""
                        OccasionProxy.onTrigger("rate", pageName)
                        OccasionProxy.saveHomeOccasionTrigger("rate_back_to_home", sourceTag)
                        RateManager.onPositiveFeedback()
                    }
                }
            }
            is UIAction.AnswerViewUIAction.ShowShareAction -> shareDialogShowing.setValueSafely(true)
            is UIAction.AnswerViewUIAction.TextToolClickAction -> {
                val eventName = action.eventName
                val params = getTrackParams(getCurrentAnswer()).apply {
                    action.quoteContent?.takeIf { it.isNotEmpty() }?.let {
                        (this as HashMap<String, Any?>)["quote_content"] = it
                    }
                }
                sendEvent(TrackEvent.Click(eventName, "text_tool", params))
            }
            is UIAction.AnswerViewUIAction.WebViewScrollAction -> {
                val webView = action.webView
                val offset = action.offset
                // Scrolls only for a positive offset and a non-null view. A view at screen Y 300
                // with offset 120 scrolls to 420f.
                if (webView != null && offset > 0) {
                    sendEvent(ScrollByEvent((webView.locationOnScreenY() + offset).toFloat()))
                }
            }
            is UIAction.AnswerViewUIAction.ExpandAnswerAction -> sendEvent(ExpandAnswerEvent)
            is UIAction.AnswerViewUIAction.PlusMaskShowAction -> {
                // An empty tag becomes null, so the last remembered tag is reported.
                val maskContentTag = action.maskContentTag.takeIf { it.isNotEmpty() }
                if (maskContentTag != null) {
                    lastMaskTag = maskContentTag
                }
                val contentTag = maskContentTag ?: lastMaskTag
                // Shortcut pages report every event type; other pages report every type except
                // SHOW_MASK. After each report AdPreloadDecisionManager is told that the overlay
                // pop was reported.
                if (isFromShortCut ||
                    action.eventType.value != UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.SHOW_MASK.value
                ) {
                    val params = mapOf(
                        "eventType" to action.eventType.value,
                        "errorType" to action.errorType.value,
                        "maskContentTag" to contentTag,
                    )
                    OccasionProxy.reportShowPopToServer(
                        "solution",
                        "solutionResultOverlay",
                        "overlayRewardedAds",
                        GsonUtils.toJson(params)
                    )
                    AdPreloadDecisionManager.onOverlayPopReported()
                }
            }
            is UIAction.AnswerViewUIAction.ShowCopilotAction -> sendEvent(ShowCopilotEvent)
            else -> {}
        }
    }

    // 截屏后满足条件时弹出分享
    private fun handleScreenShotAction(action: UIAction.ScreenshotAction) {
        val path = action.path
        // This track is sent before any check, so every screenshot is logged even when no share
        // prompt follows.
        sendEvent(TrackEvent.Click("screenshot_notification", params = getTrackParams(getCurrentAnswer())))
        if (!ScreenshotShareABProxy.hitABTest()) {
            return
        }
        // The path is recorded once the AB test hits, even when a later check stops the prompt.
        PPLServiceProxy.setLastScreenshotInResultPage(path)
        if (uiState.value.answerState.currentAnswer?.solution?.solutionLock?.status == 1) {
            return
        }
        // Stays true unless doOnNormal runs its block, which means the copilot state is Normal.
        var notNormal = true
        UIState.doOnNormal(uiState.value.copilotUIState) { notNormal = false }
        if (notNormal || viewState.commonShareDialogIsShowing) {
            return
        }
        // Counts as no dialog when the top activity is not a QueryResultActivity.
        val hasDialog = (ActivityStack.topActivity() as? QueryResultActivity)?.let {
            it.supportFragmentManager.fragments.any { fragment -> fragment is BaseDialogFragment }
        } ?: false
        if (hasDialog) {
            return
        }
        val resultActivity = ActivityStack.topActivity() as? QueryResultActivity
        // The keyboard counts as hidden when there is no result activity or no root insets.
        val isImeVisible = resultActivity?.let {
            ViewCompat.getRootWindowInsets(it.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime())
        } ?: false
        if (isImeVisible || PopupState.isShowing || WebTooltips.isShowing || GuideState.isShowing) {
            return
        }
        // A missing current answer ends the method here.
        val solutionID = uiState.value.answerState.currentAnswer?.solution?.solutionID ?: return
        // The id is recorded before the event is sent, so each solution prompts the share at most
        // once per view model.
        if (!viewState.screenShotSolutionIds.contains(solutionID)) {
            updateState { copy(screenShotSolutionIds = screenShotSolutionIds + solutionID) }
            sendEvent(ShowScreenshotShareEvent(viewState.answerContentHeight, getTrackParams(getCurrentAnswer())))
        }
    }

    /**
     * Starts the collectors, then binds the requester to each RequesterAwareHandler, which builds
     * handlerList. Pages that do not come from create then enable page state changes and pass the
     * page's question id to the requester. Each call launches a new set of collectors.
     */
    fun initialize() {
        AppLog.d("QueryResultViewModel", "init")
        viewModelScope.launch { observeMainRequestLoadState() }
        viewModelScope.launch { observeProQueryLoadState() }
        viewModelScope.launch { observeQuestionLiveData() }
        viewModelScope.launch { observeQuestionType() }
        viewModelScope.launch { observeKeyPoint() }
        viewModelScope.launchSafely { observeUnderstand() }
        viewModelScope.launchSafely { observeSelectTab() }
        // Collected with collectIn on viewModelScope instead of an explicit launch.
        requester.fullQuestionFlow.collectIn(viewModelScope) { observeFullQuestion(it) }
        viewModelScope.launch { observeChunkData() }
        viewModelScope.launch { observeLogId() }
        viewModelScope.launch { observeCopilotUIState() }
        viewModelScope.launchSafely { observeLiveTutorStatus() }
        viewModelScope.launchSafely { observeLiveTutorEntrance() }
        viewModelScope.launch { observeTransEvent() }
        viewModelScope.launch { syncStateToCopilot() }
        viewModelScope.launch { handleCopilotUIEvent() }
        handlerList.forEach { handler ->
            (handler as? RequesterAwareHandler)?.bindRequester(requester)
        }
        // Pages from create leave page state changes disabled here and do not set a question id.
        if (!getSource().isFromCreate()) {
            AppLog.d("tester-xxxx", "1 enableChangePageState")
            pageStateHandler.enableChangePageState(0)
            requester.setQuestionId(pageData?.questionId)
        }
        SolveStageTracker.onQueryPageInit(devLogger.getQueryKey(), false)
    }

    /**
     * Never returns null. A null pageData logs the current stack, finishes the top
     * QueryResultActivity if there is one, and returns a fresh page with empty text; this happens
     * again on every call.
     */
    override fun getPageData(): QueryPageData {
        return pageData ?: run {
            val params = LogParams().apply {
                put("scene", "query_page_data_null")
                put("from_source", "get")
                put("extra", Exception().stackTrace.toList().toString())
            }
            TrackHelper.logEvent("dev_feature_stability", params, false)
            (ActivityStack.topActivity() as? QueryResultActivity)?.finish()
            QueryPageData(text = "")
        }
    }

    /**
     * Edits the live solution list in place. A temp solution first removes every solution of type
     * 6, 7 or 9 whose id is 0 or less. A matching id is replaced, or removed when solution is
     * null. A missing match is inserted at the front only for a non-null solution with
     * insertIfMissing. An empty solutionID never matches.
     */
    override fun showSolutionWithSource(
        solution: PB_QUESTION.Solution?,
        solutionID: String,
        insertIfMissing: Boolean,
    ) {
        val solutions = requester.mutableQuestionLiveData.value?.solutions ?: return
        if (solution != null && solution.isTempSolution()) {
            // 先移除占位的临时解答
            val placeholders = solutions.filter {
                (it.solutionType == 6 || it.solutionType == 7 || it.solutionType == 9) && it.solutionID <= 0L
            }
            for (placeholder in placeholders) {
                solutions.remove(placeholder)
            }
        }
        val index = if (solutionID.isNotEmpty()) {
            solutions.indexOfFirst { solutionID == it.solutionID.toString() }
        } else {
            -1
        }
        if (index >= 0) {
            if (solution == null) {
                solutions.removeAt(index)
            } else {
                solutions[index] = solution
            }
        } else {
            if (solution == null || !insertIfMissing) {
                return
            }
            solutions.add(0, solution)
        }
        // Setting the same list object again makes LiveData notify its observers of the in-place
        // edit.
        requester.mutableQuestionLiveData.value = requester.mutableQuestionLiveData.value
    }

    override fun isRecommendAnswer(answer: AnswerItem?): Boolean {
        return recommendAnswerHandler.isRecommend(answer)
    }

    /**
     * Model switching, along with the corpus and reason, is left to the requester's modelSwitcher.
     */
    override fun startQuery(
        questionID: String,
        modelKey: String,
        modelSelectReason: ModelStageState.SelectReason,
        corpus: String?,
        corpusList: List<MODEL_QUESTION.QueryCorpus>?,
        callByLoading: Boolean,
    ) {
        requester.modelSwitcher.switchModel(
            questionID,
            modelKey,
            modelSelectReason,
            corpus,
            corpusList,
            callByLoading,
        )
    }

    /**
     * A null pageData gives no text or extra info, a generated requester id, and isRegenerate
     * false.
     */
    fun createRequester(): SubmitQueryRequester {
        val text = pageData?.text
        val requesterId = pageData?.requesterId ?: generateRequesterId()
        val extraInfo = pageData?.extraInfo
        val isRegenerate = pageData != null && pageData.isRegenerate
        return SubmitQueryRequester(
            text = text,
            extraInfo = extraInfo,
            requesterId = requesterId,
            isRegenerate = isRegenerate,
        )
    }

    /**
     * Does nothing while the requester's liveTutorEnabled is false; the reply is written back into
     * the requester.
     */
    fun requestLiveTutorStatus() {
        if (requester.liveTutorEnabled.value) {
            val callback = LiveTutorStatusCallback {
                requester.updateLiveTutorStatus(it)
            }
            Pb_I_Service.getLiveTutorStatusAsync(
                PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq(),
                LiveTutorStatusCallbackAdapter(callback)
            )
        }
    }

    override fun getLoadingStyle(): MODEL_QUESTION.AnalysisLoadingStyle =
        analysisLoadingStyleOverride ?: defaultLoadingStyle

    override fun getQuestionLiveData(): MutableLiveData<PB_QUESTION.Question> = requester.questionLiveData

    /**
     * Returns 0 until the requester has a question.
     */
    override fun getQuestionId(): Long = requester.questionLiveData.value?.questionId ?: 0L

    override fun addDebugInfo(debugInfo: String) {
        debugInfoHandler.addDebugInfo(debugInfo)
    }

    /**
     * Runs synchronously and only replaces viewState; no UI state is emitted.
     */
    override fun updateState(reduce: VMData.() -> VMData) {
        viewState = viewState.reduce()
    }

    /**
     * 获取当前问题的问题来源
     */
    override fun getSource(): QuestionFromSource = pageFromSource

    /**
     * 设置解题方式
     */
    override fun setSolutionType(targetSolution: MODEL_QUESTION.SolutionType) {
        solveEquityHandler.setSolutionType(targetSolution)
    }

    override fun onGetChunkData() {
        devLogger.logScene("get_chunk_data")
    }

    override fun appendContent(fromSource: String, append: Boolean) {
        solveEquityHandler.appendContent(fromSource, append)
    }

    override fun isPageReady(): Boolean = pageReady

    override fun getImages(): List<InitImageData> {
        return innerUiState.value.stemState.toInitImageDataList()
    }

    /**
     * 获取tutor入口
     */
    override fun getTutorEntrance(): PB_QUESTION.AITutorEntrance? =
        requester.questionLiveData.value?.questionCopilotInfo?.aiTutorEntrance

    /**
     * An empty solutionID never matches, so the mock is added at the front only when
     * insertIfMissing is true. MockSolutionEvent is sent before the state update below, so it
     * carries the previous current answer.
     */
    override fun showSolution(mockSolution: PB_QUESTION.Solution, insertIfMissing: Boolean) {
        showSolutionWithSource(mockSolution, "", insertIfMissing)
        sendEvent(MockSolutionEvent(getCurrentAnswer()))
        // The answer id is the first answer ext's id, or 0 when there is none.
        val answerID = mockSolution.answerExts?.getOrNull(0)?.answerID ?: 0L
        val mockAnswer = AnswerItem(mockSolution, answerID)
        val solutionType = mockSolution.solutionType
        // Type 9 becomes the current answer on its model tab: Switching.Start under V2 switch
        // config, which also resets page state through changePageState(0), and Solving.Finished
        // otherwise.
        if (solutionType == 9) {
            if (PPLServiceProxy.getABConfig().switchModelConfig.type ==
                PPLABConfig.ISwitchModelConfig.SwitchModelType.V2
            ) {
                pageStateHandler.changePageState(0)
            }
            innerUiState.update {
                val answerState = it.answerState.copy(currentAnswer = mockAnswer)
                // A missing model key is passed as "" to PbModelKey.fromKey.
                val modelKey = PbModelKey.fromKey(mockSolution.userSolutionSetting?.solveModelKey ?: "")
                val modelStageState = it.modelStageState.withStage(
                    UIState.Normal.ModelTab.Model(modelKey),
                    if (PPLServiceProxy.getABConfig().switchModelConfig.type ==
                        PPLABConfig.ISwitchModelConfig.SwitchModelType.V2
                    ) {
                        ModelStageState.ModelStage.Switching.Start
                    } else {
                        ModelStageState.ModelStage.Solving.Finished
                    },
                )
                it.copy(
                    answerState = answerState,
                    inputState = it.buildInputState(true, mockAnswer),
                    modelStageState = modelStageState,
                )
            }
        } else if (solutionType == 3 || solutionType == 11) {
            innerUiState.update {
                val answerState = it.answerState.copy(currentAnswer = mockAnswer)
                val modelStageState = it.modelStageState.withStage(UIState.Normal.ModelTab.NonModel)
                it.copy(
                    answerState = answerState,
                    inputState = it.buildInputState(true, mockAnswer),
                    modelStageState = modelStageState,
                )
            }
        }
    }

    /**
     * SSE流解答超时兜底上报
     */
    override fun reportProgress(
        startTime: Long,
        duration: Int?,
        questionId: String?,
    ) {
        // A blank questionId falls back to the loaded question's id. Nothing happens when there is
        // no id or startTime is 0. An unfinished load resumes from startTime; a finished one
        // reconnects.
        val qId = if (questionId.isNullOrBlank()) {
            requester.questionLiveData.value?.questionId?.toString()
        } else {
            questionId
        }
        if (qId != null && startTime != 0L) {
            if (requester.loadState.value !is SSELoadState.Finished) {
                requester.resumeRequest(qId, startTime, duration = duration)
            } else {
                requester.reconnect(qId, false)
            }
        }
    }

    override fun onSolutionLoaded(solution: PB_QUESTION.Solution) {
        solveEquityHandler.onSolutionLoaded(solution)
    }

    override fun markPageReady() {
        pageReady = true
    }

    override fun onSolutionTypeChanged(targetSolution: MODEL_QUESTION.SolutionType) {
        solveEquityHandler.onSolutionTypeChanged(targetSolution)
    }

    override fun getCurrentAnswer(): AnswerItem? {
        return innerUiState.value.answerState.currentAnswer
    }

    /**
     * Held in viewState: the answer content height passed to the share events, the solution ids
     * that already showed the screenshot share, and whether the common share dialog is open.
     */
    data class VMData(
        val answerContentHeight: Int,
        val screenShotSolutionIds: List<Long>,
        val commonShareDialogIsShowing: Boolean,
    )

    companion object {
        @JvmStatic
        fun canShowAnswerLoading(state: UIState): Boolean {
            if (state is UIState.Normal) {
                val loadingStage = state.stageStates[state.currentTab]
                if (loadingStage is UIState.Normal.ModelStageUIState.Loading.StepLoading &&
                    loadingStage.items.isNotEmpty()
                ) {
                    val itemCount = loadingStage.items.keys.size
                    // 当前加载项为倒数第二项时可以展示答案加载
                    val expectedKey = runCatchingOrDefault<LoadingItemKey?>({
                        loadingStage.items.keys.elementAt(itemCount - 2)
                    }, null)
                    if (loadingStage.currentItem == expectedKey) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
