package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.core.event.bus.question.ImageUploadFailedEvent
import app.core.event.bus.question.QuestionCreatedEvent
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.query.result.AnswerData
import app.query.result.AnswerWrapper
import app.query.result.FetchState
import app.query.result.QueryResultState
import app.query.result.QuestionStem
import com.pribelor.business.ppl.data.QuestionFromSource
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.handler.EmitHolder
import com.pribelor.business.ppl.query.viewmodel.handler.GetLiveTutorStatusCallback
import com.pribelor.business.ppl.query.viewmodel.handler.QueryResultJsbHandler
import com.pribelor.business.ppl.query.viewmodel.handler.NewSolutionHandler
import com.pribelor.business.ppl.query.viewmodel.handler.QuestionPreloadHandler
import com.pribelor.business.ppl.query.viewmodel.handler.SolutionLockHandler
import androidx.lifecycle.viewModelScope
import com.pribelor.business.ppl.requester.ImageQuestionSSERequester
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.pribelor.business.ppl.requester.base.BaseSSERequester
import com.pribelor.business.ppl.requester.base.RequesterRegistry
import com.pribelor.business.ppl.uitls.buildSolutionWrapper
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.business.questionupload.UploadTaskManager
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.utils.generateRequesterId
import com.ss.common.network.sse.SSELoadState
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import data.query.QueryPageData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import mvi.MVIEvent
import app.servicelocator.ServiceLocator
import solveapi.AskTutorService
import trackevent.TrackEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import spark.bridge.SparkServiceDelegate

/**
 * The query result page's view model: one question requester streams the question and its answer,
 * and the page state follows the requester's load state. A page with a question id reads that
 * question; a page whose requester id names a registered requester follows it; any other requester
 * id is the crop upload's trace id, and the page waits for that upload's created question.
 */
