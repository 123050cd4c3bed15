/*
 * Drives a solving page through an MVI loop of reduce, then react. handleAction applies the first
 * Init directly and sends every other SolvingEvent to reduceAndHandleSideEffects. That method
 * calls reduceState, which runs CyroTorReducer, stores the state and emits view effects, and then
 * compares the state before and after to start or stop work. That work covers normal request
 * streams from CyroTorNormalRequestRegistry handles, pro model requests, cymemex submission and
 * polling, timed guide animations and purchase-guide loading. Jobs, tokens, generation counters
 * and identity keys are kept in fields so events from replaced work are dropped, and onCleared
 * tears all of them down.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.viewModelScope
import app.cyrotor.action.CymemexPollFailure
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorCymemexLaunchSnapshot
import app.cyrotor.action.CyroTorInitialContent
import app.cyrotor.action.CyroTorNormalUnlockTarget
import app.cyrotor.action.CyroTorState
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.ProPresentation
import app.cyrotor.action.ProSolvingState
import app.cyrotor.action.SolutionSnapshotEvent
import app.cyrotor.action.SolvingEvent
import app.cyrotor.action.CymemexLaunchEvent
import app.cyrotor.action.buildSolutionInfo
import app.cyrotor.action.getQuestionId
import app.cyrotor.action.getSolution
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.membership.MembershipServiceProxy
import com.bytedance.rpc.RpcException
import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.contract.CyroTorAdUnlockPhase
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingAnimation
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.core.CyroTorReduceResult
import com.pribelor.business.concurrent_solving.core.CyroTorReducer
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.debug.CyroTorStreamPerf
import com.pribelor.business.concurrent_solving.debug.CyroTorStreamStage
import com.pribelor.business.concurrent_solving.interaction.CyroTorRateDispatcher
import com.pribelor.business.concurrent_solving.model.CymemexRefundTracker
import com.pribelor.business.concurrent_solving.model.CyroTorHandleUtils
import com.pribelor.business.concurrent_solving.model.CymemexRecoveryPolicy
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexSolutionPolicy
import com.pribelor.business.concurrent_solving.model.DailyQuotaUtils
import com.pribelor.business.concurrent_solving.model.NormalRequestRules
import com.pribelor.business.concurrent_solving.model.ProGate
import com.pribelor.business.concurrent_solving.model.UnlockAction
import com.pribelor.business.concurrent_solving.model.UnlockActionResolver
import com.pribelor.business.concurrent_solving.requester.AskForTutorCallback
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexBinder
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexGateway
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexPageSession
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexPollCoordinator
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestHandle
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestHandle.Companion.isTerminalEvent
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestParams
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestRegistry
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalUnlockAttempt
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalUnlockKey
import com.pribelor.business.concurrent_solving.requester.CyroTorProRequestCoordinator
import com.pribelor.business.concurrent_solving.requester.RequestState
import com.pribelor.business.concurrent_solving.requester.SafeEventSink
import com.pribelor.business.concurrent_solving.requester.StreamEventUtils
import com.pribelor.business.concurrent_solving.service.CyroTorConfigStore
import com.pribelor.business.concurrent_solving.tracker.CyroTorCymemexLaunchEventTracker
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorMilestoneTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorNormalTraceContext
import com.pribelor.business.concurrent_solving.tracker.threadSolvingParams
import com.pribelor.business.concurrent_solving.tracker.screenshotShareParams
import app.cyrotor.action.isPreviousOutputDone
import com.pribelor.business.concurrent_solving.web.BindStateDispatcher
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.toJsonString
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.welsato.h.question.proto.PB_QUESTION
import config.ConfigManagerHolder
import events.EventBuilder
import java.util.TimeZone
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import zenravio.ZenraVioServiceProxy

/**
 * UI state lives in innerUIState and only reduceState writes it. Helpers re-read
 * innerUIState.value after each reduce because nested reduceAndHandleSideEffects calls from a side
 * effect may already have changed it.
 */
internal class CyroTorViewModel : BaseMVIViewModel<CyroTorUiState>() {
    /**
     * Set by cymemexBinder.bind when a new handle is launched or an existing question is
     * confirmed. startCymemexPoll needs it to find the binding, and onCleared releases it.
     */
    var cymemexHandleToken: CyroTorCymemexBinder.HandleToken? = null
    /**
     * The token the poll verify callback checks each event against. When it is null, the verify
     * callback answers every event as Completed, so nulling it before a restart or a submission
     * detaches the old poll.
     */
    var cymemexPollToken: CyroTorCymemexBinder.PollToken? = null
    /**
     * Held only while the state stays SUBMITTING_EXISTING_QUESTION after the submission call
     * returns. It is nulled when a Started or Failed launch event arrives, and closed before a new
     * submission or in onCleared.
     */
    var existingSubmission: SafeEventSink? = null
    /**
     * Solution id whose poll startCymemexPoll last started. A later call with the same id returns
     * early, so a restart must null this first.
     */
    var pollingSolutionId: String? = null
    /**
     * Bumped when a cymemex launch replaces the question. Coordinators made with an older
     * value drop their events.
     */
    var proRequestGeneration: Long = 0L
    /**
     * Collects the bound handle's eventState into NormalSolveEvent actions. It is replaced each
     * time bindNormalRequestHandle runs, so only one handle feeds the state.
     */
    var normalRequestJob: Job? = null
    /**
     * Collects the bound handle's updateState to push bind state. It is started only when the
     * state already has a requesterId.
     */
    var normalStreamJob: Job? = null
    /**
     * Delayed job that may play the pro tab guide animation. A newer schedule cancels the older
     * one.
     */
    var proTabGuideJob: Job? = null
    /**
     * Runs the fixed two-second purchase-guide loading delay. Its reference is nulled when the
     * delay finishes or when the job is cancelled.
     */
    var purchaseGuideLoadingJob: Job? = null
    /**
     * Incremented for each purchase-guide loading start and carried in the Started and Finished
     * events, so each event names the start it belongs to.
     */
    var purchaseGuideGeneration: Long = 0L
    /**
     * requesterId of the bound normal handle. It is used to look the handle up for milestones and
     * unlocks, and removed from the registry in onCleared or when a relaunch resets the normal
     * request.
     */
    var normalRequestId: String? = null
    /**
     * Makes Init apply launch content once. A repeated Init only re-dispatches the bind state.
     */
    var initialized = false
    /**
     * True when the launch content had a null or blank question id. It gates recordSolvingIfNeeded
     * and the overlay pop report in onAdOverlayShown.
     */
    var isFreshQuestion = false
    /**
     * Passed on to the home occasion trigger and to the helpful-rate dispatch.
     */
    var occasionSource: String? = null
    /**
     * Keeps recordSolvingIfNeeded to one recording per view model.
     */
    var solvingRecorded = false
    /**
     * Last question id an ad preload decision was requested for, so the same id is not requested
     * twice. A relaunch clears it.
     */
    var lastAdPreloadQuestionId: Long? = null
    /**
     * Time of the first WebViewReady. It is kept so the milestone can be reported once a normal
     * handle is bound, even when the web view was ready earlier.
     */
    var webViewReadyTimeMs: Long? = null
    /**
     * Time of the first NormalAnswerVisible. trackAnswerCardShown needs both this and
     * answerCardShownReady before it reports.
     */
    var answerCardShownTimeMs: Long? = null
    /**
     * loadDismiss of the first NormalAnswerVisible, captured together with answerCardShownTimeMs.
     */
    var answerCardShownReady: Boolean? = null

    val pageSessionId: String = UUID.randomUUID().toString()
    /**
     * One step-advance job per pro model key. Starting a model again replaces and cancels its
     * earlier job.
     */
    val proLoadingStepJobs: MutableMap<String, Job> = LinkedHashMap()
    val cymemexRequester = CyroTorCymemexGateway()
    val cymemexTracker = CyroTorCymemexLaunchEventTracker()
    val cymemexBinder = CyroTorCymemexBinder()
    val refundTracker = CymemexRefundTracker()

    /**
     * Built on first access with no locking, because of LazyThreadSafetyMode.NONE. A snapshot the
     * session restores re-enters the full side-effect path as CymemexSnapshotRestored.
     */
    val cymemexPageSession: CyroTorCymemexPageSession by lazy(LazyThreadSafetyMode.NONE) {
        CyroTorCymemexPageSession(viewModelScope) { snapshot ->
            reduceAndHandleSideEffects(SolvingEvent.CymemexSnapshotRestored(snapshot))
        }
    }

    /**
     * The first callback reduces each poll event. The second verifies each event against
     * cymemexPollToken and the binder's current binding. It answers Completed for stale or missing
     * tokens, Idle when the token still matches, and RejectedCurrent with a Failed event when a
     * changed snapshot names a different question or solution.
     */
    val cymemexPollCoordinator = CyroTorCymemexPollCoordinator(
        viewModelScope,
        { _: String, event: SolutionSnapshotEvent ->
            reduceAndHandleSideEffects(SolvingEvent.CymemexPollEventReceived(event))
        },
        verify@{ _: String, event: SolutionSnapshotEvent ->
            val pollToken = cymemexPollToken ?: return@verify RequestState.Completed
            val currentBinding = cymemexBinder.currentBinding
            // Only the binding that issued this poll token may accept its events.
            val binding = if (currentBinding != null && pollToken.binding === currentBinding && pollToken.key === currentBinding.pollKey) {
                currentBinding
            } else {
                null
            }
            if (binding != null) {
                val handle = binding.handle
                // Even when the binding matches, the token ids must still equal the bound handle's
                // ids. A handle whose ids changed since the poll began falls through to Completed.
                if (pollToken.questionId == handle.questionId && pollToken.solutionId == handle.solutionId) {
                    // Only SnapshotChanged carries a solution to check. Other event kinds are
                    // accepted as Idle once the token matches.
                    if (event is SolutionSnapshotEvent.SnapshotChanged) {
                        val questionId = CyroTorCymemexBinder.questionIdOf(event.solution)
                        val solutionId = CyroTorCymemexBinder.solutionIdOf(event.solution)
                        // The question id is checked before the solution id. Example: token
                        // question "12" and solution "34" with a snapshot of question "12" and
                        // solution "35" yields "solution_id_mismatch". Question "13" yields
                        // "question_id_mismatch" whatever the solution is.
                        val mismatch = if (pollToken.questionId != questionId) {
                            "question_id_mismatch"
                        } else if (pollToken.solutionId != solutionId) {
                            "solution_id_mismatch"
                        } else {
                            null
                        }
                        if (mismatch != null) {
                            return@verify RequestState.RejectedCurrent(
                                SolutionSnapshotEvent.Failed(CymemexPollFailure(null, false, true, mismatch)),
                            )
                        }
                    }
                    return@verify RequestState.Idle
                }
            }
            RequestState.Completed
        },
    )

