package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.viewModelScope
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CyroTorAdUnlockPhase
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingAnimation
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.core.CyroTorReduceResult
import com.pribelor.business.concurrent_solving.core.CyroTorReducer
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.debug.CyroTorStreamPerf
import com.pribelor.business.concurrent_solving.debug.CyroTorStreamStage
import com.pribelor.business.concurrent_solving.interaction.CyroTorRateDispatcher
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexSolutionPolicy
import com.pribelor.business.concurrent_solving.model.CymemexRefundTracker
import com.pribelor.business.concurrent_solving.model.CymemexSolutionMatcher
import com.pribelor.business.concurrent_solving.model.CymemexStateRules
import com.pribelor.business.concurrent_solving.model.DailyQuotaUtils
import com.pribelor.business.concurrent_solving.model.GuideFrequencyRules
import com.pribelor.business.concurrent_solving.model.NormalRequestRules
import com.pribelor.business.concurrent_solving.model.ProCardRules
import com.pribelor.business.concurrent_solving.model.UnlockAction
import com.pribelor.business.concurrent_solving.model.UnlockActionResolver
import com.pribelor.business.concurrent_solving.requester.AskForTutorCallback
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexBinder
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexPageSession
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexPollCoordinator
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexRequester
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestHandle
import com.pribelor.business.concurrent_solving.requester.CyroTorNormalRequestParams
import com.pribelor.business.concurrent_solving.requester.CyroTorProRequestCoordinator
import com.pribelor.business.concurrent_solving.requester.CyroTorRequesterRegistry
import com.pribelor.business.concurrent_solving.requester.CymemexPollVerdict
import com.pribelor.business.concurrent_solving.requester.CymemexSubmission
import com.pribelor.business.concurrent_solving.requester.CymemexSubmissionFailures
import com.pribelor.business.concurrent_solving.requester.NormalUnlockAttempt
import com.pribelor.business.concurrent_solving.requester.NormalUnlockKey
import com.pribelor.business.concurrent_solving.service.CyroTorConfigStore
import com.pribelor.business.concurrent_solving.tracker.CyroTorCymemexTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorEventLogger
import com.pribelor.business.concurrent_solving.tracker.CyroTorResultEventTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackParams
import com.pribelor.business.concurrent_solving.tracker.NormalRequestTrace
import com.pribelor.business.concurrent_solving.tracker.NormalTraceContext
import com.pribelor.business.concurrent_solving.tracker.cyroTorEventLogger
import com.pribelor.business.concurrent_solving.web.CyroTorBindStateDispatcher
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.toJsonString
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import commoneffect.ToastEffect
import commoneffect.TrackEffect
import app.cyrotor.action.CyroTorAction
import cyrotor.CyroTorEffect
import app.cyrotor.action.CyroTorInitialContent
import app.cyrotor.action.CyroTorUiState
import cyrotor.CymemexPollEvent
import cyrotor.CymemexPollFailure
import cyrotor.CymemexSnapshot
import cyrotor.CymemexSubmissionResult
import cyrotor.NormalSolvingEvent
import cyrotor.NormalUnlockTarget
import app.cyrotor.action.ProPresentation
import cyrotor.ProRequestEvent
import cyrotor.currentQuestionId
import cyrotor.gauthUnlockTarget
import cyrotor.isStreamOutputAction
import cyrotor.normalSolution
import homeservice.HomeServiceProxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.membership.MembershipServiceProxy
import app.dispatch.ViewAction
import mvicore.ViewEffect
import tutorservice.TutorServiceProxy
import java.util.TimeZone
import java.util.UUID
import kotlin.random.Random

class CyroTorViewModel : BaseMVIViewModel<CyroTorUiState>() {
    var cymemexHandleToken: CyroTorCymemexBinder.HandleToken? = null
    var cymemexPollToken: CyroTorCymemexBinder.PollToken? = null
    var existingSubmission: CymemexSubmission? = null
    var pollingSolutionId: String? = null
    /**
     * Bumped when a cymemex launch replaces the question. Coordinators made with an older
     * value drop their events.
     */
    var proRequestGeneration: Long = 0L
    var normalRequestJob: Job? = null
    var normalStreamJob: Job? = null
    var proTabGuideJob: Job? = null
    var purchaseGuideLoadingJob: Job? = null
    var purchaseGuideGeneration: Long = 0L
    var normalRequestId: String? = null
    var initialized = false
    var isFreshQuestion = false
    var occasionSource: String? = null
    /**
     * Set after the first recordSolving report, so it is sent once.
     */
    var solvingRecorded = false
    /**
     * Remembers the last question an ad was preloaded for. It is reset when a new launch replaces
     * the question.
     */
    var lastAdPreloadQuestionId: Long? = null
    var webViewReadyTimeMs: Long? = null
    var answerCardShownTimeMs: Long? = null
    var answerCardShownReady: Boolean? = null

    val pageSessionId: String = UUID.randomUUID().toString()
    /**
     * At most one loading step task per model key.
     */
    val proLoadingStepJobs: MutableMap<String, Job> = LinkedHashMap()
    val cymemexRequester = CyroTorCymemexRequester(null)
    val cymemexTracker = CyroTorCymemexTracker()
    val cymemexBinder = CyroTorCymemexBinder()
    val refundTracker = CymemexRefundTracker()

    /**
     * The page session feeds its actions back through reduceAndHandleSideEffects.
     */
    val cymemexPageSession: CyroTorCymemexPageSession by lazy(LazyThreadSafetyMode.NONE) {
        CyroTorCymemexPageSession(viewModelScope) { action ->
            reduceAndHandleSideEffects(action)
        }
    }

    val cymemexPollCoordinator = CyroTorCymemexPollCoordinator(
        viewModelScope,
        { _: String, event: CymemexPollEvent ->
            reduceAndHandleSideEffects(CyroTorAction.CymemexPollEventReceived(event))
        },
        verify@{ _: String, event: CymemexPollEvent ->
            val pollToken = cymemexPollToken ?: return@verify CymemexPollVerdict.Drop
            val currentBinding = cymemexBinder.currentBinding
            // Only the binding that issued this poll token may accept its events.
            val binding = if (currentBinding != null && pollToken.binding === currentBinding && pollToken.key === currentBinding.pollKey) {
                currentBinding
            } else {
                null
            }
            if (binding != null) {
                val handle = binding.handle
                // The token must still name the question and solution of the bound handle. A
                // handle that was rebound to other ids drops the event.
                if (pollToken.questionId == handle.questionId && pollToken.solutionId == handle.solutionId) {
                    if (event is CymemexPollEvent.Solution) {
                        val questionId = CyroTorCymemexBinder.questionIdOf(event.solution)
                        val solutionId = CyroTorCymemexBinder.solutionIdOf(event.solution)
                        // A solution whose own ids differ from the token is not passed through as
                        // a result. It is replaced by a failure event that carries the mismatch
                        // reason, so the reducer sees a failed poll instead of the wrong answer.
                        val mismatch = if (pollToken.questionId != questionId) {
                            "question_id_mismatch"
                        } else if (pollToken.solutionId != solutionId) {
                            "solution_id_mismatch"
                        } else {
                            null
                        }
                        if (mismatch != null) {
                            return@verify CymemexPollVerdict.Replace(
                                CymemexPollEvent.Failure(CymemexPollFailure(null, false, true, mismatch)),
                            )
                        }
                    }
                    return@verify CymemexPollVerdict.Accept
                }
            }
            CymemexPollVerdict.Drop
        },
    )