class QueryResultViewModel(
    val pageData: QueryPageData?,
    val fromCreate: Boolean,
) : BaseMVIViewModel<QueryResultState>() {

    private val registered =
        pageData?.requesterId?.let { RequesterRegistry.requesterCache[it] as? QuestionSSERequester }

    val requester: QuestionSSERequester = registered
        ?: ImageQuestionSSERequester(questionRequesterID = pageData?.requesterId ?: generateRequesterId())

    val source: QuestionFromSource = when {
        !pageData?.seoUrl.isNullOrEmpty() -> QuestionFromSource.SEO
        !pageData?.questionId.isNullOrBlank() -> QuestionFromSource.HISTORY
        else -> QuestionFromSource.CROP
    }

    val liveState: LiveData<PB_QUESTION.Question?>
        get() = requester.questionLiveData

    /** The answer the page shows, for the pieces that follow it. */
    val selectedAnswer: LiveData<AnswerWrapper?> by lazy {
        uiState.map { it.answerData.curAnswer }.distinctUntilChanged().asLiveData()
    }

    val searchType: String?
        get() = pageData?.searchType

    val tutorEntrance: PB_QUESTION.AITutorEntrance?
        get() = requester.questionLiveData.value?.questionCopilotInfo?.aiTutorEntrance

    private val jsbHandler = QueryResultJsbHandler(this, ::autoEmitEvent)

    /** Preloads the key-point page that the answer page names, once per page. */
    private val preloadHandler = QuestionPreloadHandler(this, ::autoEmitEvent)

    /** Reports each unlocked solution the page shows. */
    private val solutionLockHandler = SolutionLockHandler(innerUIState, viewModelScope, this, ::autoEmitEvent)

    /** Makes a solution that the requester pushes later the page's current answer. */
    private val newSolutionHandler = NewSolutionHandler(innerUIState, viewModelScope, this) { autoEmitEvent(it as UiEvent) }

    private var questionId: String? = pageData?.questionId?.takeIf { it.isNotBlank() }

    private val loadStateObserver = Observer<SSELoadState?> { it?.let(::onLoadState) }
    private val chunkObserver = Observer<SOLVE_EVENT.Chunk?> { onChunk(it) }
    private val questionObserver = Observer<PB_QUESTION.Question?> { onQuestion(it) }

    override fun createInitialState() = QueryResultState(
        QuestionStem(localCreateImageList = pageData?.localCreateImageList, localHistoryImage = pageData?.localHistoryImage),
        FetchState.Idle,
        AnswerData(questionId = questionId?.toLongOrNull() ?: 0L),
        PreloadObserveData(),
        ShortCutState.Empty,
        false,
        UIState.Empty,
        ModelStageState(null, emptyMap(), emptyMap()),
        fromCreate,
        questionId.orEmpty(),
        QuestionSearchType.values().firstOrNull { it.logValue == pageData?.searchType } ?: QuestionSearchType.SINGLE_IMAGE,
        emptyList(),
    )

    /** Follows the requester and starts what the page waits for: its question, or the upload's. */
    fun initialize() {
        requester.loadState.observeForever(loadStateObserver)
        requester.chunkLiveData.observeForever(chunkObserver)
        requester.questionLiveData.observeForever(questionObserver)
        newSolutionHandler.bindRequester(requester)
        viewModelScope.launch { QuestionTypeObserver(this@QueryResultViewModel).run() }
        viewModelScope.launch { KeyPointObserver(this@QueryResultViewModel).observe() }
        innerUIState.update { it.copy(pageState = FetchState.Loading) }
        viewModelScope.launchSafely { observeLiveTutorStatus() }
        viewModelScope.launch { observeLogId() }
        val id = questionId
        if (id != null) {
            BaseSSERequester.startRequest(requester, id)
        } else if (registered == null && pageData?.requesterId != null) {
            EventBus.getDefault().register(this)
            // The upload may have created its question before the page opened.
            EventBus.getDefault().getStickyEvent(QuestionCreatedEvent::class.java)?.let(::onQuestionCreated)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionCreated(event: QuestionCreatedEvent) {
        if (event.traceId != requester.requesterID) return
        EventBus.getDefault().removeStickyEvent(event)
        if (event.success && event.qid.isNotEmpty()) {
            EventBus.getDefault().unregister(this)
            questionId = event.qid
            BaseSSERequester.startRequest(requester, event.qid)
        } else {
            showError()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadFailed(event: ImageUploadFailedEvent) {
        if (event.traceId == requester.requesterID) showError()
    }

    private fun showError(isFromSeo: Boolean = false) =
        innerUIState.update { it.copy(pageState = FetchState.CaptureImageSource(isFromSeo)) }

    private fun onLoadState(state: SSELoadState) {
        setSourceId(state.toString())
        val hasSolutions = requester.questionLiveData.value?.solutions?.isNotEmpty() == true
        when (state) {
            is SSELoadState.BareLoadState -> innerUIState.update { it.copy(solvingDoneState = false) }
            // A failed request with no answer asks for a new photo; an SEO question that is gone
            // (or its not-found code on an SEO page) shows the SEO error.
            is SSELoadState.ProgressLoadState -> if (hasSolutions) {
                innerUIState.update { it.copy(pageState = FetchState.Ready, solvingDoneState = true) }
            } else {
                showError(state.count == 101000005 || state.count == 100000404 && source.isFromSeo())
            }
            is SSELoadState.RetryLoadState -> innerUIState.update {
                if (hasSolutions) it.copy(pageState = FetchState.Ready, solvingDoneState = true) else it.copy(pageState = FetchState.Loading)
            }
        }
    }

    private fun onChunk(chunk: SOLVE_EVENT.Chunk?) {
        chunk ?: return
        innerUIState.update {
            it.copy(
                answerData = it.answerData.copy(chunk = chunk),
                pageState = if (chunk.content.isNullOrEmpty()) it.pageState else FetchState.Ready,
            )
        }
    }

    private fun onQuestion(question: PB_QUESTION.Question?) {
        question ?: return
        innerUIState.update {
            it.copy(
                answerData = it.answerData.copy(
                    questionId = question.questionId,
                    curAnswer = question.solutions?.firstOrNull()?.buildSolutionWrapper(CreateScene.UNDEFINED),
                ),
                onSaveInstanceData = question.questionId.toString(),
            )
        }
    }

    /**
     * Asks for the live tutor status; its answer shows the page's live tutor entry. The first commit
     * asks only when the requester's liveTutorEnabled flag is set, which no file holds, so the page always asks.
     */
    fun requestLiveTutorStatus() {
        Pb_I_Service.getLiveTutorStatusAsync(
            PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq(),
            GetLiveTutorStatusCallback(EmitHolder(::autoEmitEvent)),
        )
    }

    /** The answer page's ask-tutor shows the ask-tutor dialog on the page's question, once it is known. */
    private fun askTutor(action: UIAction.AskTutorAction) {
        val question = requester.questionLiveData.value ?: return
        ServiceLocator.loadFirst(AskTutorService::class.java, "com/ss/android/service/solve/ISolvingService").askTutor(
            action.context,
            question.questionId.toString(),
            question.defaultMainSubject,
            question.stemDesc?.subSubject ?: 0,
            askTutorMap = "",
            fromPage = null,
            hideConsumePopup = false,
            fromSource = "ask_tutor",
            page = "thread_solving_page",
            fromeScene = "ppl",
            ocrSubject = uiState.value.answerData.ocrSubject,
        )
    }

    /** Records the page's latest debug message in the log. */
    fun setSourceId(sourceId: String) = Logger.d(TAG, sourceId)

    /** No answer is marked as recommended on this page. */
    fun isEnabledFor(answer: app.query.result.AnswerWrapper): Boolean = false

    override fun handleAction(action: ViewAction) {
        // A retry asks for the question again, or restarts the crop upload that failed.
        if (action == UIAction.ClickRetryAction) {
            innerUIState.update { it.copy(pageState = FetchState.Loading) }
            val id = questionId
            if (id != null) {
                BaseSSERequester.refreshQuestion(requester, id)
            } else {
                UploadTaskManager.tasks.values.firstOrNull { it.paramsSet.traceId == requester.requesterID }?.startUpload(true)
            }
        }
        // Back on the page, the live tutor status is asked again.
        if (action == MVIEvent.ResumeEvent) requestLiveTutorStatus()
        when (action) {
            is UIAction.AskTutorAction -> askTutor(action)
            // The answer page's own reports, which its view takes from the bridge, go to the page's tracker.
            is UIAction.ReportCommonEventAction -> autoEmitEvent(TrackEvent.Common(action.eventName, action.expMap).toEventBuilder())
            is UIAction.ReportClickButtonAction ->
                autoEmitEvent(TrackEvent.Click(action.buttonType, null, action.expMap, itemType = action.itemType).toEventBuilder())
        }
        jsbHandler.handleAction(action)
        preloadHandler.handleAction(action)
        solutionLockHandler.handleAction(action)
        newSolutionHandler.handleAction(action)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        requester.loadState.removeObserver(loadStateObserver)
        requester.chunkLiveData.removeObserver(chunkObserver)
        requester.questionLiveData.removeObserver(questionObserver)
        // The page's requester goes with it, so a later page with the same id does not reuse it.
        pageData?.requesterId?.let { RequesterRegistry.requesterCache.remove(it) }
        preloadHandler.preloadKeyPointUrl?.let { SparkServiceDelegate.releasePreloadUrl(it) }
    }

    private companion object {
        const val TAG = "QueryResultViewModel"
    }
}