    /**
     * Computed once and shared by the initial state and the Init content, so both see the same
     * value.
     */
    val isProTabRegionOpen: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        IsProTabRegionOpenCheck()
    }

    /**
     * Starts with generation 0. After a relaunch reset it is replaced by a coordinator built with
     * the bumped generation, and the old one's sink is nulled.
     */
    var proRequestCoordinator: CyroTorProRequestCoordinator = createProRequestCoordinator(proRequestGeneration)

    /**
     * Bind-state payloads reach the web page as SendBindState view effects. Whether one is sent
     * depends on the dispatcher's ready, pending and previousSnapshot fields, which
     * dispatchNormalBindState and the WebView actions manage.
     */
    val normalBindStateDispatcher = BindStateDispatcher { payload ->
        autoEmitEvent(CyroTorAction.SendBindState(payload))
    }

    /**
     * Holds this view model. It is registered in init and removed first in onCleared, so
     * membership changes stop arriving once the view model is cleared.
     */
    val plusStateListener = CyroTorPlusStateChangeListener(this)

    init {
        MembershipServiceProxy.instance.addPlusStateChangeListener(plusStateListener)
    }

    /**
     * The sink captures the generation the coordinator was built with and reduces events only
     * while it still equals proRequestGeneration. Example: a coordinator built at 0 keeps
     * streaming after a relaunch has set the field to 1, and its events are dropped.
     */
    private fun createProRequestCoordinator(generation: Long): CyroTorProRequestCoordinator =
        CyroTorProRequestCoordinator(eventSink = { event: ProSolvingState ->
            // Events of a coordinator replaced after a relaunch are ignored.
            if (generation == proRequestGeneration) {
                reduceAndHandleSideEffects(SolvingEvent.ProSolveEvent(event))
            }
        })

    /**
     * Teardown order: unregister the listener, cancel every job, drop the registry handle, detach
     * the pro coordinator, close the submission, stop the poll, close the page session, release
     * the binder token, then reset the bind-state dispatcher.
     */
    override fun onCleared() {
        MembershipServiceProxy.instance.removePlusStateChangeListener(plusStateListener)
        normalRequestJob?.cancel()
        normalStreamJob?.cancel()
        proTabGuideJob?.cancel()
        cancelPurchaseGuideLoading()
        for (job in proLoadingStepJobs.values) {
            job.cancel()
        }
        proLoadingStepJobs.clear()
        val requestId = normalRequestId
        if (requestId != null) {
            CyroTorNormalRequestRegistry.handles.remove(requestId)
        }
        val coordinator = proRequestCoordinator
        // The coordinator is the lock that the relaunch path and ProAnswerVisible also take when
        // touching requestHistory and activeRequests, so these are cleared under the same lock.
        synchronized(coordinator) {
            coordinator.eventSink = null
            coordinator.requestHistory.clear()
            coordinator.activeRequests.clear()
        }
        existingSubmission?.close()
        existingSubmission = null
        val pollCoordinator = cymemexPollCoordinator
        // With the callback cleared, startCymemexPoll can no longer launch a poll.
        pollCoordinator.eventSink = null
        pollCoordinator.cancelSession()
        cymemexPageSession.close()
        val handleToken = cymemexHandleToken
        if (handleToken != null) {
            cymemexBinder.release(handleToken)
        }
        cymemexHandleToken = null
        cymemexPollToken = null
        // Resets the same four dispatcher fields as WebViewDetached, leaving the dispatcher not
        // ready, with no pending payload and no previous snapshot.
        val dispatcher = normalBindStateDispatcher
        dispatcher.ready = false
        dispatcher.pending = null
        dispatcher.previousSnapshot = null
        dispatcher.passthroughCount = 0
    }

    /**
     * Initial content comes from string resources, the configured pro solve models and the lazily
     * computed region flag. Init later overwrites it with the launch content.
     */
    override fun createInitialState(): CyroTorUiState =
        CyroTorReducer.initialState(
            CyroTorInitialContent(
                questionTitle = getString(R.string.flutter_question),
                bottomContent = getString(R.string.home_search_input_placeholder),
                proModelConfig = CyroTorConfigStore.getSolveModels(),
                isProTabRegionOpen = isProTabRegionOpen,
            ),
        )

    /**
     * Actions that are not SolvingEvent are ignored. Init is handled here and applied only once,
     * while every other event goes through reduceAndHandleSideEffects.
     */
    override fun handleAction(action: ViewAction) {
        if (action !is SolvingEvent) {
            return
        }
        if (action is SolvingEvent.Init) {
            val content = action.content
            if (!initialized) {
                initialized = true
                occasionSource = content.occasionReturnPageTag
                val contentQuestionId = content.questionId
                // A null or blank question id marks a fresh question.
                isFreshQuestion = contentQuestionId == null || contentQuestionId.isBlank()
                val isStandard = content.launchScene == CyroTorLaunchScene.STANDARD
                val isCymemexHistory = content.launchScene == CyroTorLaunchScene.CYMEMEX_HISTORY
                // Only the standard scene keeps the normal request carried in by the launcher.
                val sceneContent = if (content.launchScene == CyroTorLaunchScene.STANDARD) {
                    content
                } else {
                    content.copy(normalStatus = CyroTorNormalStatus.NOT_REQUESTED, requesterId = null)
                }
                // History launches are tagged "history" as the source, and this tag feeds the
                // params of any handle built below. The create_query_page log still uses the
                // untagged content.
                val launchContent = if (isCymemexHistory) sceneContent.copy(questionFromSource = "history") else sceneContent
                // Only standard and history scenes get a normal handle. A handle already
                // registered under requesterId wins. Otherwise a question id that parses to a
                // positive Long builds, registers and restarts a new handle. Example: "0042"
                // becomes "42", while "0", "-3" or "abc" give no handle.
                val handle: CyroTorNormalRequestHandle? = if (isStandard || isCymemexHistory) {
                    launchContent.requesterId?.let { CyroTorNormalRequestRegistry.getHandle(it) }
                        ?: launchContent.questionId?.let { questionIdText ->
                            val questionId = questionIdText.toLongOrNull()?.takeIf { it > 0L }?.toString()
                            if (questionId != null) {
                                val params = CyroTorNormalRequestParams(
                                    requesterId = UUID.randomUUID().toString(),
                                    fromSource = launchContent.questionFromSource,
                                    searchType = launchContent.searchType,
                                )
                                val newHandle = CyroTorNormalRequestHandle(params)
                                // Registered under its own random requesterId before restart, so
                                // registry lookups by that id find it later.
                                CyroTorNormalRequestRegistry.handles[newHandle.requesterId] = newHandle
                                newHandle.remoteRequestId = questionId
                                newHandle.tracker.setQuestionId(questionId)
                                newHandle.restart(questionId)
                                newHandle
                            } else {
                                null
                            }
                        }
                } else {
                    null
                }
                // Replaces the trace context's searchType with the launch's searchType when that
                // is non-blank, keeping the other context fields. It runs under the trace lock
                // that milestone tracking also takes.
                if (handle != null) {
                    val sourceDetail = content.searchType
                    val trace = handle.tracker
                    synchronized(trace) {
                        val context = trace.context
                        val resolvedSourceDetail = sourceDetail?.takeIf { !it.isBlank() } ?: trace.context.searchType
                        trace.context = CyroTorNormalTraceContext(
                            context.loadingStartTimeMs,
                            context.fromSource,
                            resolvedSourceDetail,
                            context.requestId,
                        )
                    }
                }
                // Prefers the handle's id, falling back to the launch content's requesterId when
                // no handle was found.
                val requestId = handle?.requesterId ?: launchContent.requesterId
                // A bound handle forces REQUESTING. Entitlement is taken from the current
                // subscription at this moment, and later changes arrive through the plus-state
                // listener.
                val initContent = launchContent.copy(
                    normalStatus = if (handle != null) CyroTorNormalStatus.REQUESTING else launchContent.normalStatus,
                    requesterId = requestId,
                    proEntitlement = if (MembershipServiceProxy.instance.isSubscribed()) {
                        CyroTorProEntitlement.ENTITLED
                    } else {
                        CyroTorProEntitlement.NOT_ENTITLED
                    },
                    isProTabRegionOpen = isProTabRegionOpen,
                )
                // Init is reduced directly, so the generic side effects in
                // reduceAndHandleSideEffects do not run.
                val previousState = innerUIState.value
                val initAction = SolvingEvent.Init(initContent)
                reduceState(initAction)
                logProStateReduced("init", previousState, innerUIState.value)
                val params = LogParams()
                params.put("page", "thread_solving_page")
                params.put("from_source", content.questionFromSource)
                EventTracker.logEventWithParams("create_query_page", params)
                // Only users who are not entitled load the free-trial purchase plan, in a
                // coroutine of this view model.
                if (initContent.proEntitlement == CyroTorProEntitlement.NOT_ENTITLED) {
                    viewModelScope.launch {
                        loadFreeTrialPurchasePlan()
                    }
                }
                // Binding starts the event collectors. The two track calls then report milestones
                // whose timestamps were recorded before the handle existed.
                if (handle != null) {
                    bindNormalRequestHandle(handle.requesterId)
                    trackWebViewReady()
                    trackAnswerCardShown()
                } else if (isStandard && (content.questionId != null || content.requesterId != null)) {
                    reduceState(SolvingEvent.NormalSolveEvent(CyroTorState.Idle, null))
                }
            }
            // Runs for every Init, including repeats, so a re-sent Init refreshes the web page's
            // bind state.
            dispatchNormalBindState(false)
        } else {
            reduceAndHandleSideEffects(action)
        }
    }

    /**
     * Does nothing when the registry has no handle for the id. Earlier collectors are cancelled
     * first so events from a previous handle stop. Each event is wrapped with the handle's
     * remoteRequestId as read when the event arrives.
     */
    fun bindNormalRequestHandle(requestId: String?) {
        val handle = CyroTorNormalRequestRegistry.getHandle(requestId) ?: return
        normalRequestId = handle.requesterId
        normalRequestJob?.cancel()
        normalStreamJob?.cancel()
        if (innerUIState.value.requesterId != null) {
            normalStreamJob = viewModelScope.launch {
                handle.updateState.collect { snapshot ->
                    if (snapshot != null) {
                        dispatchNormalBindState(false)
                    }
                }
            }
        }
        normalRequestJob = viewModelScope.launch {
            handle.eventState.collect { event ->
                if (event != null) {
                    reduceAndHandleSideEffects(SolvingEvent.NormalSolveEvent(event, handle.remoteRequestId))
                }
            }
        }
    }

    fun cancelPurchaseGuideLoading() {
        purchaseGuideLoadingJob?.cancel()
        purchaseGuideLoadingJob = null
    }

    /**
     * Builds a bind-state patch from the current state. It commits the patch when the dispatcher
     * is ready, otherwise parks it as pending. When measure is set it records BIND_STATE timing,
     * and the clock is read only while logging is enabled, otherwise the start stays 0.
     */
    fun dispatchNormalBindState(measure: Boolean) {
        val dispatcher = normalBindStateDispatcher
        val state = innerUIState.value
        var startNs = 0L
        if (measure && CyroTorLogger.isEnabled()) {
            startNs = System.nanoTime()
        }
        // The pro page already shows this question, so its bind state is not pushed again.
        val alreadyBound = if (state.selectedTab == CyroTorTab.GAUTH_PRO &&
            dispatcher.previousSnapshot?.optString("page_mode") == "gauth_pro"
        ) {
            // Example: pro tab selected, previous snapshot page_mode "gauth_pro" and bound
            // question_id "12". A state question id of "12" skips the patch and "13" builds one. A
            // missing id on either side compares as "".
            val questionId = state.getQuestionId() ?: ""
            val boundQuestionId = dispatcher.previousSnapshot?.optJSONObject("question_state")?.optString("question_id")
            questionId == (boundQuestionId ?: "")
        } else {
            false
        }
        var payload: BindStateDispatcher.PendingPayload? = null
        if (!alreadyBound) {
            payload = dispatcher.buildPatch(state)
        }
        if (measure) {
            CyroTorStreamPerf.recordSince(CyroTorStreamStage.BIND_STATE, startNs)
        }
        if (!alreadyBound) {
            // While not ready, pending is overwritten by the latest payload, even when buildPatch
            // returned null, so only the newest patch is flushed on WebViewReady.
            if (!dispatcher.ready) {
                dispatcher.pending = payload
            } else if (payload != null) {
                dispatcher.commit(payload)
            }
        }
    }

    /**
     * Chooses NONE, FIRST_GUIDE or FLOW_LIGHT for the pro tab. With an Idle list, loading shows
     * when a card is WAITING_NORMAL or LOADING. PurchaseGuideLoading always shows loading and
     * PurchaseGuide never does.
     */
    fun updateProLoadingAnimation(resolveInitial: Boolean) {
        val state = innerUIState.value
        val currentAnimation = state.proTabState.loadingAnimation
        val showsLoading = when (state.proListState.presentation) {
            ProPresentation.Idle -> state.proListState.cards.any {
                it.status == CyroTorProCardStatus.WAITING_NORMAL || it.status == CyroTorProCardStatus.LOADING
            }
            is ProPresentation.PurchaseGuideLoading -> true
            is ProPresentation.PurchaseGuide -> false
        }
        // An Idle list without entitlement shows no loading animation, whatever the cards' status.
        if (state.proListState.presentation == ProPresentation.Idle && state.proEntitlement != CyroTorProEntitlement.ENTITLED) {
            if (currentAnimation != CyroTorProLoadingAnimation.NONE) {
                reduceState(SolvingEvent.ProLoadingAnimationChanged(CyroTorProLoadingAnimation.NONE, false))
            }
            return
        }
        if (!showsLoading) {
            if (currentAnimation != CyroTorProLoadingAnimation.NONE) {
                reduceState(SolvingEvent.ProLoadingAnimationChanged(CyroTorProLoadingAnimation.NONE, false))
            }
            return
        }
        // An animation already running is kept, so a choice is made only on the step out of NONE.
        if (currentAnimation != CyroTorProLoadingAnimation.NONE) {
            return
        }
        // Initial selection needs the caller to ask for it, no earlier initial resolution and an
        // Idle list. All other selections use FLOW_LIGHT.
        val isInitial = resolveInitial && !state.proTabState.hasResolvedInitialLoadingAnimation &&
            state.proListState.presentation == ProPresentation.Idle
        val animation = if (isInitial) {
            val store = CyroTorConfigStore
            val now = System.currentTimeMillis()
            // The store lock covers reading the quota, deciding and recording the show, so a show
            // is counted only when the guide is allowed. The counters change only on the allowed
            // branch.
            val canShowGuide = synchronized(store) {
                val maxShowCount = CyroTorConfigStore.readClampedIntSetting(2, "gauth_ai_pro_solve_guide_count")
                val allowed = DailyQuotaUtils.isDailyQuotaAvailable(
                    now,
                    store.proSolveGuideLastShowTimeMs,
                    store.proSolveGuideTotalShowCount,
                    maxShowCount,
                )
                CyroTorLogger.info(
                    "CyroTorAnimation",
                    "pro solve guide frequency, canShow=" + allowed + ", lastShowTimeMs=" + store.proSolveGuideLastShowTimeMs +
                        ", totalShowCount=" + store.proSolveGuideTotalShowCount + ", maxShowCount=" + maxShowCount,
                )
                if (allowed) {
                    store.proSolveGuideLastShowTimeMs = now
                    store.proSolveGuideTotalShowCount = store.proSolveGuideTotalShowCount + 1
                }
                allowed
            }
            // An exhausted daily quota falls back to FLOW_LIGHT instead of showing no animation.
            if (canShowGuide) CyroTorProLoadingAnimation.FIRST_GUIDE else CyroTorProLoadingAnimation.FLOW_LIGHT
        } else {
            CyroTorProLoadingAnimation.FLOW_LIGHT
        }
        CyroTorLogger.info(
            "CyroTorAnimation",
            "loading animation selected, animation=" + animation + ", resolveInitial=" + isInitial,
        )
        // The reducer receives whether this was the initial choice together with the animation.
        reduceState(SolvingEvent.ProLoadingAnimationChanged(animation, isInitial))
    }

    /**
     * The coordinator returns the request ids it actually started. The OneTex runtime is prepared
     * only when at least one started, and an empty plan only logs.
     */
    fun startProRequests(plan: CyroTorProRequestPlan) {
        val startedRequestIds = proRequestCoordinator.startInitialRequests(
            plan.questionId,
            plan.modelKeys,
            plan.fromSource,
            plan.searchType,
            plan.ocrSubject,
        )
        if (startedRequestIds.isNotEmpty()) {
            OneTexRuntime.prepare(OneTexScene.CONCURRENT_PRO)
        }
        CyroTorLogger.info(
            "CyroTorPurchase",
            "pro request coordinator returned, candidates=" + plan.modelKeys + ", startedCount=" + startedRequestIds.size +
                ", requestIds=" + startedRequestIds,
        )
    }

    /**
     * Counts as an unlock when, before the purchase, the list showed a PurchaseGuide, or the
     * other-models group was waiting to expand after purchase and is now expanded. The list must
     * also be Idle now and entitled. Without an unlock only the log line runs.
     */
    fun handlePurchaseSuccess(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        val previousProList = previousState.proListState
        val otherModelsUnlocked = previousProList.otherModels?.expandAfterPurchase == true &&
            currentState.proListState.otherModels?.expandAfterPurchase == false &&
            currentState.proListState.otherModels?.isExpanded == true
        val unlocked = (previousProList.presentation is ProPresentation.PurchaseGuide || otherModelsUnlocked) &&
            currentState.proListState.presentation == ProPresentation.Idle &&
            currentState.proEntitlement == CyroTorProEntitlement.ENTITLED
        val questionId = currentState.getQuestionId()
        CyroTorLogger.info(
            "CyroTorPurchase",
            "purchase action reduced, unlocked=" + unlocked +
                ", entitlement=" + previousState.proEntitlement + "->" + currentState.proEntitlement +
                ", started=" + currentState.proTabState.hasStartedInitialPro +
                ", normalStatus=" + currentState.normalStatus +
                ", canEnterPro=" + currentState.isProEntryAllowed +
                ", presentation=" + currentState.proListState.presentation +
                ", questionId=" + toJsonString(questionId ?: "", false) +
                ", cards=" + currentState.proListState.cards.joinToString(prefix = "[", postfix = "]", transform = ProRequestLogSummary),
        )
        if (!unlocked) {
            return
        }
        // A null plan starts nothing, but the equity refresh below still runs.
        val plan = buildReportState(currentState)
        CyroTorLogger.info(
            "CyroTorPurchase",
            "purchase request plan, result=" + (plan?.modelKeys ?: "empty") +
                ", questionId=" + toJsonString(plan?.questionId ?: "", false),
        )
        if (plan != null) {
            startProRequests(plan)
        }
        MembershipServiceProxy.instance.refreshEquity(false)
        CyroTorLogger.info("CyroTorPurchase", "purchase equity refresh dispatched")
    }

    /**
     * Reduces first, then runs side effects chosen by comparing before and after. A normal event
     * the reducer does not accept is still reduced but stops right after timing. Stream output
     * skips trigger logging and, for normal events, the heavier side effects, and records REDUCER
     * timing.
     */
    fun reduceAndHandleSideEffects(action: SolvingEvent) {
        val previousState = innerUIState.value
        val accepted = if (action is SolvingEvent.NormalSolveEvent) {
            CyroTorReducer.acceptsNormalEvent(previousState, action)
        } else {
            true
        }
        // Marks the hot stream-output path. The clock is read only then and only with logging
        // enabled.
        val isStreamOutput = isPreviousOutputDone(action, previousState)
        val startNs = if (isStreamOutput && CyroTorLogger.isEnabled()) System.nanoTime() else 0L
        val reduceResult = reduceState(action)
        if (!accepted) {
            if (isStreamOutput) {
                CyroTorStreamPerf.recordSince(CyroTorStreamStage.REDUCER, startNs)
            }
            return
        }
        val reducedState = innerUIState.value
        if (!isStreamOutput) {
            // Trigger labels are for the pro-state log only. SolutionChanged pro events and
            // unlisted actions produce null and are not logged.
            val trigger: String? = if (action is SolvingEvent.NormalSolveEvent) {
                "normal:" + when (action.event) {
                    CyroTorState.Waiting -> "requesting"
                    is CyroTorState.Outputing -> "outputing"
                    is CyroTorState.Finished -> "finished"
                    CyroTorState.Idle -> "empty"
                    is CyroTorState.Failed -> "failed"
                }
            } else if (action is SolvingEvent.ProSolveEvent) {
                if (action.event is ProSolvingState.SolutionChanged) {
                    null
                } else {
                    val kind = when (action.event) {
                        is ProSolvingState.Started -> "started"
                        is ProSolvingState.SolutionChanged -> "solution_changed"
                        is ProSolvingState.Completed -> "completed"
                        is ProSolvingState.Failed -> "failed"
                    }
                    "pro:" + kind + ", modelKey=" + action.event.modelKey +
                        ", requestId=" + toJsonString(action.event.localRequestId, false)
                }
            } else if (action == SolvingEvent.Start) {
                "start_pro_if_needed"
            } else if (action == SolvingEvent.Expand) {
                "other_models_clicked"
            } else if (action is SolvingEvent.RetryModel) {
                "retry_model, modelKey=" + action.modelKey
            } else if (action is SolvingEvent.MembershipSubscriptionChanged) {
                "purchase_success"
            } else if (action == SolvingEvent.NormalPurchaseSuccess) {
                "normal_purchase_success"
            } else {
                null
            }
            // Outputing normal events are logged only when they changed the pro list, which keeps
            // streaming chunks out of the log.
            if (trigger != null && (action !is SolvingEvent.NormalSolveEvent ||
                    action.event !is CyroTorState.Outputing || previousState.proListState != reducedState.proListState)
            ) {
                logProStateReduced(trigger, previousState, reducedState)
            }
        }
        // Switching tabs re-pushes bind state, because the pro-tab skip in dispatchNormalBindState
        // depends on the selected tab.
        if (previousState.selectedTab != innerUIState.value.selectedTab) {
            dispatchNormalBindState(false)
        }
        if (isStreamOutput) {
            CyroTorStreamPerf.recordSince(CyroTorStreamStage.REDUCER, startNs)
        }

        val afterState = innerUIState.value
        val previousCymemex = previousState.cymemexState
        val currentCymemex = afterState.cymemexState
        val isSubmissionEvent = action is SolvingEvent.CymemexLaunchEventReceived
        // A launch event asks the refund tracker whether equity needs refreshing. A restored
        // snapshot applied exactly as given counts only when its handle is the launch handle's
        // activeHandle, and that handle is consumed by nulling it, so the same restore refreshes
        // once.
        val needsTutorRefresh = if (isSubmissionEvent) {
            CymemexRefundTracker.shouldRefreshEquity(previousCymemex, currentCymemex)
        } else if (action is SolvingEvent.CymemexSnapshotRestored && currentCymemex == action.snapshot.cymemex) {
            val handle = currentCymemex.handle
            if (handle != null) {
                val session = cymemexPageSession
                if (!session.closed) {
                    val launchHandle = session.launchHandle
                    if (launchHandle != null && !launchHandle.closed && launchHandle.activeHandle == handle) {
                        launchHandle.activeHandle = null
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        // A refund is only looked at when the reducer produced a new cymemex object. The
        // pair's addition to refundedSolutions decides the refresh, so re-applying the same
        // refunded solution does not trigger another one.
        val refunded = if (previousCymemex !== currentCymemex) {
            val tracker = refundTracker
            val handle = currentCymemex.handle
            val solution = currentCymemex.solution
            if (currentCymemex.requestState == CymemexRequestState.STARTED &&
                handle != null && solution != null &&
                CyroTorHandleUtils.isSolutionMatching(handle, solution) &&
                !solution.refundInfo.isNullOrEmpty()
            ) {
                // isSolutionMatching has passed here. requireNotNull throws
                // IllegalArgumentException if either id is still null.
                val questionId = requireNotNull(handle.questionId)
                val solutionId = requireNotNull(handle.solutionId)
                tracker.refundedSolutions.add(Pair(questionId, solutionId))
            } else {
                false
            }
        } else {
            false
        }
        // The ZenraVio fetch runs only on the tutor-refresh path, while one equity refresh covers
        // both paths below.
        if (needsTutorRefresh) {
            ZenraVioServiceProxy.INSTANCE.getZenraVio()
        }
        if (needsTutorRefresh || refunded) {
            MembershipServiceProxy.instance.refreshEquity(false)
        }

        if (action is SolvingEvent.CymemexLaunchStarted) {
            val current = innerUIState.value
            val handle = current.cymemexState.handle
            // Binds only a handle that is new in this step. Polling starts only with a
            // requesterId, a STARTED request and a solution the policy still sees as PROCESSING.
            if (handle != null && handle != previousState.cymemexState.handle) {
                cymemexHandleToken = cymemexBinder.bind(handle)
                val cymemex = current.cymemexState
                val shouldPoll = current.requesterId != null &&
                    cymemex.requestState == CymemexRequestState.STARTED &&
                    CyroTorCymemexSolutionPolicy.resolveOutcome(cymemex.solution) ==
                    CyroTorCymemexSolutionPolicy.Outcome.PROCESSING
                if (shouldPoll) {
                    startCymemexPoll(handle.solutionId)
                }
            }
            // Bind state, pro requests and a pending normal request all follow each launch start,
            // even when the handle did not change.
            dispatchNormalBindState(false)
            val plan = buildReportState(current)
            if (plan != null) {
                startProRequests(plan)
            }
            startNormalRequestIfNeeded()
        } else if (action is SolvingEvent.CymemexSnapshotRestored) {
            val current = innerUIState.value
            // A restore the reducer changed or rejected is ignored, so nothing is reset from a
            // snapshot that was not applied.
            if (current.cymemexState != action.snapshot.cymemex) {
                return
            }
            val previousHandle = previousState.cymemexState.handle
            // Resets only when a previous handle existed, the trace id changed and the recovery
            // policy asks for a normal reset.
            if (previousHandle != null && previousHandle.traceId != current.cymemexState.handle?.traceId &&
                CymemexRecoveryPolicy.shouldResetNormalRequest(previousState.cymemexState)
            ) {
                // A new cymemex launch replaces everything bound to the previous question.
                normalRequestJob?.cancel()
                normalStreamJob?.cancel()
                normalStreamJob = null
                normalRequestJob = null
                val requestId = normalRequestId
                if (requestId != null) {
                    CyroTorNormalRequestRegistry.handles.remove(requestId)
                }
                normalRequestId = null
                answerCardShownTimeMs = null
                answerCardShownReady = null
                lastAdPreloadQuestionId = null
                proTabGuideJob?.cancel()
                cancelPurchaseGuideLoading()
                for (job in proLoadingStepJobs.values) {
                    job.cancel()
                }
                proLoadingStepJobs.clear()
                // The generation is bumped before the replacement is built, so late events of the
                // old coordinator fail its generation check. Its sink is also nulled under its
                // lock.
                proRequestGeneration += 1L
                val coordinator = proRequestCoordinator
                synchronized(coordinator) {
                    coordinator.eventSink = null
                    coordinator.requestHistory.clear()
                    coordinator.activeRequests.clear()
                }
                proRequestCoordinator = createProRequestCoordinator(proRequestGeneration)
            }
            dispatchNormalBindState(false)
            startNormalRequestIfNeeded()
            // Pro requests restart only when the restored snapshot changed the question id.
            if (previousState.getQuestionId() != current.getQuestionId()) {
                val plan = buildReportState(innerUIState.value)
                if (plan != null) {
                    startProRequests(plan)
                }
            }
        } else if (action is SolvingEvent.CymemexConfirmReturned) {
            val current = innerUIState.value
            val previousConfirm = previousState.cymemexState
            val currentConfirm = current.cymemexState
            // Submits only on the step from AWAITING_RESULT to IDLE, while the request is
            // SUBMITTING_EXISTING_QUESTION for an EXISTING_QUESTION handle.
            val shouldSubmit = previousConfirm.confirmationState == CymemexConfirmationState.AWAITING_RESULT &&
                currentConfirm.confirmationState == CymemexConfirmationState.IDLE &&
                currentConfirm.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION &&
                currentConfirm.handle?.origin == CymemexLaunchOrigin.EXISTING_QUESTION
            if (shouldSubmit) {
                val handle = currentConfirm.handle
                val questionId = handle?.questionId
                if (handle != null && questionId != null) {
                    // A fresh binding gets a new identity submissionKey and loses its pollKey. The
                    // verify callback then treats the old poll as stale, and only this
                    // submission's sink forwards events.
                    val handleToken = cymemexBinder.bind(handle)
                    if (handleToken != null) {
                        val binding = cymemexBinder.findBinding(handleToken)
                        val submissionToken = if (binding == null) {
                            null
                        } else {
                            val key = Any()
                            binding.submissionKey = key
                            binding.pollKey = null
                            CyroTorCymemexBinder.SubmissionToken(binding, key)
                        }
                        if (submissionToken != null) {
                            // The old submission and poll are stopped and their fields nulled
                            // before the new handle token is stored.
                            existingSubmission?.close()
                            cymemexPollCoordinator.cancelSession()
                            cymemexPollToken = null
                            pollingSolutionId = null
                            cymemexHandleToken = handleToken
                            val question = current.question
                            val requester = cymemexRequester
                            val now = System.currentTimeMillis()
                            val gradeKey = handle.gradeKey
                            // Missing question data sends subject 0 for both main and sub subject.
                            val mainSubject = question?.defaultMainSubject ?: 0
                            val subSubject = question?.stemDesc?.subSubject ?: 0
                            // Forwards results only while the binding's submissionKey is still
                            // this key. A later submission or a poll start replaces the key and
                            // silences this sink.
                            val submission = SafeEventSink { result: CymemexLaunchEvent ->
                                if (submissionToken.binding.submissionKey === submissionToken.key) {
                                    reduceAndHandleSideEffects(
                                        SolvingEvent.CymemexLaunchEventReceived(submissionToken.binding.handle, result),
                                    )
                                }
                            }
                            val origin = CymemexLaunchOrigin.EXISTING_QUESTION
                            val positiveQuestionId = questionId.toLongOrNull()?.takeIf { it > 0L }
                            // Sends a request only with a positive question id, a positive clock
                            // and a non-negative grade key. Otherwise the sink receives
                            // createSuccessHandle(origin, false) without any call.
                            val request = if (positiveQuestionId != null && now > 0L && gradeKey >= 0L) {
                                PB_QUESTION.AskForTutorReq().also {
                                    it.questionId = positiveQuestionId
                                    it.timestamp = now
                                    it.gradeKey = gradeKey.toString()
                                    it.mainSubject = mainSubject
                                    it.subSubject = subSubject
                                }
                            } else {
                                null
                            }
                            if (request == null) {
                                submission.emit(StreamEventUtils.createSuccessHandle(origin, false))
                            } else {
                                val requestQuestionId = request.questionId.toString()
                                val trace = requester.stabilityTracker.startCymemexRequestTrace(origin)
                                val callback = AskForTutorCallback(submission, requestQuestionId, trace, origin)
                                // An exception from the call becomes a terminal event with the RPC
                                // code when it has one. The exception is rethrown only when
                                // dispatchTerminalEvent returns false.
                                try {
                                    requester.askForTutor.invoke(request, callback)
                                } catch (e: Exception) {
                                    val rpcException = e as? RpcException
                                    if (!StreamEventUtils.dispatchTerminalEvent(
                                            submission,
                                            StreamEventUtils.createSuccessHandle(
                                                origin,
                                                errorCode = rpcException?.code,
                                                debugMessage = e.message,
                                            ),
                                            trace,
                                            "invoke_error",
                                        )
                                    ) {
                                        throw e
                                    }
                                }
                            }
                            // The call may already have answered and moved the state, so the sink
                            // is kept only while still submitting and is closed otherwise.
                            if (innerUIState.value.cymemexState.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION) {
                                existingSubmission = submission
                            } else {
                                submission.close()
                            }
                        }
                    }
                }
            }
        } else if (action is SolvingEvent.CymemexLaunchEventReceived) {
            val current = innerUIState.value
            // Launch-event analytics are tracked from the before and after cymemex states.
            cymemexTracker.trackTransition(previousState.cymemexState, current.cymemexState)
            when (val result = action.event) {
                is CymemexLaunchEvent.Started -> {
                    existingSubmission = null
                    startCymemexPoll(result.solutionId)
                }
                is CymemexLaunchEvent.Failed -> {
                    existingSubmission = null
                    // Equity refreshes only when the failing handle is still the current one and
                    // the policy says the failure is refundable.
                    if (current.cymemexState.handle?.solutionId == action.handle.solutionId &&
                        CymemexRecoveryPolicy.isRefundableFailure(previousState.cymemexState, current.cymemexState)
                    ) {
                        MembershipServiceProxy.instance.refreshEquity(false)
                    }
                }
                is CymemexLaunchEvent.QuestionKnown, is CymemexLaunchEvent.StemChanged -> {}
            }
        } else if (action == SolvingEvent.Submit) {
            val current = innerUIState.value
            // A failed direct tutor launch recovers the question through the page session. A
            // RETRY_QUERY recover action restarts the poll when no recover action is pending and a
            // solution id exists.
            if (CymemexRecoveryPolicy.isDirectTutorFailed(previousState.cymemexState) &&
                current.cymemexState.requestState == CymemexRequestState.LAUNCHING_DIRECT_TUTOR
            ) {
                cymemexPageSession.recoverQuestion(CyroTorCymemexLaunchSnapshot(current.cymemexState, current.question))
            } else if (CymemexRecoveryPolicy.getRecoverAction(previousState.cymemexState) == CymemexRecoverAction.RETRY_QUERY) {
                val cymemex = current.cymemexState
                if (cymemex.pendingRecoverAction == null) {
                    val solutionId = cymemex.handle?.solutionId
                    if (solutionId != null) {
                        // A retry restarts the poll from scratch. pollingSolutionId must be
                        // cleared first, or startCymemexPoll would return early for the same
                        // id.
                        cymemexPollCoordinator.cancelSession()
                        cymemexPollToken = null
                        pollingSolutionId = null
                        startCymemexPoll(solutionId)
                    }
                }
            }
        } else if (action is SolvingEvent.CymemexAnswerVisible) {
            val readState = innerUIState.value.cymemexState.answerRead
            // Reports a read once per new pending read-state object, compared by identity, so an
            // unchanged state does not report again.
            if (readState != null && readState.pending && readState !== previousState.cymemexState.answerRead) {
                viewModelScope.launch {
                    reportCymemexAnswerRead(readState)
                }
            }
        } else if (action is SolvingEvent.CymemexAnswerReadCompleted) {
            val previousRead = previousState.cymemexState.answerRead
            val currentRead = innerUIState.value.cymemexState.answerRead
            // Posts a history read event only when the completed request was the previous read
            // state and the reducer replaced it with a succeeded one.
            if (previousRead === action.request && currentRead !== previousRead && currentRead != null && currentRead.succeeded) {
                val target = currentRead.target
                HistoryQuestionReadEvents.events.postValue(HistoryQuestionReadEvent(target.questionId, target.solutionId))
            }
        } else if (action == SolvingEvent.Refresh) {
            val current = innerUIState.value
            // In the standard scene, moving onto the pro tab re-enters this method with Start.
            if (current.launchScene == CyroTorLaunchScene.STANDARD &&
                previousState.selectedTab != CyroTorTab.GAUTH_PRO && current.selectedTab == CyroTorTab.GAUTH_PRO
            ) {
                reduceAndHandleSideEffects(SolvingEvent.Start)
            }
        } else if (action == SolvingEvent.Dismiss) {
            // Leaving the pro tab for GAUTH with content shown and entitlement unlocks the normal
            // answer. lockStatus 7 selects CLICK and any other value selects PLUS_PURCHASE.
            startNormalRequestIfNeeded()
            val current = innerUIState.value
            val target = if (previousState.selectedTab == CyroTorTab.GAUTH_PRO &&
                current.selectedTab == CyroTorTab.GAUTH &&
                current.pageStatus == CyroTorPageStatus.CONTENT &&
                current.proEntitlement == CyroTorProEntitlement.ENTITLED
            ) {
                current.buildSolutionInfo()
            } else {
                null
            }
            if (target != null) {
                unlockNormalAnswer(
                    target,
                    if (target.lockStatus == 7) CyroTorNormalUnlockReason.CLICK else CyroTorNormalUnlockReason.PLUS_PURCHASE,
                )
            }
        } else if (action == SolvingEvent.Start) {
            // The animation is resolved with resolveInitial before the pro start check. Requests
            // start only on the first step into hasStartedInitialPro.
            updateProLoadingAnimation(true)
            val current = innerUIState.value
            if (!previousState.proTabState.hasStartedInitialPro && current.proTabState.hasStartedInitialPro) {
                val plan = buildReportState(current)
                if (plan != null) {
                    startProRequests(plan)
                }
            }
            startPurchaseGuideLoadingIfNeeded(previousState, innerUIState.value)
        } else if (action == SolvingEvent.WebViewReady) {
            // Only the first ready time is kept, so later reloads do not move the milestone.
            if (webViewReadyTimeMs == null) {
                webViewReadyTimeMs = System.currentTimeMillis()
            }
            val dispatcher = normalBindStateDispatcher
            val current = innerUIState.value
            // A repeat ready means the page reloaded, so the previous snapshot is dropped and a
            // full patch from the current state is committed. On the first ready, the parked
            // pending patch is flushed, or a fresh one is built.
            if (dispatcher.ready) {
                dispatcher.pending = null
                dispatcher.previousSnapshot = null
                dispatcher.passthroughCount = 0
                val payload = dispatcher.buildPatch(current)
                if (payload != null) {
                    dispatcher.commit(payload)
                }
            } else {
                dispatcher.ready = true
                val payload = dispatcher.pending ?: dispatcher.buildPatch(current)
                dispatcher.pending = null
                if (payload != null) {
                    dispatcher.commit(payload)
                }
            }
            trackWebViewReady()
        } else if (action == SolvingEvent.WebViewDetached) {
            // The dispatcher goes back to not ready, so later patches park as pending until the
            // next WebViewReady.
            val dispatcher = normalBindStateDispatcher
            dispatcher.ready = false
            dispatcher.pending = null
            dispatcher.previousSnapshot = null
            dispatcher.passthroughCount = 0
        } else if (action is SolvingEvent.WebReport) {
            val current = innerUIState.value
            val report = action.report
            // Report params are put over the shared thread-solving params, so the report's own
            // values win on a key clash.
            val params = threadSolvingParams(current).toMutableMap()
            params.putAll(report.params)
            autoEmitEvent(EventBuilder.CustomEntranceEvent(report.eventName, params))
        } else if (action is SolvingEvent.NormalAnswerVisible) {
            // Only the first visibility time and its loadDismiss are kept. Tracking still runs
            // each time.
            if (answerCardShownTimeMs == null) {
                answerCardShownTimeMs = System.currentTimeMillis()
                answerCardShownReady = action.loadDismiss
            }
            trackAnswerCardShown()
        } else if (action is SolvingEvent.ProAnswerVisible) {
            // The tech reporter is used only while the history entry has this localRequestId and
            // the model is still active. It is updated under its own lock, and putIfAbsent keeps
            // the first show time.
            val coordinator = proRequestCoordinator
            val nowMs = coordinator.clock()
            val tracker = synchronized(coordinator) {
                coordinator.requestHistory[action.modelKey]
                    ?.takeIf { it.localRequestId == action.localRequestId && coordinator.activeRequests.containsKey(action.modelKey) }
                    ?.techReporter
            }
            if (tracker != null) {
                synchronized(tracker) {
                    tracker.updateSolutionId(action.solutionId)
                    tracker.pendingScenes.putIfAbsent("show_answer_card", nowMs)
                    tracker.flush()
                }
            }
        } else if (action == SolvingEvent.Retry) {
            // Runs only when the reducer produced a new state object. A requesting content page
            // restarts its handle and bumps elapsedTime. With no handle, or a restart that does
            // not return true, an Idle normal event is reduced.
            if (reduceResult.state !== previousState) {
                val current = innerUIState.value
                if (current.pageStatus == CyroTorPageStatus.CONTENT &&
                    current.normalStatus == CyroTorNormalStatus.REQUESTING
                ) {
                    val requestId = current.requesterId
                    val handle = if (requestId != null) CyroTorNormalRequestRegistry.handles[requestId] else null
                    val started = if (handle != null) {
                        handle.elapsedTime += 1L
                        handle.restart(handle.remoteRequestId)
                    } else {
                        null
                    }
                    if (started != true) {
                        reduceState(SolvingEvent.NormalSolveEvent(CyroTorState.Idle, current.getQuestionId()))
                    }
                }
            }
            dispatchNormalBindState(false)
        } else if (action !is SolvingEvent.NormalSolveEvent) {
            if (action is SolvingEvent.MembershipSubscriptionChanged) {
                // The purchase-guide delay is cancelled before the unlock check, and the animation
                // is re-resolved without the initial guide.
                cancelPurchaseGuideLoading()
                handlePurchaseSuccess(previousState, innerUIState.value)
                updateProLoadingAnimation(false)
            } else if (action == SolvingEvent.NormalPurchaseSuccess) {
                cancelPurchaseGuideLoading()
                // The target comes from the state before the reduce, because the reducer may clear
                // pendingNormalUnlockTarget.
                unlockNormalAnswer(previousState.pendingNormalUnlockTarget, CyroTorNormalUnlockReason.PLUS_PURCHASE)
                MembershipServiceProxy.instance.refreshEquity(false)
            } else if (action is SolvingEvent.NormalAnswerUnlockClicked) {
                // The resolver reads the state before the click. Only a DirectRequest result
                // unlocks here.
                val resolution = UnlockActionResolver.resolveUnlockAction(previousState, action.questionId)
                if (resolution is UnlockAction.DirectRequest) {
                    unlockNormalAnswer(resolution.target, resolution.reason)
                }
            } else if (action is SolvingEvent.NormalAnswerMaskShown) {
                // Acts only when the reducer advanced the mask show sequence, so a repeated mask
                // event does not report again.
                if (innerUIState.value.adUnlockState.maskShowSequence != previousState.adUnlockState.maskShowSequence) {
                    onAdOverlayShown(innerUIState.value)
                }
            } else if (action is SolvingEvent.RewardedAdEarned) {
                // Reports the reward only on the step from PRESENTING to REWARDED.
                if (previousState.adUnlockState.phase == CyroTorAdUnlockPhase.PRESENTING &&
                    innerUIState.value.adUnlockState.phase == CyroTorAdUnlockPhase.REWARDED
                ) {
                    reportOverlayRewardedAdsPop(2, 0, innerUIState.value.adUnlockState.maskContentTag)
                }
            } else if (action is SolvingEvent.RewardedAdClosed) {
                // Closing straight from PRESENTING into UNLOCKING reports and unlocks.
                if (previousState.adUnlockState.phase == CyroTorAdUnlockPhase.PRESENTING &&
                    innerUIState.value.adUnlockState.phase == CyroTorAdUnlockPhase.UNLOCKING
                ) {
                    reportOverlayRewardedAdsPop(2, 1, innerUIState.value.adUnlockState.maskContentTag)
                    unlockNormalAnswerAfterAd(innerUIState.value)
                }
            } else if (action is SolvingEvent.RewardedAdCancelled) {
                // Cancelling after the reward, going from REWARDED to UNLOCKING, unlocks without a
                // report.
                if (previousState.adUnlockState.phase == CyroTorAdUnlockPhase.REWARDED &&
                    innerUIState.value.adUnlockState.phase == CyroTorAdUnlockPhase.UNLOCKING
                ) {
                    unlockNormalAnswerAfterAd(innerUIState.value)
                }
            } else if (action == SolvingEvent.Expand) {
                // Other models are requested only on the step into expanded.
                requestOtherModelsIfExpanded(previousState, innerUIState.value)
                updateProLoadingAnimation(false)
            } else if (action is SolvingEvent.RetryModel) {
                retryProModel(innerUIState.value, action.modelKey)
            } else if (action is SolvingEvent.ProSolveEvent) {
                // Step timers follow the pro event first, and the animation is re-resolved after.
                updateProLoadingStepTask(action.event)
                updateProLoadingAnimation(false)
            } else if (action is SolvingEvent.PurchaseGuideLoadingFinished) {
                // The finished job's reference is dropped, so cancelPurchaseGuideLoading has
                // nothing left to cancel.
                purchaseGuideLoadingJob = null
                updateProLoadingAnimation(false)
            } else if (action is SolvingEvent.FeedbackStatusChanged) {
                // A rating is dispatched only when the reducer replaced the question object and
                // feedbackType is 1. Other cases only log why.
                val stateChanged = previousState.question !== innerUIState.value.question
                CyroTorLogger.info(
                    "HelpfulRateDebug",
                    "result feedback reduced, questionId=" + toJsonString(action.update.questionId, false) +
                        ", feedbackType=" + action.update.feedbackType + ", stateChanged=" + stateChanged,
                )
                if (!stateChanged) {
                    CyroTorLogger.warn(
                        "HelpfulRateDebug",
                        "skip rate check: feedback state unchanged; callback IDs mismatched or feedback was already applied",
                    )
                } else {
                    val feedback = action.update
                    if (feedback.feedbackType != 1) {
                        CyroTorLogger.info(
                            "HelpfulRateDebug",
                            "skip rate check: feedbackType=" + action.update.feedbackType + " is not Helpful",
                        )
                    } else {
                        CyroTorRateDispatcher.dispatchHelpfulRate(feedback.questionId, occasionSource)
                    }
                }
            }
        } else {
            // Stream chunks only push bind state with timing. All other work below runs for
            // non-stream normal events.
            dispatchNormalBindState(isStreamOutput)
            if (!isStreamOutput) {
                preloadAdIfNeeded(action.event, innerUIState.value)
                recordSolvingIfNeeded()
                trackWebViewReady()
                trackAnswerCardShown()
                val current = innerUIState.value
                // Pro requests start on the step into a normal status that is terminal for pro
                // requests.
                if (!previousState.normalStatus.isTerminalForProRequest && current.normalStatus.isTerminalForProRequest) {
                    val plan = buildReportState(current)
                    if (plan != null) {
                        startProRequests(plan)
                    }
                }
                scheduleProTabGuideIfNeeded(previousState, innerUIState.value)
                startPurchaseGuideLoadingIfNeeded(previousState, innerUIState.value)
                cancelPurchaseGuideLoadingIfLeft()
                updateProLoadingAnimation(true)
                startNormalRequestIfNeeded()
            }
        }
    }

    /**
     * Every state change goes through here: it runs the reducer, stores the result, keeps the
     * cymemex session snapshot current and turns reducer effects into view effects. It runs no
     * other side effects, so callers that need them use reduceAndHandleSideEffects.
     */
    fun reduceState(action: SolvingEvent): CyroTorReduceResult {
        val previousState = innerUIState.value
        val result = CyroTorReducer.reduce(action, previousState)
        val nextState = result.state
        val isStreamOutput = isPreviousOutputDone(action, previousState)
        // Stream output does not bump the revision pushed to the native side.
        innerUIState.value = nextState.copy(
            nativeRenderRevision = if (!isStreamOutput && nextState != previousState) {
                previousState.nativeRenderRevision + 1L
            } else {
                previousState.nativeRenderRevision
            },
        )
        // The launch handle takes the new snapshot only if updateIfUnchanged accepts it against
        // lastSnapshot. Only then does lastSnapshot advance. A closed session or missing
        // lastSnapshot skips this.
        val session = cymemexPageSession
        val snapshot = CyroTorCymemexLaunchSnapshot(innerUIState.value.cymemexState, innerUIState.value.question)
        val launchHandle = session.launchHandle
        if (launchHandle != null) {
            val lastSnapshot = session.lastSnapshot
            if (lastSnapshot != null && !session.closed && launchHandle.updateIfUnchanged(snapshot, lastSnapshot)) {
                session.lastSnapshot = snapshot
            }
        }
        for (reducedEffect in result.events) {
            // Toast effects are turned into localized messages. Share effects are rebuilt with log
            // params from the state just stored, and all other effects pass through unchanged.
            val effect: UiEvent = if (reducedEffect == CyroTorAction.AnswerGenerating) {
                UiEvent.Toast(getString(R.string.toast_answer_is_generating))
            } else if (reducedEffect == CyroTorAction.Transcribing) {
                UiEvent.Toast(getString(R.string.chat_input_common_transcribing_toast))
            } else if (reducedEffect == CyroTorAction.NetworkError) {
                UiEvent.Toast(getString(R.string.concurrent_solve_network_error))
            } else if (reducedEffect == CyroTorAction.PlusExpired) {
                UiEvent.Toast(getString(R.string.concurrent_solve_plus_expired))
            } else if (reducedEffect is CyroTorAction.CaptureAndShare) {
                val state = innerUIState.value
                // Map minus drops button_type and channel, and share_source is set to
                // "screenshot".
                val shareLogParams = screenshotShareParams(state, reducedEffect.target) -
                    "button_type" - "channel" + ("share_source" to "screenshot")
                CyroTorAction.CaptureAndShare(reducedEffect.target, shareLogParams)
            } else if (reducedEffect is CyroTorAction.CreateSolutionShare) {
                val state = innerUIState.value
                val shareLogParams = threadSolvingParams(state) +
                    mapOf("share_scene" to "question_result", "share_source" to "share_button")
                CyroTorAction.CreateSolutionShare(reducedEffect.target, shareLogParams)
            } else {
                reducedEffect
            }
            autoEmitEvent(effect)
        }
        return result
    }

    /**
     * Needs a shown time, its ready flag and a bound handle, otherwise it returns. The
     * user-visible record is set only once, while the milestone is added on each call. A GAUTH tab
     * that is not showing content flushes pending milestones, otherwise they are reported.
     */
    fun trackAnswerCardShown() {
        val shownAt = answerCardShownTimeMs ?: return
        val ready = answerCardShownReady ?: return
        val handle = CyroTorNormalRequestRegistry.getHandle(normalRequestId) ?: return
        val state = innerUIState.value
        val question = state.question
        val solution = state.getSolution()
        val gauthNotContent = resolvePageStatus(state, CyroTorTab.GAUTH) != CyroTorPageStatus.CONTENT
        val trace = handle.tracker
        synchronized(trace) {
            trace.updateSnapshot(question, solution)
            if (!trace.userVisibleReported && trace.pendingUserVisible == null) {
                trace.pendingUserVisible = CyroTorMilestoneTracker.PendingNormalUserVisible(shownAt, ready)
            }
            trace.addNormalMilestone("show_answer_card", CyroTorMilestoneTracker.PendingNormalMilestone(null, shownAt))
            if (gauthNotContent) {
                trace.flushPendingMilestones()
            } else {
                trace.reportPendingMilestones()
            }
        }
    }

    /**
     * Returns until both a ready time and a bound handle exist. Because it is called again after
     * binding, a ready time recorded earlier is still reported.
     */
    fun trackWebViewReady() {
        val readyAt = webViewReadyTimeMs ?: return
        val handle = CyroTorNormalRequestRegistry.getHandle(normalRequestId) ?: return
        val state = innerUIState.value
        val question = state.question
        val solution = state.getSolution()
        val trace = handle.tracker
        synchronized(trace) {
            trace.updateSnapshot(question, solution)
            trace.addNormalMilestone("webview_ready", CyroTorMilestoneTracker.PendingNormalMilestone(null, readyAt))
            trace.reportPendingMilestones()
        }
    }

    fun recordSolvingIfNeeded() {
        val fresh = isFreshQuestion
        val recorded = solvingRecorded
        val solution = innerUIState.value.getSolution()
        // Records only for a fresh question, once, when a solution exists and its lock status is
        // not 1.
        val questionId: Long? = if (fresh && !recorded && solution != null && solution.solutionLock?.status != 1) {
            solution.questionID
        } else {
            null
        }
        if (questionId != null) {
            val service = ConfigManagerHolder.service
            service.recordSolving()
            service.saveLastShowQuestionId(questionId)
            service.saveHomeOccasionTrigger("solving", occasionSource)
            solvingRecorded = true
        }
    }

    /**
     * Retries only a failed card while the pro tab is active and the question id is known. A blank
     * stem subject is sent as null. OneTex is prepared only when the coordinator returns a started
     * request.
     */
    fun retryProModel(currentState: CyroTorUiState, modelKey: String) {
        val card = ProGate.findFailedProCard(currentState, modelKey)
        var plan: CyroTorProRetryRequestPlan? = null
        if (card != null && ProGate.isProTabActive(currentState)) {
            val questionId = currentState.getQuestionId()
            if (questionId != null) {
                val subject = currentState.question?.stemDesc?.subject?.takeIf { !it.isBlank() }
                plan = CyroTorProRetryRequestPlan(questionId, card.model.modelKey, currentState.questionFromSource, currentState.searchType, subject)
            }
        }
        if (plan == null) {
            return
        }
        if (proRequestCoordinator.startRetryRequest(plan.questionId, plan.modelKey, plan.fromSource, plan.searchType, plan.ocrSubject) != null) {
            OneTexRuntime.prepare(OneTexScene.CONCURRENT_PRO)
        }
    }

    fun scheduleProTabGuideIfNeeded(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        // Schedules only on the step into FINISHED with a verified solution and a non-empty
        // solution list.
        val shouldSchedule = previousState.normalStatus != CyroTorNormalStatus.FINISHED &&
            currentState.normalStatus == CyroTorNormalStatus.FINISHED &&
            currentState.hasVerifiedSolution &&
            !currentState.question?.solutions.isNullOrEmpty()
        if (!shouldSchedule) {
            return
        }
        proTabGuideJob?.cancel()
        proTabGuideJob = viewModelScope.launch {
            // After one second the state is checked again. The guide plays only on the GAUTH
            // content tab, not entitled, with pro entry allowed.
            delay(1000L)
            val state = innerUIState.value
            if (state.pageStatus == CyroTorPageStatus.CONTENT &&
                state.selectedTab == CyroTorTab.GAUTH &&
                state.proEntitlement == CyroTorProEntitlement.NOT_ENTITLED &&
                state.isProEntryAllowed
            ) {
                val store = CyroTorConfigStore
                val now = System.currentTimeMillis()
                val canShow = synchronized(store) {
                    val lastShowTimeMs = store.proTabGuideLastShowTimeMs
                    val showCount = store.proTabGuideTotalShowCount
                    val maxShowCount = SettingManagerDelegator.commonSetting().questionConfig["gauth_ai_pro_tab_guide_count"]?.toLong()
                    if (!DailyQuotaUtils.isDailyQuotaAvailable(
                            now,
                            lastShowTimeMs,
                            showCount,
                            (maxShowCount ?: 3L).coerceIn(0L, 2147483647L).toInt(),
                        )
                    ) {
                        false
                    } else {
                        store.proTabGuideLastShowTimeMs = now
                        store.proTabGuideTotalShowCount = store.proTabGuideTotalShowCount + 1
                        true
                    }
                }
                if (canShow) {
                    autoEmitEvent(CyroTorAction.PlayAnimation("pro_tab_guide"))
                }
            }
        }
    }

    /**
     * Ignores a call that does not change the flag. Activating relaunches the current session's
     * loop. Deactivating cancels an unfinished session's job and clears it, but keeps the session.
     */
    fun setCymemexPollActive(active: Boolean) {
        val coordinator = cymemexPollCoordinator
        if (coordinator.active != active) {
            coordinator.active = active
            val poll = coordinator.currentSession
            if (poll != null) {
                if (active) {
                    with(coordinator) { poll.launchLoop() }
                } else if (!poll.finished) {
                    val job = poll.job
                    poll.job = null
                    job?.cancel()
                }
            }
        }
    }

    /**
     * Starts polling the given solution for the bound cymemex handle. Null, blank or the
     * solution already being polled returns early. So does a missing handle token, or a binding
     * whose handle has another solution id or no question id.
     */
    fun startCymemexPoll(solutionId: String?) {
        if (solutionId == null) {
            return
        }
        val id = solutionId.takeIf { !it.isBlank() } ?: return
        if (pollingSolutionId == id) {
            return
        }
        val handleToken = cymemexHandleToken ?: return
        val binding = cymemexBinder.findBinding(handleToken)
        val pollToken = if (binding != null) {
            val handle = binding.handle
            val questionId = handle.questionId?.takeIf { !it.isBlank() }
            if (questionId != null && !id.isBlank() && handle.solutionId == id) {
                val key = Any()
                // Clearing submissionKey silences any pending submission sink bound to this
                // binding.
                binding.submissionKey = null
                binding.pollKey = key
                CyroTorCymemexBinder.PollToken(binding, key, questionId, id)
            } else {
                null
            }
        } else {
            null
        }
        if (pollToken == null) {
            return
        }
        cymemexPollToken = pollToken
        val coordinator = cymemexPollCoordinator
        // Starts only while the sink is set and the scope is active. A session already polling
        // this id is left running, and pollingSolutionId is then not updated.
        val started = if (!id.isBlank() && coordinator.eventSink != null && coordinator.scope.isActive) {
            if (coordinator.currentSession?.solutionId != id) {
                coordinator.cancelSession()
                val poll = CyroTorCymemexPollCoordinator.PollSession(id)
                coordinator.currentSession = poll
                with(coordinator) { poll.launchLoop() }
                true
            } else {
                false
            }
        } else {
            false
        }
        if (started) {
            pollingSolutionId = id
        }
    }

    fun requestOtherModelsIfExpanded(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        val expandedNow = previousState.proListState.otherModels?.isExpanded != true &&
            currentState.proListState.otherModels?.isExpanded == true
        if (!expandedNow) {
            return
        }
        val plan = buildReportState(currentState)
        if (plan != null) {
            startProRequests(plan)
        }
    }

    fun startPurchaseGuideLoadingIfNeeded(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        val previousPresentation = previousState.proListState.presentation
        // Runs only on entering PurchaseGuide from a presentation other than either guide state.
        if (previousPresentation !is ProPresentation.PurchaseGuide &&
            previousPresentation !is ProPresentation.PurchaseGuideLoading &&
            currentState.proListState.presentation is ProPresentation.PurchaseGuide
        ) {
            val store = CyroTorConfigStore
            val now = System.currentTimeMillis()
            val canShow = synchronized(store) {
                val maxShowCount = CyroTorConfigStore.readClampedIntSetting(3, "guide_to_purchase_count")
                val lastShowTimeMs = store.purchaseGuideLoadingLastShowTimeMs
                val showCount = store.purchaseGuideLoadingDailyShowCount
                // Example: with a limit of 3 and three shows earlier today, loading is skipped. A
                // limit of 0 or less always skips.
                val reachedLimit = maxShowCount <= 0 ||
                    (lastShowTimeMs > 0L && DailyQuotaUtils.isSameDay(now, lastShowTimeMs, TimeZone.getDefault()) && showCount >= maxShowCount)
                if (reachedLimit) {
                    false
                } else {
                    val lastShow = store.purchaseGuideLoadingLastShowTimeMs
                    val count = store.purchaseGuideLoadingDailyShowCount
                    // The count restarts on a new day.
                    store.purchaseGuideLoadingDailyShowCount = if (lastShow > 0L && DailyQuotaUtils.isSameDay(now, lastShow, TimeZone.getDefault())) {
                        count + 1
                    } else {
                        1
                    }
                    store.purchaseGuideLoadingLastShowTimeMs = now
                    true
                }
            }
            if (!canShow) {
                return
            }
            // A new generation is reduced directly. Its Finished event arrives after two seconds
            // through the full side-effect path.
            cancelPurchaseGuideLoading()
            val generation = purchaseGuideGeneration + 1L
            purchaseGuideGeneration = generation
            reduceState(SolvingEvent.PurchaseGuideLoadingStarted(generation))
            purchaseGuideLoadingJob = viewModelScope.launch {
                delay(2000L)
                reduceAndHandleSideEffects(SolvingEvent.PurchaseGuideLoadingFinished(generation))
            }
        }
    }

    /**
     * Returns true when a request started or an identical one is still running. Returns false for
     * a missing target, invalid ids, a failed start or a missing handle. A missing handle leaves
     * accepted null, which logs an error.
     */
    fun unlockNormalAnswer(target: CyroTorNormalUnlockTarget?, reason: CyroTorNormalUnlockReason): Boolean {
        if (target == null) {
            CyroTorLogger.error("CyroTorPurchase", "skip normal answer unlock: target missing")
            return false
        }
        val handle = CyroTorNormalRequestRegistry.getHandle(normalRequestId)
        var accepted: Boolean? = null
        if (handle != null) {
            val solutionId = target.lockId
            val questionId = target.questionId.toLongOrNull()?.takeIf { it > 0L }?.toString()
            // lockId is used as the solution id and must be positive, and the question id must
            // parse to a positive Long.
            accepted = if (questionId != null && solutionId > 0L) {
                handle.remoteRequestId = questionId
                handle.tracker.setQuestionId(questionId)
                val key = CyroTorNormalUnlockKey(questionId, solutionId, reason)
                // An identical unlock that is still running is not started twice.
                val generation: Long? = synchronized(handle) {
                    val pending = handle.activeRecord
                    if (pending != null && pending.key == key && pending.attemptId == handle.generation &&
                        !handle.eventState.value.isTerminalEvent()
                    ) {
                        null
                    } else {
                        // A new attempt bumps the handle generation, clears the last event and
                        // update, and records the attempt before the request starts.
                        handle.generation += 1L
                        handle.activeRecord = null
                        handle.mutableEventState.value = null
                        handle.mutableUpdateState.value = null
                        val nextGeneration = handle.generation
                        handle.activeRecord = CyroTorNormalUnlockAttempt(key, nextGeneration)
                        nextGeneration
                    }
                }
                if (generation != null) {
                    // If the start throws or returns false, the record is cleared only when it
                    // still belongs to this attempt, so a newer attempt's record is kept.
                    val started = try {
                        handle.startRequest(questionId, solutionId, reason, generation)
                    } catch (e: Throwable) {
                        synchronized(handle) {
                            if (handle.activeRecord?.attemptId == generation) {
                                handle.activeRecord = null
                            }
                        }
                        throw e
                    }
                    if (!started) {
                        synchronized(handle) {
                            if (handle.activeRecord?.attemptId == generation) {
                                handle.activeRecord = null
                            }
                        }
                    }
                    started
                } else {
                    true
                }
            } else {
                false
            }
        }
        CyroTorLogger.info(
            "CyroTorPurchase",
            "normal answer unlock handled, accepted=" + accepted + ", questionId=" + toJsonString(target.questionId, false) +
                ", lockStatus=" + target.lockStatus + ", reason=" + reason,
        )
        if (accepted == null) {
            CyroTorLogger.error("CyroTorPurchase", "skip normal answer unlock: request handle missing")
        }
        return accepted == true
    }

    /**
     * Step timers run only for a LOADING card whose request id matches the Started event. The
     * timer waits 3000 to 6000 ms, since the upper bound is exclusive, then steps PROBLEM_ANALYSIS
     * to METHOD_SELECTION to RESULT_VALIDATION and ends.
     */
    fun updateProLoadingStepTask(event: ProSolvingState) {
        val card = innerUIState.value.proListState.cards.firstOrNull { it.model.modelKey == event.modelKey }
        when (event) {
            is ProSolvingState.Started -> {
                if (card == null || card.status != CyroTorProCardStatus.LOADING || card.localRequestId != event.localRequestId) {
                    return
                }
                proLoadingStepJobs.remove(event.modelKey)?.cancel()
                proLoadingStepJobs[event.modelKey] = viewModelScope.launch {
                    var step = CyroTorProLoadingStep.PROBLEM_ANALYSIS
                    delay(Random.nextLong(3000L, 6001L))
                    while (true) {
                        val nextStep = when (step) {
                            CyroTorProLoadingStep.PROBLEM_ANALYSIS -> CyroTorProLoadingStep.METHOD_SELECTION
                            CyroTorProLoadingStep.METHOD_SELECTION -> CyroTorProLoadingStep.RESULT_VALIDATION
                            CyroTorProLoadingStep.RESULT_VALIDATION -> step
                        }
                        if (nextStep == step) {
                            return@launch
                        }
                        reduceAndHandleSideEffects(
                            SolvingEvent.ProLoadingStepChanged(event.modelKey, event.localRequestId, nextStep),
                        )
                        step = nextStep
                        delay(Random.nextLong(3000L, 6001L))
                    }
                }
            }
            is ProSolvingState.Completed, is ProSolvingState.Failed -> {
                // The timer is cancelled only once the same request has left LOADING.
                if (card != null && card.localRequestId == event.localRequestId && card.status != CyroTorProCardStatus.LOADING) {
                    proLoadingStepJobs.remove(event.modelKey)?.cancel()
                }
            }
            is ProSolvingState.SolutionChanged -> {}
        }
    }

    /**
     * Any presentation other than PurchaseGuideLoading cancels the loading delay.
     */
    fun cancelPurchaseGuideLoadingIfLeft() {
        if (innerUIState.value.proListState.presentation !is ProPresentation.PurchaseGuideLoading) {
            cancelPurchaseGuideLoading()
        }
    }

    /**
     * Reports the unlock result under the ad flow's generation id, so the reducer can match it to
     * this ad run.
     */
    fun unlockNormalAnswerAfterAd(state: CyroTorUiState) {
        val adUnlock = state.adUnlockState
        val unlockId = adUnlock.generationId
        val unlocked = unlockNormalAnswer(adUnlock.target, CyroTorNormalUnlockReason.WATCHED_AD)
        reduceState(SolvingEvent.RewardedAdUnlockDispatched(unlockId, unlocked))
    }

    /**
     * The pop report is sent only for a fresh question, while the ad preload runs on every shown
     * overlay.
     */
    fun onAdOverlayShown(state: CyroTorUiState) {
        if (isFreshQuestion) {
            reportOverlayRewardedAdsPop(1, 0, state.adUnlockState.maskContentTag)
        }
        AdPreloadDecisionManager.preloadWithCachedConfig()
    }

    /**
     * Acts only on Finished with a positive question id, and once per question id.
     */
    fun preloadAdIfNeeded(event: CyroTorState, state: CyroTorUiState) {
        if (event !is CyroTorState.Finished) {
            return
        }
        val questionId = state.getQuestionId()?.toLongOrNull()?.takeIf { it > 0L } ?: return
        val lastQuestionId = lastAdPreloadQuestionId
        if (lastQuestionId != null && lastQuestionId == questionId) {
            return
        }
        lastAdPreloadQuestionId = questionId
        AdPreloadDecisionManager.requestPreloadDecision(1, questionId, "")
    }

    /**
     * NormalRequestRules supplies the deferred question id. The reducer must adopt the new random
     * id as requesterId; if it does not, another claim won and nothing starts. Otherwise a solver
     * is started and bound.
     */
    fun startNormalRequestIfNeeded() {
        val state = innerUIState.value
        val questionId = NormalRequestRules.pendingQuestionId(state) ?: return
        val requestId = UUID.randomUUID().toString()
        reduceState(SolvingEvent.DeferredNormalClaimed(questionId, requestId))
        if (innerUIState.value.requesterId != requestId) {
            return
        }
        val fromSource = state.questionFromSource
        val sourceDetail = state.searchType
        val createdAtMs = System.currentTimeMillis()
        val handle = CyroTorNormalRequestRegistry.startContinueBaseSolver(
            questionId,
            CyroTorNormalRequestParams(
                requesterId = requestId,
                questionStartTime = createdAtMs,
                fromSource = fromSource,
                searchType = sourceDetail,
            ),
        )
        bindNormalRequestHandle(handle.requesterId)
        trackWebViewReady()
        dispatchNormalBindState(false)
    }

    companion object {
        /**
         * Sends the three values as JSON in a pop report for the solution result overlay.
         */
        fun reportOverlayRewardedAdsPop(eventType: Int, errorType: Int, maskContentTag: String?) {
            val params = mapOf(
                "eventType" to eventType,
                "errorType" to errorType,
                "maskContentTag" to maskContentTag,
            )
            ConfigManagerHolder.service.reportShowPopToServer(
                "solution",
                "solutionResultOverlay",
                "overlayRewardedAds",
                GsonUtils.toJson(params),
            )
        }

        /**
         * The before and after summaries come from describeState, with the native render revision
         * change shown.
         */
        fun logProStateReduced(trigger: String, previousState: CyroTorUiState, currentState: CyroTorUiState) {
            CyroTorLogger.info(
                "CyroTorProState",
                "pro state reduced, trigger=" + trigger + ", proListChanged=" + (previousState.proListState != currentState.proListState) +
                    ", nativeRevision=" + previousState.nativeRenderRevision + "->" + currentState.nativeRenderRevision +
                    ", before={" + previousState.describeState() + "}, after={" + currentState.describeState() + "}",
            )
        }
    }
}