    val isProTabRegionOpen: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        CyroTorConfigStore.isProTabRegionOpen()
    }

    val resultEventTracker = CyroTorResultEventTracker()

    var proRequestCoordinator: CyroTorProRequestCoordinator = createProRequestCoordinator(proRequestGeneration)

    val normalBindStateDispatcher = CyroTorBindStateDispatcher { payload ->
        sendEffect(CyroTorEffect.SendBindState(payload))
    }

    val plusStateListener = CyroTorPlusStateListener(this)

    init {
        MembershipServiceProxy.service.addPlusStateChangeListener(plusStateListener)
    }

    /**
     * Each coordinator captures the generation it was created with. Once proRequestGeneration
     * moves on, its late events are ignored.
     */
    private fun createProRequestCoordinator(generation: Long): CyroTorProRequestCoordinator =
        CyroTorProRequestCoordinator { event: ProRequestEvent ->
            // Events of a coordinator replaced after a relaunch are ignored.
            if (generation == proRequestGeneration) {
                reduceAndHandleSideEffects(CyroTorAction.ProRequestUpdated(event))
            }
        }

    /**
     * The listener is removed first, so no plus-state change arrives during teardown. The
     * coordinator is cleared under its own lock, as elsewhere.
     */
    override fun onCleared() {
        MembershipServiceProxy.service.removePlusStateChangeListener(plusStateListener)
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
            CyroTorRequesterRegistry.handles.remove(requestId)
        }
        val coordinator = proRequestCoordinator
        synchronized(coordinator) {
            coordinator.activeQuestionId = null
            coordinator.startedRequests.clear()
            coordinator.activeRequests.clear()
        }
        existingSubmission?.cancel()
        existingSubmission = null
        val pollCoordinator = cymemexPollCoordinator
        // With the callback cleared, startCymemexPoll can no longer launch a poll.
        pollCoordinator.callback = null
        pollCoordinator.stopPoll()
        cymemexPageSession.close()
        val handleToken = cymemexHandleToken
        if (handleToken != null) {
            cymemexBinder.release(handleToken)
        }
        cymemexHandleToken = null
        cymemexPollToken = null
        val dispatcher = normalBindStateDispatcher
        dispatcher.attached = false
        dispatcher.pendingPayload = null
        dispatcher.lastState = null
        dispatcher.sentCount = 0
    }

    override fun createInitialState(): CyroTorUiState =
        CyroTorReducer.initialState(
            CyroTorInitialContent(
                title = getString(R.string.flutter_question),
                placeholder = getString(R.string.home_search_input_placeholder),
                proConfig = CyroTorConfigStore.initialProConfig(),
                isProTabRegionOpen = isProTabRegionOpen,
            ),
        )

    /**
     * Only the first Init sets the page up. Later Init actions just push bind state again, and all
     * other actions go through reduceAndHandleSideEffects.
     */
    override fun handleAction(action: ViewAction) {
        if (action !is CyroTorAction) {
            return
        }
        if (action is CyroTorAction.Init) {
            val content = action.content
            if (!initialized) {
                initialized = true
                occasionSource = content.occasionSource
                val contentQuestionId = content.questionId
                // A fresh question has no id passed in. It gates solving records and overlay
                // reports.
                isFreshQuestion = contentQuestionId == null || contentQuestionId.isBlank()
                val isStandard = content.launchScene == CyroTorLaunchScene.STANDARD
                val isCymemexHistory = content.launchScene == CyroTorLaunchScene.CYMEMEX_HISTORY
                // Only the standard scene keeps the normal request carried in by the launcher.
                val sceneContent = if (content.launchScene == CyroTorLaunchScene.STANDARD) {
                    content
                } else {
                    content.copy(normalStatus = CyroTorNormalStatus.NOT_REQUESTED, requestId = null)
                }
                val launchContent = if (isCymemexHistory) sceneContent.copy(fromSource = "history") else sceneContent
                val handle: CyroTorNormalRequestHandle? = if (isStandard || isCymemexHistory) {
                    // An existing registered handle is reused by request id. Otherwise a new one
                    // is created only when the question id parses to a positive Long. Example:
                    // "0123" becomes "123", while "0", "-5" or "abc" yield no handle.
                    launchContent.requestId?.let { CyroTorRequesterRegistry.find(it) }
                        ?: launchContent.questionId?.let { questionIdText ->
                            val questionId = questionIdText.toLongOrNull()?.takeIf { it > 0L }?.toString()
                            if (questionId != null) {
                                val params = CyroTorNormalRequestParams(
                                    requestId = UUID.randomUUID().toString(),
                                    fromSource = launchContent.fromSource,
                                    sourceDetail = launchContent.sourceDetail,
                                )
                                val newHandle = CyroTorNormalRequestHandle(params)
                                // The handle is registered before start so that find() can locate
                                // it from here on.
                                CyroTorRequesterRegistry.handles[newHandle.requestId] = newHandle
                                newHandle.questionId = questionId
                                newHandle.trace.updateQuestionId(questionId)
                                newHandle.start(questionId)
                                newHandle
                            } else {
                                null
                            }
                        }
                } else {
                    null
                }
                if (handle != null) {
                    val sourceDetail = content.sourceDetail
                    val trace = handle.trace
                    synchronized(trace) {
                        val context = trace.context
                        // A blank incoming source detail keeps the one already on the trace.
                        val resolvedSourceDetail = sourceDetail?.takeIf { !it.isBlank() } ?: trace.context.sourceDetail
                        trace.context = NormalTraceContext(
                            context.createdAtMs,
                            context.fromSource,
                            resolvedSourceDetail,
                            context.requestId,
                        )
                    }
                }
                val requestId = handle?.requestId ?: launchContent.requestId
                val initContent = launchContent.copy(
                    normalStatus = if (handle != null) CyroTorNormalStatus.REQUESTING else launchContent.normalStatus,
                    requestId = requestId,
                    proEntitlement = if (MembershipServiceProxy.service.isSubscribed()) {
                        CyroTorProEntitlement.ENTITLED
                    } else {
                        CyroTorProEntitlement.NOT_ENTITLED
                    },
                    isProTabRegionOpen = isProTabRegionOpen,
                )
                // Init is reduced directly, so the generic side effects in
                // reduceAndHandleSideEffects do not run. Tracking effects are sent by hand
                // instead.
                val previousState = mutableState.value
                val initAction = CyroTorAction.Init(initContent)
                reduceState(initAction)
                logProStateReduced("init", previousState, mutableState.value)
                for (effect in resultEventTracker.track(initAction, previousState, mutableState.value)) {
                    sendEffect(effect)
                }
                val params = CyroTorEventLogger.newParams()
                params.put("page", "thread_solving_page")
                params.put("from_source", content.fromSource)
                cyroTorEventLogger.log(params, "create_query_page")
                // Only users without a subscription load the free trial plan.
                if (initContent.proEntitlement == CyroTorProEntitlement.NOT_ENTITLED) {
                    viewModelScope.launch {
                        MembershipServiceProxy.service.loadFreeTrialPurchasePlan()
                    }
                }
                if (handle != null) {
                    bindNormalRequestHandle(handle.requestId)
                    trackWebViewReady()
                    trackAnswerCardShown()
                } else if (isStandard && (content.questionId != null || content.requestId != null)) {
                    reduceState(CyroTorAction.NormalStreamUpdated(NormalSolvingEvent.Empty, null))
                }
            }
            // Runs for every Init, including repeated ones.
            dispatchNormalBindState(false)
        } else {
            reduceAndHandleSideEffects(action)
        }
    }

    /**
     * Replaces both collectors with ones for the handle registered under requestId. An unknown id
     * returns and leaves the current collectors running.
     */
    fun bindNormalRequestHandle(requestId: String?) {
        val handle = CyroTorRequesterRegistry.find(requestId) ?: return
        normalRequestId = handle.requestId
        normalRequestJob?.cancel()
        normalStreamJob?.cancel()
        // Snapshots are collected only if a stream binding exists at bind time.
        if (mutableState.value.streamBinding != null) {
            normalStreamJob = viewModelScope.launch {
                handle.streamSnapshots.collect { snapshot ->
                    if (snapshot != null) {
                        dispatchNormalBindState(false)
                    }
                }
            }
        }
        normalRequestJob = viewModelScope.launch {
            handle.normalEvents.collect { event ->
                if (event != null) {
                    reduceAndHandleSideEffects(CyroTorAction.NormalStreamUpdated(event, handle.questionId))
                }
            }
        }
    }

    fun cancelPurchaseGuideLoading() {
        purchaseGuideLoadingJob?.cancel()
        purchaseGuideLoadingJob = null
    }

    fun dispatchNormalBindState(measure: Boolean) {
        val dispatcher = normalBindStateDispatcher
        val state = mutableState.value
        var startNs = 0L
        if (measure && CyroTorLogger.isPerfEnabled()) {
            startNs = System.nanoTime()
        }
        // The pro page already shows this question, so its bind state is not pushed again.
        val alreadyBound = if (state.tab == CyroTorTab.GAUTH_PRO &&
            dispatcher.lastState?.optString("page_mode") == "gauth_pro"
        ) {
            // A missing question id compares as an empty string on both sides.
            val questionId = state.currentQuestionId() ?: ""
            val boundQuestionId = dispatcher.lastState?.optJSONObject("question_state")?.optString("question_id")
            questionId == (boundQuestionId ?: "")
        } else {
            false
        }
        var payload: CyroTorBindStateDispatcher.BindStatePayload? = null
        if (!alreadyBound) {
            payload = dispatcher.buildPayload(state)
        }
        if (measure) {
            CyroTorStreamPerf.record(CyroTorStreamStage.BIND_STATE, startNs)
        }
        if (!alreadyBound) {
            // Before the web view is attached, only the latest payload is kept, even a null one.
            // WebViewReady sends it.
            if (!dispatcher.attached) {
                dispatcher.pendingPayload = payload
            } else if (payload != null) {
                dispatcher.send(payload)
            }
        }
    }

    /**
     * Picks the pro loading animation. Unentitled users on cards get none, and nothing loading
     * means none. An animation already running is kept, and a new one is chosen only when none is
     * set.
     */
    fun updateProLoadingAnimation(resolveInitial: Boolean) {
        val state = mutableState.value
        val currentAnimation = state.proSolving.loadingAnimation
        val showsLoading = when (state.proList.presentation) {
            ProPresentation.Cards -> state.proList.cards.any {
                it.status == CyroTorProCardStatus.WAITING_NORMAL || it.status == CyroTorProCardStatus.LOADING
            }
            is ProPresentation.PurchaseGuideLoading -> true
            is ProPresentation.PurchaseGuide -> false
        }
        if (state.proList.presentation == ProPresentation.Cards && state.proEntitlement != CyroTorProEntitlement.ENTITLED) {
            if (currentAnimation != CyroTorProLoadingAnimation.NONE) {
                reduceState(CyroTorAction.ProLoadingAnimationChanged(CyroTorProLoadingAnimation.NONE, false))
            }
            return
        }
        if (!showsLoading) {
            if (currentAnimation != CyroTorProLoadingAnimation.NONE) {
                reduceState(CyroTorAction.ProLoadingAnimationChanged(CyroTorProLoadingAnimation.NONE, false))
            }
            return
        }
        if (currentAnimation != CyroTorProLoadingAnimation.NONE) {
            return
        }
        // The initial guide is considered only once, while initialAnimationResolved is false, and
        // only on the card list.
        val isInitial = resolveInitial && !state.proSolving.initialAnimationResolved &&
            state.proList.presentation == ProPresentation.Cards
        val animation = if (isInitial) {
            val store = CyroTorConfigStore
            val now = System.currentTimeMillis()
            // Reading and updating the show count happen under the store lock, so two checks
            // cannot both use the last allowed show.
            val canShowGuide = synchronized(store) {
                val maxShowCount = CyroTorConfigStore.settingCount(2, "gauth_ai_pro_solve_guide_count")
                val allowed = GuideFrequencyRules.canShow(
                    now,
                    store.proSolveGuideLastShowTimeMs,
                    store.proSolveGuideShowCount,
                    maxShowCount,
                )
                CyroTorLogger.info(
                    "CyroTorAnimation",
                    "pro solve guide frequency, canShow=" + allowed + ", lastShowTimeMs=" + store.proSolveGuideLastShowTimeMs +
                        ", totalShowCount=" + store.proSolveGuideShowCount + ", maxShowCount=" + maxShowCount,
                )
                // A permitted check counts as a show right away.
                if (allowed) {
                    store.proSolveGuideLastShowTimeMs = now
                    store.proSolveGuideShowCount = store.proSolveGuideShowCount + 1
                }
                allowed
            }
            if (canShowGuide) CyroTorProLoadingAnimation.FIRST_GUIDE else CyroTorProLoadingAnimation.FLOW_LIGHT
        } else {
            CyroTorProLoadingAnimation.FLOW_LIGHT
        }
        CyroTorLogger.info(
            "CyroTorAnimation",
            "loading animation selected, animation=" + animation + ", resolveInitial=" + isInitial,
        )
        reduceState(CyroTorAction.ProLoadingAnimationChanged(animation, isInitial))
    }

    /**
     * OneTex is prepared only when at least one request actually started.
     */
    fun startProRequests(plan: ProRequestPlan) {
        val startedRequestIds = proRequestCoordinator.startRequests(
            plan.questionId,
            plan.candidates,
            plan.fromSource,
            plan.sourceDetail,
            plan.subject,
        )
        if (startedRequestIds.isNotEmpty()) {
            OneTexRuntime.prepare(OneTexScene.CONCURRENT_PRO)
        }
        CyroTorLogger.info(
            "CyroTorPurchase",
            "pro request coordinator returned, candidates=" + plan.candidates + ", startedCount=" + startedRequestIds.size +
                ", requestIds=" + startedRequestIds,
        )
    }

    /**
     * Starts pro requests only when a purchase moved the page from the purchase guide, or from
     * locked other models that are now unlocked and expanded, to entitled cards.
     */
    fun handlePurchaseSuccess(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        val previousProList = previousState.proList
        val otherModelsUnlocked = previousProList.awaitingPurchase &&
            previousProList.otherModels?.locked == true &&
            currentState.proList.otherModels?.locked == false &&
            currentState.proList.otherModels?.expanded == true
        val unlocked = (previousProList.presentation is ProPresentation.PurchaseGuide || otherModelsUnlocked) &&
            currentState.proList.presentation == ProPresentation.Cards &&
            currentState.proEntitlement == CyroTorProEntitlement.ENTITLED
        val questionId = currentState.currentQuestionId()
        CyroTorLogger.info(
            "CyroTorPurchase",
            "purchase action reduced, unlocked=" + unlocked +
                ", entitlement=" + previousState.proEntitlement + "->" + currentState.proEntitlement +
                ", started=" + currentState.proSolving.started +
                ", normalStatus=" + currentState.normalStatus +
                ", canEnterPro=" + currentState.canEnterPro() +
                ", presentation=" + currentState.proList.presentation +
                ", questionId=" + toJsonString(questionId ?: "", false) +
                ", cards=" + currentState.proList.cards.toProRequestLogSummary(),
        )
        if (!unlocked) {
            return
        }
        val plan = buildProRequestPlan(currentState)
        CyroTorLogger.info(
            "CyroTorPurchase",
            "purchase request plan, result=" + (plan?.candidates ?: "empty") +
                ", questionId=" + toJsonString(plan?.questionId ?: "", false),
        )
        if (plan != null) {
            startProRequests(plan)
        }
        // Reached only when unlocked, so equity is refreshed once per successful purchase.
        MembershipServiceProxy.service.refreshEquity(false)
        CyroTorLogger.info("CyroTorPurchase", "purchase equity refresh dispatched")
    }

    fun reduceAndHandleSideEffects(action: CyroTorAction) {
        val previousState = mutableState.value
        // Acceptance is decided against the state before reduction. A rejected normal event is
        // still reduced, but none of the side effects below run for it.
        val accepted = if (action is CyroTorAction.NormalStreamUpdated) {
            CyroTorReducer.acceptsNormalEvent(previousState, action)
        } else {
            true
        }
        val isStreamOutput = isStreamOutputAction(action, previousState)
        val startNs = if (isStreamOutput && CyroTorLogger.isPerfEnabled()) System.nanoTime() else 0L
        val reduceResult = reduceState(action)
        if (!accepted) {
            if (isStreamOutput) {
                CyroTorStreamPerf.record(CyroTorStreamStage.REDUCER, startNs)
            }
            return
        }
        val reducedState = mutableState.value
        if (!isStreamOutput) {
            val trigger: String? = if (action is CyroTorAction.NormalStreamUpdated) {
                "normal:" + when (action.event) {
                    NormalSolvingEvent.Requesting -> "requesting"
                    is NormalSolvingEvent.Outputting -> "outputing"
                    is NormalSolvingEvent.Finished -> "finished"
                    NormalSolvingEvent.Empty -> "empty"
                    is NormalSolvingEvent.Failed -> "failed"
                }
            } else if (action is CyroTorAction.ProRequestUpdated) {
                if (action.event is ProRequestEvent.SolutionChanged) {
                    null
                } else {
                    val kind = when (action.event) {
                        is ProRequestEvent.Started -> "started"
                        is ProRequestEvent.SolutionChanged -> "solution_changed"
                        is ProRequestEvent.Completed -> "completed"
                        is ProRequestEvent.Failed -> "failed"
                    }
                    "pro:" + kind + ", modelKey=" + action.event.modelKey +
                        ", requestId=" + toJsonString(action.event.requestId, false)
                }
            } else if (action == CyroTorAction.StartProIfNeeded) {
                "start_pro_if_needed"
            } else if (action == CyroTorAction.OtherModelsClicked) {
                "other_models_clicked"
            } else if (action is CyroTorAction.RetryModel) {
                "retry_model, modelKey=" + action.modelKey
            } else if (action == CyroTorAction.PurchaseSuccess) {
                "purchase_success"
            } else if (action == CyroTorAction.NormalPurchaseSuccess) {
                "normal_purchase_success"
            } else {
                null
            }
            // Outputting events are logged only when they changed the pro list, which keeps
            // streaming from flooding the log. SolutionChanged events are never logged.
            if (trigger != null && (action !is CyroTorAction.NormalStreamUpdated ||
                    action.event !is NormalSolvingEvent.Outputting || previousState.proList != reducedState.proList)
            ) {
                logProStateReduced(trigger, previousState, reducedState)
            }
        }
        if (previousState.tab != mutableState.value.tab) {
            dispatchNormalBindState(false)
        }
        if (isStreamOutput) {
            CyroTorStreamPerf.record(CyroTorStreamStage.REDUCER, startNs)
        }

        val afterState = mutableState.value
        val previousCymemex = previousState.cymemex
        val currentCymemex = afterState.cymemex
        val isSubmissionEvent = action is CyroTorAction.CymemexSubmissionEvent
        // For an applied snapshot, a tutor refresh happens only when the reducer kept that
        // snapshot and the open session's launch handle was waiting on equity for this exact
        // handle. Clearing awaitingEquityHandle makes it fire once.
        val needsTutorRefresh = if (isSubmissionEvent) {
            CymemexRefundTracker.shouldRefreshEquity(previousCymemex, currentCymemex)
        } else if (action is CyroTorAction.CymemexStateApplied && currentCymemex == action.snapshot.cymemex) {
            val handle = currentCymemex.handle
            if (handle != null) {
                val session = cymemexPageSession
                if (!session.closed) {
                    val launchHandle = session.launchHandle
                    if (launchHandle != null && !launchHandle.released && launchHandle.awaitingEquityHandle == handle) {
                        launchHandle.awaitingEquityHandle = null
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
                CymemexSolutionMatcher.matches(handle, solution) &&
                solution.refundInfo?.any { it.refundNum > 0L } == true
            ) {
                // These throw if the matched handle lacks either id.
                val questionId = requireNotNull(handle.questionId)
                val solutionId = requireNotNull(handle.solutionId)
                tracker.refundedSolutions.add(Pair(questionId, solutionId))
            } else {
                false
            }
        } else {
            false
        }
        if (needsTutorRefresh) {
            TutorServiceProxy.service.getZenraVio()
        }
        // At most one equity refresh per action, even when both a tutor refresh and a refund
        // apply.
        if (needsTutorRefresh || refunded) {
            MembershipServiceProxy.service.refreshEquity(false)
        }

        // A new handle is bound and polled only when it differs from the previous one. Polling
        // also needs a stream binding, a started request and a solution still processing.
        if (action is CyroTorAction.CymemexLaunchStarted) {
            val current = mutableState.value
            val handle = current.cymemex.handle
            if (handle != null && handle != previousState.cymemex.handle) {
                cymemexHandleToken = cymemexBinder.bind(handle)
                val cymemex = current.cymemex
                val shouldPoll = current.streamBinding != null &&
                    cymemex.requestState == CymemexRequestState.STARTED &&
                    CyroTorCymemexSolutionPolicy.outcome(cymemex.solution) ==
                    CyroTorCymemexSolutionPolicy.Outcome.PROCESSING
                if (shouldPoll) {
                    startCymemexPoll(handle.solutionId)
                }
            }
            dispatchNormalBindState(false)
            val plan = buildProRequestPlan(current)
            if (plan != null) {
                startProRequests(plan)
            }
            startNormalRequestIfNeeded()
        } else if (action is CyroTorAction.CymemexStateApplied) {
            val current = mutableState.value
            // The reducer did not adopt this snapshot because a newer one superseded it, so
            // nothing else runs.
            if (current.cymemex != action.snapshot.cymemex) {
                return
            }
            val previousHandle = previousState.cymemex.handle
            if (previousHandle != null && previousHandle.launchId != current.cymemex.handle?.launchId &&
                CymemexStateRules.shouldResetNormalRequest(previousState.cymemex)
            ) {
                // A new cymemex launch replaces everything bound to the previous question.
                normalRequestJob?.cancel()
                normalStreamJob?.cancel()
                normalStreamJob = null
                normalRequestJob = null
                val requestId = normalRequestId
                if (requestId != null) {
                    CyroTorRequesterRegistry.handles.remove(requestId)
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
                // The generation is bumped before the new coordinator is created. This way the old
                // coordinator's closures already see a mismatch and its in-flight events are
                // dropped.
                proRequestGeneration += 1L
                val coordinator = proRequestCoordinator
                synchronized(coordinator) {
                    coordinator.activeQuestionId = null
                    coordinator.startedRequests.clear()
                    coordinator.activeRequests.clear()
                }
                proRequestCoordinator = createProRequestCoordinator(proRequestGeneration)
            }
            dispatchNormalBindState(false)
            startNormalRequestIfNeeded()
            // Pro requests are planned only when the current question id changed.
            if (previousState.currentQuestionId() != current.currentQuestionId()) {
                val plan = buildProRequestPlan(mutableState.value)
                if (plan != null) {
                    startProRequests(plan)
                }
            }
        } else if (action is CyroTorAction.CymemexConfirmed) {
            val current = mutableState.value
            val previousConfirm = previousState.cymemex
            val currentConfirm = current.cymemex
            // Submission happens only on the transition from AWAITING_RESULT to IDLE that put an
            // existing-question handle into SUBMITTING_EXISTING_QUESTION.
            val shouldSubmit = previousConfirm.confirmation == CymemexConfirmationState.AWAITING_RESULT &&
                currentConfirm.confirmation == CymemexConfirmationState.IDLE &&
                currentConfirm.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION &&
                currentConfirm.handle?.origin == CymemexLaunchOrigin.EXISTING_QUESTION
            if (shouldSubmit) {
                val handle = currentConfirm.handle
                val questionId = handle?.questionId
                if (handle != null && questionId != null) {
                    val handleToken = cymemexBinder.bind(handle)
                    if (handleToken != null) {
                        val binding = cymemexBinder.findBinding(handleToken)
                        val submissionToken = if (binding == null) {
                            null
                        } else {
                            // A fresh submission key lets the callback below tell its results
                            // apart by identity. Nulling pollKey makes any running poll's token
                            // fail verification.
                            val key = Any()
                            binding.submissionKey = key
                            binding.pollKey = null
                            CyroTorCymemexBinder.SubmissionToken(binding, key)
                        }
                        if (submissionToken != null) {
                            // Any earlier submission and poll are stopped before this one takes
                            // over the binding.
                            existingSubmission?.cancel()
                            cymemexPollCoordinator.stopPoll()
                            cymemexPollToken = null
                            pollingSolutionId = null
                            cymemexHandleToken = handleToken
                            val question = current.question
                            val requester = cymemexRequester
                            val now = System.currentTimeMillis()
                            val gradeKey = handle.gradeKey
                            val mainSubject = question?.defaultMainSubject ?: 0
                            val subSubject = question?.stemDesc?.subSubject ?: 0
                            val submission = CymemexSubmission { result: CymemexSubmissionResult ->
                                if (submissionToken.binding.submissionKey === submissionToken.key) {
                                    reduceAndHandleSideEffects(
                                        CyroTorAction.CymemexSubmissionEvent(submissionToken.binding.handle, result),
                                    )
                                }
                            }
                            val origin = CymemexLaunchOrigin.EXISTING_QUESTION
                            // The request needs a positive question id, a positive clock and a
                            // non-negative grade key. Otherwise a failure is emitted at once and
                            // nothing is sent.
                            val positiveQuestionId = questionId.toLongOrNull()?.takeIf { it > 0L }
                            val request = if (positiveQuestionId != null && now > 0L && gradeKey >= 0L) {
                                PB_QUESTION.AskForTutorReq().also {
                                    it.questionId = positiveQuestionId
                                    it.timestamp = now
                                    it.gradeKey = gradeKey
                                    it.mainSubject = mainSubject
                                    it.subSubject = subSubject
                                }
                            } else {
                                null
                            }
                            if (request == null) {
                                submission.emit(CymemexSubmissionFailures.create(origin, false))
                            } else {
                                val requestQuestionId = request.questionId.toString()
                                val trace = requester.traceFactory.create(origin)
                                val callback = AskForTutorCallback(submission, requestQuestionId, trace, origin)
                                try {
                                    requester.askForTutor.invoke(request, callback)
                                } catch (e: Exception) {
                                    val rpcException = e as? RpcException
                                    // Invocation errors go through the submission as a failure.
                                    // They are rethrown only when the report is not accepted.
                                    if (!CymemexSubmissionFailures.report(
                                            submission,
                                            CymemexSubmissionFailures.create(
                                                origin,
                                                errorCode = rpcException?.code,
                                                errorMessage = e.message,
                                            ),
                                            trace,
                                            "invoke_error",
                                        )
                                    ) {
                                        throw e
                                    }
                                }
                            }
                            // The request state may already have left SUBMITTING_EXISTING_QUESTION
                            // by the time invocation returns. In that case the submission is
                            // cancelled instead of kept.
                            if (mutableState.value.cymemex.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION) {
                                existingSubmission = submission
                            } else {
                                submission.cancel()
                            }
                        }
                    }
                }
            }
        } else if (action is CyroTorAction.CymemexSubmissionEvent) {
            val current = mutableState.value
            cymemexTracker.track(previousState.cymemex, current.cymemex)
            when (val result = action.result) {
                is CymemexSubmissionResult.Accepted -> {
                    existingSubmission = null
                    startCymemexPoll(action.handle.solutionId)
                }
                is CymemexSubmissionResult.Failed -> {
                    existingSubmission = null
                    if (current.cymemex.solutionId == result.solutionId &&
                        CymemexStateRules.isRefundableFailure(previousState.cymemex, current.cymemex)
                    ) {
                        MembershipServiceProxy.service.refreshEquity(false)
                    }
                }
                is CymemexSubmissionResult.InProgress, is CymemexSubmissionResult.Ignored -> {}
            }
        } else if (action == CyroTorAction.CymemexRecoverClicked) {
            val current = mutableState.value
            if (CymemexStateRules.canLaunchDirectTutor(previousState.cymemex) &&
                current.cymemex.requestState == CymemexRequestState.LAUNCHING_DIRECT_TUTOR
            ) {
                cymemexPageSession.launchDirectTutor(CymemexSnapshot(current.cymemex, current.question))
            } else if (CymemexStateRules.recoverAction(previousState.cymemex) == CymemexRecoverAction.RETRY_QUERY) {
                val cymemex = current.cymemex
                if (cymemex.recovery == null) {
                    val solutionId = cymemex.handle?.solutionId
                    if (solutionId != null) {
                        // A retry restarts the poll from scratch. pollingSolutionId must be
                        // cleared first, or startCymemexPoll would return early for the same
                        // id.
                        cymemexPollCoordinator.stopPoll()
                        cymemexPollToken = null
                        pollingSolutionId = null
                        startCymemexPoll(solutionId)
                    }
                }
            }
        } else if (action is CyroTorAction.MarkCymemexAnswerRead) {
            val readState = mutableState.value.cymemex.answerRead
            // Only a new pending read state starts a finish. The finish action carries that exact
            // state so it can be matched afterwards.
            if (readState != null && readState.pending && readState !== previousState.cymemex.answerRead) {
                viewModelScope.launch {
                    reduceAndHandleSideEffects(CyroTorAction.CymemexAnswerReadFinished(readState))
                }
            }
        } else if (action is CyroTorAction.CymemexAnswerReadFinished) {
            val previousRead = previousState.cymemex.answerRead
            val currentRead = mutableState.value.cymemex.answerRead
            // The history event is posted only if the finish belonged to the read state that was
            // current and the reducer replaced it with a succeeded one.
            if (previousRead === action.readState && currentRead !== previousRead && currentRead != null && currentRead.succeeded) {
                val target = currentRead.target
                HistoryQuestionReadEvents.channel.post(HistoryQuestionReadEvent(target.questionId, target.solutionId))
            }
        } else if (action == CyroTorAction.ProTabSelected) {
            val current = mutableState.value
            // In the standard scene, entering the pro tab starts pro solving.
            if (current.launchScene == CyroTorLaunchScene.STANDARD &&
                previousState.tab != CyroTorTab.GAUTH_PRO && current.tab == CyroTorTab.GAUTH_PRO
            ) {
                reduceAndHandleSideEffects(CyroTorAction.StartProIfNeeded)
            }
        } else if (action == CyroTorAction.GauthTabSelected) {
            startNormalRequestIfNeeded()
            val current = mutableState.value
            // Coming back from the pro tab while entitled unlocks the normal answer. The reason
            // depends on the target's lock status.
            val target = if (previousState.tab == CyroTorTab.GAUTH_PRO &&
                current.tab == CyroTorTab.GAUTH &&
                current.pageStatus == CyroTorPageStatus.CONTENT &&
                current.proEntitlement == CyroTorProEntitlement.ENTITLED
            ) {
                current.gauthUnlockTarget()
            } else {
                null
            }
            if (target != null) {
                unlockNormalAnswer(
                    target,
                    if (target.lockStatus == 7) CyroTorNormalUnlockReason.CLICK else CyroTorNormalUnlockReason.PLUS_PURCHASE,
                )
            }
        } else if (action == CyroTorAction.StartProIfNeeded) {
            // Requests start only on the transition to started. The guide loading check uses the
            // state after the animation update.
            updateProLoadingAnimation(true)
            val current = mutableState.value
            if (!previousState.proSolving.started && current.proSolving.started) {
                val plan = buildProRequestPlan(current)
                if (plan != null) {
                    startProRequests(plan)
                }
            }
            startPurchaseGuideLoadingIfNeeded(previousState, mutableState.value)
        } else if (action == CyroTorAction.WebViewReady) {
            // Only the first ready time is kept.
            if (webViewReadyTimeMs == null) {
                webViewReadyTimeMs = System.currentTimeMillis()
            }
            val dispatcher = normalBindStateDispatcher
            val current = mutableState.value
            // An already attached view that reports ready again gets a full fresh payload, and any
            // pending one is dropped. Otherwise the view becomes attached and the pending payload,
            // or a new one, is sent.
            if (dispatcher.attached) {
                dispatcher.pendingPayload = null
                dispatcher.lastState = null
                dispatcher.sentCount = 0
                val payload = dispatcher.buildPayload(current)
                if (payload != null) {
                    dispatcher.send(payload)
                }
            } else {
                dispatcher.attached = true
                val payload = dispatcher.pendingPayload ?: dispatcher.buildPayload(current)
                dispatcher.pendingPayload = null
                if (payload != null) {
                    dispatcher.send(payload)
                }
            }
            trackWebViewReady()
        } else if (action == CyroTorAction.WebViewDetached) {
            // After detaching, the next WebViewReady starts from a clean dispatcher.
            val dispatcher = normalBindStateDispatcher
            dispatcher.attached = false
            dispatcher.pendingPayload = null
            dispatcher.lastState = null
            dispatcher.sentCount = 0
        } else if (action is CyroTorAction.WebReportReceived) {
            val current = mutableState.value
            val report = action.report
            // Report params override common params with the same key.
            val params = CyroTorTrackParams.commonParams(current).toMutableMap()
            params.putAll(report.params)
            sendEffect(TrackEffect.Event(report.eventName, report.tags, params, report.immediate))
        } else if (action is CyroTorAction.AnswerCardShown) {
            // Only the first card show and its ready flag are kept.
            if (answerCardShownTimeMs == null) {
                answerCardShownTimeMs = System.currentTimeMillis()
                answerCardShownReady = action.ready
            }
            trackAnswerCardShown()
        } else if (action is CyroTorAction.ProAnswerCardShown) {
            // Milestones go only to the active request whose local id matches the card. Cards of
            // replaced requests are ignored, and the first show time is kept.
            val coordinator = proRequestCoordinator
            val nowMs = coordinator.clock()
            val tracker = synchronized(coordinator) {
                coordinator.activeRequests[action.modelKey]
                    ?.takeIf { it.localRequestId == action.localRequestId }
                    ?.tracker
            }
            if (tracker != null) {
                synchronized(tracker) {
                    tracker.setSolutionId(action.solutionId)
                    tracker.milestones.putIfAbsent("show_answer_card", nowMs)
                    tracker.flush()
                }
            }
        } else if (action == CyroTorAction.NormalRetryClicked) {
            // The retry runs only if the reducer changed state. A missing handle or a null start
            // marks the stream empty.
            if (reduceResult.state !== previousState) {
                val current = mutableState.value
                if (current.pageStatus == CyroTorPageStatus.CONTENT &&
                    current.normalStatus == CyroTorNormalStatus.REQUESTING
                ) {
                    val requestId = current.normalRequest.requestId
                    val handle = if (requestId != null) CyroTorRequesterRegistry.handles[requestId] else null
                    val started = if (handle != null) {
                        handle.retryCount += 1L
                        handle.start(handle.questionId)
                    } else {
                        null
                    }
                    if (started == null) {
                        reduceState(CyroTorAction.NormalStreamUpdated(NormalSolvingEvent.Empty, current.currentQuestionId()))
                    }
                }
            }
            dispatchNormalBindState(false)
        } else if (action !is CyroTorAction.NormalStreamUpdated) {
            if (action == CyroTorAction.PurchaseSuccess) {
                cancelPurchaseGuideLoading()
                handlePurchaseSuccess(previousState, mutableState.value)
                updateProLoadingAnimation(false)
            } else if (action == CyroTorAction.NormalPurchaseSuccess) {
                cancelPurchaseGuideLoading()
                // The unlock target is read from the state before the purchase was reduced.
                unlockNormalAnswer(previousState.normalUnlockTarget, CyroTorNormalUnlockReason.PLUS_PURCHASE)
                MembershipServiceProxy.service.refreshEquity(false)
            } else if (action is CyroTorAction.NormalUnlockRequested) {
                // The resolver sees the state before this action was reduced.
                val resolution = UnlockActionResolver.resolve(previousState, action.trigger)
                if (resolution is UnlockAction.Unlock) {
                    unlockNormalAnswer(resolution.target, resolution.reason)
                }
            } else if (action is CyroTorAction.AdUnlockStateUpdated) {
                if (mutableState.value.adUnlock.overlayExposure != previousState.adUnlock.overlayExposure) {
                    onAdOverlayShown(mutableState.value)
                }
            } else if (action is CyroTorAction.AdRewardEarned) {
                if (previousState.adUnlock.phase == CyroTorAdUnlockPhase.PRESENTING &&
                    mutableState.value.adUnlock.phase == CyroTorAdUnlockPhase.REWARDED
                ) {
                    reportOverlayRewardedAdsPop(2, 0, mutableState.value.adUnlock.maskContentTag)
                }
            } else if (action is CyroTorAction.AdRewardedClosed) {
                if (previousState.adUnlock.phase == CyroTorAdUnlockPhase.PRESENTING &&
                    mutableState.value.adUnlock.phase == CyroTorAdUnlockPhase.UNLOCKING
                ) {
                    reportOverlayRewardedAdsPop(2, 1, mutableState.value.adUnlock.maskContentTag)
                    // Unlocking after an ad needs the reducer to move the ad to UNLOCKING, either
                    // from PRESENTING on close or from REWARDED on dismiss.
                    unlockNormalAnswerAfterAd(mutableState.value)
                }
            } else if (action is CyroTorAction.AdDismissed) {
                if (previousState.adUnlock.phase == CyroTorAdUnlockPhase.REWARDED &&
                    mutableState.value.adUnlock.phase == CyroTorAdUnlockPhase.UNLOCKING
                ) {
                    unlockNormalAnswerAfterAd(mutableState.value)
                }
            } else if (action == CyroTorAction.OtherModelsClicked) {
                requestOtherModelsIfExpanded(previousState, mutableState.value)
                updateProLoadingAnimation(false)
            } else if (action is CyroTorAction.RetryModel) {
                retryProModel(mutableState.value, action.modelKey)
            } else if (action is CyroTorAction.ProRequestUpdated) {
                updateProLoadingStepTask(action.event)
                updateProLoadingAnimation(false)
            } else if (action is CyroTorAction.PurchaseGuideLoadingFinished) {
                purchaseGuideLoadingJob = null
                updateProLoadingAnimation(false)
            } else if (action is CyroTorAction.ResultFeedbackUpdated) {
                // A new question object is the sign that the feedback was applied. Only
                // feedbackType 1 reaches the rate dispatcher.
                val stateChanged = previousState.question !== mutableState.value.question
                CyroTorLogger.info(
                    "HelpfulRateDebug",
                    "result feedback reduced, questionId=" + toJsonString(action.feedback.questionId, false) +
                        ", feedbackType=" + action.feedback.feedbackType + ", stateChanged=" + stateChanged,
                )
                if (!stateChanged) {
                    CyroTorLogger.warn(
                        "HelpfulRateDebug",
                        "skip rate check: feedback state unchanged; callback IDs mismatched or feedback was already applied",
                    )
                } else {
                    val feedback = action.feedback
                    if (feedback.feedbackType != 1) {
                        CyroTorLogger.info(
                            "HelpfulRateDebug",
                            "skip rate check: feedbackType=" + action.feedback.feedbackType + " is not Helpful",
                        )
                    } else {
                        CyroTorRateDispatcher.onHelpfulFeedback(feedback.questionId, occasionSource)
                    }
                }
            }
        } else {
            dispatchNormalBindState(isStreamOutput)
            if (!isStreamOutput) {
                preloadAdIfNeeded(action.event, mutableState.value)
                recordSolvingIfNeeded()
                trackWebViewReady()
                trackAnswerCardShown()
                val current = mutableState.value
                // Pro requests wait until the normal request reaches a status terminal for them,
                // and start once on that transition.
                if (!previousState.normalStatus.isTerminalForProRequest() && current.normalStatus.isTerminalForProRequest()) {
                    val plan = buildProRequestPlan(current)
                    if (plan != null) {
                        startProRequests(plan)
                    }
                }
                scheduleProTabGuideIfNeeded(previousState, mutableState.value)
                startPurchaseGuideLoadingIfNeeded(previousState, mutableState.value)
                cancelPurchaseGuideLoadingIfLeft()
                updateProLoadingAnimation(true)
                startNormalRequestIfNeeded()
            }
        }
        // Stream output skips result tracking to keep per-chunk work small.
        if (!isStreamOutput) {
            for (effect in resultEventTracker.track(action, previousState, mutableState.value)) {
                sendEffect(effect)
            }
        }
    }

    /**
     * Every state change goes through here: it runs the reducer, stores the result, keeps the
     * cymemex session snapshot current and turns reducer effects into view effects. It runs no
     * other side effects, so callers that need them use reduceAndHandleSideEffects.
     */
    fun reduceState(action: CyroTorAction): CyroTorReduceResult {
        val previousState = mutableState.value
        val result = CyroTorReducer.reduce(action, previousState)
        val nextState = result.state
        val isStreamOutput = isStreamOutputAction(action, previousState)
        // Stream output does not bump the revision pushed to the native side.
        mutableState.value = nextState.copy(
            nativeRevision = if (!isStreamOutput && nextState != previousState) {
                previousState.nativeRevision + 1L
            } else {
                previousState.nativeRevision
            },
        )
        val session = cymemexPageSession
        val snapshot = CymemexSnapshot(mutableState.value.cymemex, mutableState.value.question)
        val launchHandle = session.launchHandle
        if (launchHandle != null) {
            val lastSnapshot = session.lastSnapshot
            // The session's last snapshot is only replaced once it exists, while the session is
            // open and the launch handle asks for it.
            if (lastSnapshot != null && !session.closed && launchHandle.shouldUpdate(snapshot, lastSnapshot)) {
                session.lastSnapshot = snapshot
            }
        }
        for (reducedEffect in result.effects) {
            val effect: ViewEffect = if (reducedEffect == CyroTorEffect.AnswerGenerating) {
                ToastEffect.Show(getString(R.string.toast_answer_is_generating))
            } else if (reducedEffect == CyroTorEffect.Transcribing) {
                ToastEffect.Show(getString(R.string.chat_input_common_transcribing_toast))
            } else if (reducedEffect == CyroTorEffect.NetworkError) {
                ToastEffect.Show(getString(R.string.concurrent_solve_network_error))
            } else if (reducedEffect == CyroTorEffect.PlusExpired) {
                ToastEffect.ShowWarning(getString(R.string.concurrent_solve_plus_expired))
            } else if (reducedEffect is CyroTorEffect.ScreenshotShare) {
                val state = mutableState.value
                // Screenshot share logs drop button_type and channel and add share_source.
                val shareLogParams = CyroTorTrackParams.screenshotShareParams(state, reducedEffect.target) -
                    "button_type" - "channel" + ("share_source" to "screenshot")
                CyroTorEffect.ScreenshotShare(reducedEffect.target, shareLogParams)
            } else if (reducedEffect is CyroTorEffect.LinkShare) {
                val state = mutableState.value
                val shareLogParams = CyroTorTrackParams.commonParams(state) +
                    mapOf("share_scene" to "question_result", "share_source" to "share_button")
                CyroTorEffect.LinkShare(reducedEffect.target, shareLogParams)
            } else {
                reducedEffect
            }
            sendEffect(effect)
        }
        return result
    }

    /**
     * Reports the first answer card shown for the current normal request. It needs the show time,
     * the ready flag and a registered handle. While the Gauth tab shows no content, the trace is
     * reported as incomplete.
     */
    fun trackAnswerCardShown() {
        val shownAt = answerCardShownTimeMs ?: return
        val ready = answerCardShownReady ?: return
        val handle = CyroTorRequesterRegistry.find(normalRequestId) ?: return
        val state = mutableState.value
        val question = state.question
        val solution = state.normalSolution()
        val gauthNotContent = tabPageStatus(state, CyroTorTab.GAUTH) != CyroTorPageStatus.CONTENT
        val trace = handle.trace
        synchronized(trace) {
            trace.updateQuestion(question, solution)
            // The first show is kept, unless it was already reported.
            if (!trace.answerCardReported && trace.answerCardShown == null) {
                trace.answerCardShown = NormalRequestTrace.AnswerCardShown(shownAt, ready)
            }
            trace.recordMilestone("show_answer_card", NormalRequestTrace.Milestone(null, shownAt))
            if (gauthNotContent) {
                trace.reportIncomplete()
            } else {
                trace.tryReport()
            }
        }
    }

    fun trackWebViewReady() {
        val readyAt = webViewReadyTimeMs ?: return
        val handle = CyroTorRequesterRegistry.find(normalRequestId) ?: return
        val state = mutableState.value
        val question = state.question
        val solution = state.normalSolution()
        val trace = handle.trace
        synchronized(trace) {
            trace.updateQuestion(question, solution)
            trace.recordMilestone("webview_ready", NormalRequestTrace.Milestone(null, readyAt))
            trace.tryReport()
        }
    }

    /**
     * Records solving at most once per view model, for a fresh question whose solution lock status
     * is not 1.
     */
    fun recordSolvingIfNeeded() {
        val fresh = isFreshQuestion
        val recorded = solvingRecorded
        val solution = mutableState.value.normalSolution()
        val questionId: Long? = if (fresh && !recorded && solution != null && solution.solutionLock?.status != 1) {
            solution.questionID
        } else {
            null
        }
        if (questionId != null) {
            val service = HomeServiceProxy.service
            service.recordSolving()
            service.saveLastShowQuestionId(questionId)
            service.saveHomeOccasionTrigger("solving", occasionSource)
            solvingRecorded = true
        }
    }

    /**
     * A retry needs a known card, retry permission and a question id. OneTex is prepared only when
     * the coordinator returned a request.
     */
    fun retryProModel(currentState: CyroTorUiState, modelKey: String) {
        val card = ProCardRules.findCard(currentState, modelKey)
        var plan: ProRetryPlan? = null
        if (card != null && ProCardRules.canRetry(currentState)) {
            val questionId = currentState.currentQuestionId()
            if (questionId != null) {
                val subject = currentState.question?.stemDesc?.subject?.takeIf { !it.isBlank() }
                plan = ProRetryPlan(questionId, card.model.modelKey, currentState.fromSource, currentState.sourceDetail, subject)
            }
        }
        if (plan == null) {
            return
        }
        if (proRequestCoordinator.retryModel(plan.questionId, plan.modelKey, plan.fromSource, plan.sourceDetail, plan.subject) != null) {
            OneTexRuntime.prepare(OneTexScene.CONCURRENT_PRO)
        }
    }

    /**
     * Schedules the pro tab guide once, when the normal answer turns FINISHED and ready on a
     * question with solutions. The state is checked again after one second.
     */
    fun scheduleProTabGuideIfNeeded(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        val shouldSchedule = previousState.normalStatus != CyroTorNormalStatus.FINISHED &&
            currentState.normalStatus == CyroTorNormalStatus.FINISHED &&
            currentState.isNormalAnswerReady() &&
            !currentState.question?.solutions.isNullOrEmpty()
        if (!shouldSchedule) {
            return
        }
        proTabGuideJob?.cancel()
        proTabGuideJob = viewModelScope.launch {
            delay(1000L)
            val state = mutableState.value
            if (state.pageStatus == CyroTorPageStatus.CONTENT &&
                state.tab == CyroTorTab.GAUTH &&
                state.proEntitlement == CyroTorProEntitlement.NOT_ENTITLED &&
                state.canEnterPro()
            ) {
                val store = CyroTorConfigStore
                val now = System.currentTimeMillis()
                val canShow = synchronized(store) {
                    val lastShowTimeMs = store.proTabGuideLastShowTimeMs
                    val showCount = store.proTabGuideShowCount
                    val maxShowCount = SettingManagerDelegator.INSTANCE.commonSetting().countLimits["gauth_ai_pro_tab_guide_count"]
                    if (!GuideFrequencyRules.canShow(
                            now,
                            lastShowTimeMs,
                            showCount,
                            (maxShowCount ?: 3L).coerceIn(0L, 2147483647L).toInt(),
                        )
                    ) {
                        false
                    } else {
                        store.proTabGuideLastShowTimeMs = now
                        store.proTabGuideShowCount = store.proTabGuideShowCount + 1
                        true
                    }
                }
                if (canShow) {
                    sendEffect(CyroTorEffect.ShowGuide("pro_tab_guide"))
                }
            }
        }
    }

    /**
     * Pausing cancels the running job but keeps currentPoll, so resuming relaunches the same poll.
     * A finished poll is not cancelled.
     */
    fun setCymemexPollActive(active: Boolean) {
        val coordinator = cymemexPollCoordinator
        if (coordinator.pollingEnabled != active) {
            coordinator.pollingEnabled = active
            val poll = coordinator.currentPoll
            if (poll != null) {
                if (active) {
                    coordinator.launchPoll(poll)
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
                // Taking the poll key clears the submission key, so a running submission's results
                // stop being delivered.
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
        // The token is stored even when no poll starts below. pollingSolutionId is set only when a
        // poll was actually launched.
        cymemexPollToken = pollToken
        val coordinator = cymemexPollCoordinator
        // A cleared callback (after onCleared) or an inactive scope prevents any new poll.
        val started = if (!id.isBlank() && coordinator.callback != null && coordinator.scope.isActive) {
            if (coordinator.currentPoll?.solutionId != id) {
                coordinator.stopPoll()
                val poll = CyroTorCymemexPollCoordinator.Poll(id)
                coordinator.currentPoll = poll
                coordinator.launchPoll(poll)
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

    /**
     * Plans pro requests only on the transition to expanded.
     */
    fun requestOtherModelsIfExpanded(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        val expandedNow = previousState.proList.otherModels?.expanded != true &&
            currentState.proList.otherModels?.expanded == true
        if (!expandedNow) {
            return
        }
        val plan = buildProRequestPlan(currentState)
        if (plan != null) {
            startProRequests(plan)
        }
    }

    /**
     * Shows the purchase guide after a loading phase, at most maxShowCount times per local
     * calendar day. With a limit of 3 and 3 shows today, nothing happens. On a new day the count
     * restarts at 1. A limit of 0 or less disables it.
     */
    fun startPurchaseGuideLoadingIfNeeded(previousState: CyroTorUiState, currentState: CyroTorUiState) {
        val previousPresentation = previousState.proList.presentation
        if (previousPresentation !is ProPresentation.PurchaseGuide &&
            previousPresentation !is ProPresentation.PurchaseGuideLoading &&
            currentState.proList.presentation is ProPresentation.PurchaseGuide
        ) {
            val store = CyroTorConfigStore
            val now = System.currentTimeMillis()
            val canShow = synchronized(store) {
                val maxShowCount = CyroTorConfigStore.settingCount(3, "guide_to_purchase_count")
                val lastShowTimeMs = store.purchaseGuideLastShowTimeMs
                val showCount = store.purchaseGuideShowCount
                val reachedLimit = maxShowCount <= 0 ||
                    (lastShowTimeMs > 0L && DailyQuotaUtils.isSameDay(now, lastShowTimeMs, TimeZone.getDefault()) && showCount >= maxShowCount)
                if (reachedLimit) {
                    false
                } else {
                    val lastShow = store.purchaseGuideLastShowTimeMs
                    val count = store.purchaseGuideShowCount
                    // The count restarts on a new day.
                    store.purchaseGuideShowCount = if (lastShow > 0L && DailyQuotaUtils.isSameDay(now, lastShow, TimeZone.getDefault())) {
                        count + 1
                    } else {
                        1
                    }
                    store.purchaseGuideLastShowTimeMs = now
                    true
                }
            }
            if (!canShow) {
                return
            }
            cancelPurchaseGuideLoading()
            // The generation is passed to both loading actions, so a finish from a cancelled
            // earlier loading can be told apart.
            val generation = purchaseGuideGeneration + 1L
            purchaseGuideGeneration = generation
            reduceState(CyroTorAction.PurchaseGuideLoadingStarted(generation))
            purchaseGuideLoadingJob = viewModelScope.launch {
                delay(2000L)
                reduceAndHandleSideEffects(CyroTorAction.PurchaseGuideLoadingFinished(generation))
            }
        }
    }

    /**
     * Returns true when an unlock started or an identical one is still running. Returns false when
     * the target is null, the ids are invalid or the start failed. Example: questionId "42" with
     * solutionId 7 is attempted, while "0", "-3", "abc" or solutionId 0 give false. With no
     * request handle, accepted stays null and false is returned.
     */
    fun unlockNormalAnswer(target: NormalUnlockTarget?, reason: CyroTorNormalUnlockReason): Boolean {
        if (target == null) {
            CyroTorLogger.error("CyroTorPurchase", "skip normal answer unlock: target missing")
            return false
        }
        val handle = CyroTorRequesterRegistry.find(normalRequestId)
        var accepted: Boolean? = null
        if (handle != null) {
            val solutionId = target.solutionId
            val questionId = target.questionId.toLongOrNull()?.takeIf { it > 0L }?.toString()
            accepted = if (questionId != null && solutionId > 0L) {
                handle.questionId = questionId
                handle.trace.updateQuestionId(questionId)
                val key = NormalUnlockKey(questionId, solutionId, reason)
                // An identical unlock that is still running is not started twice.
                val generation: Long? = synchronized(handle) {
                    val pending = handle.pendingUnlock
                    if (pending != null && pending.key == key && pending.generation == handle.generation &&
                        !CyroTorNormalRequestHandle.isTerminal(handle.normalEvents.value)
                    ) {
                        null
                    } else {
                        // Bumping the generation and clearing events and snapshots before starting
                        // lets collectors drop the previous answer. pendingUnlock is recorded
                        // under the lock so a concurrent identical call sees it.
                        handle.generation += 1L
                        handle.pendingUnlock = null
                        handle.normalEvents.value = null
                        handle.streamSnapshots.value = null
                        val nextGeneration = handle.generation
                        handle.pendingUnlock = NormalUnlockAttempt(key, nextGeneration)
                        nextGeneration
                    }
                }
                if (generation != null) {
                    val started = try {
                        handle.startUnlock(questionId, solutionId, reason, generation)
                    } catch (e: Throwable) {
                        // The pending attempt is cleared only if it is still the one started here.
                        // A newer attempt that replaced it in the meantime is left alone.
                        synchronized(handle) {
                            if (handle.pendingUnlock?.generation == generation) {
                                handle.pendingUnlock = null
                            }
                        }
                        throw e
                    }
                    if (!started) {
                        synchronized(handle) {
                            if (handle.pendingUnlock?.generation == generation) {
                                handle.pendingUnlock = null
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
     * Drives the fake loading steps of a pro card. A step task starts only for a loading card
     * whose request id matches the event. The steps run PROBLEM_ANALYSIS, METHOD_SELECTION,
     * RESULT_VALIDATION and then the task ends.
     */
    fun updateProLoadingStepTask(event: ProRequestEvent) {
        val card = mutableState.value.proList.cards.firstOrNull { it.model.modelKey == event.modelKey }
        when (event) {
            is ProRequestEvent.Started -> {
                if (card == null || card.status != CyroTorProCardStatus.LOADING || card.requestId != event.requestId) {
                    return
                }
                proLoadingStepJobs.remove(event.modelKey)?.cancel()
                proLoadingStepJobs[event.modelKey] = viewModelScope.launch {
                    var step = CyroTorProLoadingStep.PROBLEM_ANALYSIS
                    // The upper bound is exclusive, so each step waits 3000 to 6000 ms.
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
                            CyroTorAction.ProLoadingStepChanged(event.modelKey, event.requestId, nextStep),
                        )
                        step = nextStep
                        delay(Random.nextLong(3000L, 6001L))
                    }
                }
            }
            is ProRequestEvent.Completed, is ProRequestEvent.Failed -> {
                // The step task is cancelled only once the matching card has left LOADING.
                if (card != null && card.requestId == event.requestId && card.status != CyroTorProCardStatus.LOADING) {
                    proLoadingStepJobs.remove(event.modelKey)?.cancel()
                }
            }
            is ProRequestEvent.SolutionChanged -> {}
        }
    }

    fun cancelPurchaseGuideLoadingIfLeft() {
        if (mutableState.value.proList.presentation !is ProPresentation.PurchaseGuideLoading) {
            cancelPurchaseGuideLoading()
        }
    }

    /**
     * The unlock id is read before unlocking, so the finish action refers to this attempt.
     */
    fun unlockNormalAnswerAfterAd(state: CyroTorUiState) {
        val adUnlock = state.adUnlock
        val unlockId = adUnlock.unlockId
        val unlocked = unlockNormalAnswer(adUnlock.target, CyroTorNormalUnlockReason.WATCHED_AD)
        reduceState(CyroTorAction.AdUnlockFinished(unlockId, unlocked))
    }

    /**
     * The overlay is reported only for fresh questions, while the ad is always preloaded.
     */
    fun onAdOverlayShown(state: CyroTorUiState) {
        if (isFreshQuestion) {
            reportOverlayRewardedAdsPop(1, 0, state.adUnlock.maskContentTag)
        }
        AdPreloadDecisionManager.preloadRewardedAd()
    }

    /**
     * Preloads an ad once per positive question id, when the normal answer finishes.
     */
    fun preloadAdIfNeeded(event: NormalSolvingEvent, state: CyroTorUiState) {
        if (event !is NormalSolvingEvent.Finished) {
            return
        }
        val questionId = state.currentQuestionId()?.toLongOrNull()?.takeIf { it > 0L } ?: return
        // A repeated finish for the same question does not preload again.
        val lastQuestionId = lastAdPreloadQuestionId
        if (lastQuestionId != null && lastQuestionId == questionId) {
            return
        }
        lastAdPreloadQuestionId = questionId
        AdPreloadDecisionManager.onQuestionAnswered(1, questionId, "")
    }

    /**
     * Starts a normal request when the rules report a pending question. The reducer may refuse the
     * creation, which is detected by the stored request id differing from the one generated here.
     */
    fun startNormalRequestIfNeeded() {
        val state = mutableState.value
        val questionId = NormalRequestRules.pendingQuestionId(state) ?: return
        val requestId = UUID.randomUUID().toString()
        reduceState(CyroTorAction.NormalRequestCreated(questionId, requestId))
        if (mutableState.value.normalRequest.requestId != requestId) {
            return
        }
        // Source fields come from the state before NormalRequestCreated was reduced.
        val fromSource = state.fromSource
        val sourceDetail = state.sourceDetail
        val createdAtMs = System.currentTimeMillis()
        val handle = CyroTorRequesterRegistry.create(
            questionId,
            CyroTorNormalRequestParams(
                requestId = requestId,
                createdAtMs = createdAtMs,
                fromSource = fromSource,
                sourceDetail = sourceDetail,
            ),
        )
        bindNormalRequestHandle(handle.requestId)
        trackWebViewReady()
        dispatchNormalBindState(false)
    }

    companion object {
        fun reportOverlayRewardedAdsPop(eventType: Int, errorType: Int, maskContentTag: String?) {
            val params = mapOf(
                "eventType" to eventType,
                "errorType" to errorType,
                "maskContentTag" to maskContentTag,
            )
            HomeServiceProxy.service.reportShowPopToServer(
                "solution",
                "solutionResultOverlay",
                "overlayRewardedAds",
                GsonUtils.toJson(params),
            )
        }

        fun logProStateReduced(trigger: String, previousState: CyroTorUiState, currentState: CyroTorUiState) {
            CyroTorLogger.info(
                "CyroTorProState",
                "pro state reduced, trigger=" + trigger + ", proListChanged=" + (previousState.proList != currentState.proList) +
                    ", nativeRevision=" + previousState.nativeRevision + "->" + currentState.nativeRevision +
                    ", before={" + proStateSummary(previousState) + "}, after={" + proStateSummary(currentState) + "}",
            )
        }
    }
}
