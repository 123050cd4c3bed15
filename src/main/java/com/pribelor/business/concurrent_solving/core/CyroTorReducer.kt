package com.pribelor.business.concurrent_solving.core

import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorErrorState
import app.cyrotor.action.CyroTorFakeProCardUiState
import app.cyrotor.action.CyroTorInitialContent
import app.cyrotor.action.CyroTorProDetailContent
import app.cyrotor.action.CyroTorProListUiState
import app.cyrotor.action.CyroTorProModelCardUiState
import app.cyrotor.action.CyroTorState
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.ProPresentation
import app.cyrotor.action.ProSolvingState
import app.cyrotor.action.SolvingEvent
import app.cyrotor.action.getQuestionId
import app.cyrotor.action.isPositiveId
import com.pribelor.business.concurrent_solving.contract.CyroTorAdUnlockPhase
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.model.FeedbackApplier
import com.pribelor.business.concurrent_solving.model.NormalRequestRules
import com.pribelor.business.concurrent_solving.model.QuestionReducer
import com.welsato.h.question.proto.PB_QUESTION.Question

/**
 * The result page's state machine: each event gives the next state; events that do not apply
 * return the state they were given.
 */
internal object CyroTorReducer {

    fun initialState(content: CyroTorInitialContent): CyroTorUiState = CyroTorUiState(
        questionTitle = content.questionTitle,
        bottomContent = content.bottomContent,
        normalStatus = content.normalStatus,
        questionImages = content.questionImages,
        requesterId = content.requesterId,
        // A question opened by id is known by that id until its answer brings the whole question.
        question = content.questionId?.trim()?.takeIf { isPositiveId(it) }?.let { Question().apply { questionIDStr = it } },
        questionFromSource = content.questionFromSource,
        searchType = content.searchType,
        proListState = CyroTorProListUiState(
            activeModels = content.proModelConfig.activeModels,
            historicalModels = content.proModelConfig.historicalModels,
        ),
        proEntitlement = content.proEntitlement,
        isProTabRegionOpen = content.isProTabRegionOpen,
        debugEmbeddedChatForceEnabled = content.debugEmbeddedChatForceEnabled,
        embeddedChatEnabled = content.embeddedChatEnabled,
        launchScene = content.launchScene,
    )

    /**
     * A normal answer is taken only for the question shown: an event naming another question id is
     * dropped once the page knows its question.
     */
    fun acceptsNormalEvent(state: CyroTorUiState, event: SolvingEvent.NormalSolveEvent): Boolean {
        val shown = state.getQuestionId() ?: return true
        val source = event.sourceQuestionId?.takeIf { it.isNotBlank() } ?: return true
        return shown == source
    }

    fun reduce(event: SolvingEvent, state: CyroTorUiState): CyroTorReduceResult {
        val next = when (event) {
            is SolvingEvent.Init -> initialState(event.content)
            is SolvingEvent.NormalSolveEvent -> if (acceptsNormalEvent(state, event)) reduceNormal(state, event.event) else state
            is SolvingEvent.DeferredNormalClaimed -> if (NormalRequestRules.pendingQuestionId(state) == event.questionId) {
                state.copy(requesterId = event.requesterId, normalStatus = CyroTorNormalStatus.REQUESTING)
            } else {
                state
            }
            SolvingEvent.Retry -> if (state.normalStatus == CyroTorNormalStatus.ERROR || state.normalStatus == CyroTorNormalStatus.EMPTY) {
                state.copy(normalStatus = CyroTorNormalStatus.REQUESTING, normalErrorState = null, errorState = null, pageStatus = CyroTorPageStatus.CONTENT)
            } else {
                state
            }
            SolvingEvent.Dismiss -> state.copy(selectedTab = CyroTorTab.GAUTH)
            SolvingEvent.Refresh -> if (state.isProEntryAllowed) {
                state.copy(selectedTab = CyroTorTab.GAUTH_PRO, proTabState = state.proTabState.copy(hasEnteredPro = true))
            } else {
                state
            }
            SolvingEvent.Start -> startPro(state)
            is SolvingEvent.ProSolveEvent -> state.copy(proListState = reduceProCard(state.proListState, event.event))
            is SolvingEvent.ProLoadingStepChanged -> state.copy(
                proListState = state.proListState.updateCard(event.modelKey) { card ->
                    if (card.localRequestId == event.localRequestId && card.status == CyroTorProCardStatus.LOADING) card.copy(loadingStep = event.loadingStep) else card
                },
            )
            is SolvingEvent.ProLoadingAnimationChanged -> state.copy(
                proTabState = state.proTabState.copy(
                    loadingAnimation = event.animation,
                    hasResolvedInitialLoadingAnimation = state.proTabState.hasResolvedInitialLoadingAnimation || event.resolveInitial,
                ),
            )
            is SolvingEvent.PurchaseGuideLoadingStarted -> (state.proListState.presentation as? ProPresentation.PurchaseGuide)?.let {
                state.copy(proListState = state.proListState.copy(presentation = ProPresentation.PurchaseGuideLoading(it.fakeCards, event.generationId)))
            } ?: state
            is SolvingEvent.PurchaseGuideLoadingFinished -> (state.proListState.presentation as? ProPresentation.PurchaseGuideLoading)
                ?.takeIf { it.generationId == event.generationId }
                ?.let { state.copy(proListState = state.proListState.copy(presentation = ProPresentation.PurchaseGuide(it.fakeCards))) }
                ?: state
            is SolvingEvent.FreeTrialPlanAvailabilityChanged -> state.copy(hasFreeTrialPurchasePlan = event.hasFreeTrialPlan)
            is SolvingEvent.MembershipSubscriptionChanged -> reduceEntitlement(state, event.isSubscribed)
            SolvingEvent.NormalPurchaseSuccess -> reduceEntitlement(state, true)
            SolvingEvent.Expand -> state.proListState.otherModels?.let {
                state.copy(proListState = state.proListState.copy(otherModels = it.copy(isExpanded = true)))
            } ?: state
            is SolvingEvent.CymemexSnapshotRestored -> state.copy(
                cymemexState = event.snapshot.cymemex,
                question = event.snapshot.question ?: state.question,
            )
            is SolvingEvent.CymemexLaunchEventReceived -> state.copy(
                cymemexState = CymemexStateReducer.reduceRequestEvent(state.cymemexState, event.handle, event.event),
                question = QuestionReducer.reduce(state.question, event.handle, event.event),
            )
            is SolvingEvent.CymemexPollEventReceived -> state.copy(
                cymemexState = CymemexStateReducer.reduceSolutionEvent(state.cymemexState, event.event),
            )
            is SolvingEvent.CymemexFeedbackClicked, is SolvingEvent.CymemexFeedbackStarted, is SolvingEvent.CymemexFeedbackCompleted,
            is SolvingEvent.CymemexFeedbackDismissed, is SolvingEvent.CymemexAnswerVisible, is SolvingEvent.CymemexAnswerReadCompleted ->
                return CymemexFeedbackReducer.reduce(event, state)
            is SolvingEvent.ProCardClicked -> return CyroTorReduceResult(state, listOfNotNull(proDetailRoute(state, event)))
            is SolvingEvent.NormalAnswerMaskShown -> state.copy(
                adUnlockState = state.adUnlockState.copy(maskContentTag = event.maskContentTag, maskShowSequence = state.adUnlockState.maskShowSequence + 1L),
            )
            is SolvingEvent.RewardedAdEarned -> state.moveAd(event.generationId, CyroTorAdUnlockPhase.PRESENTING, CyroTorAdUnlockPhase.REWARDED)
            is SolvingEvent.RewardedAdClosed -> state.moveAd(event.generationId, CyroTorAdUnlockPhase.PRESENTING, CyroTorAdUnlockPhase.UNLOCKING)
            is SolvingEvent.RewardedAdCancelled -> state.moveAd(event.generationId, CyroTorAdUnlockPhase.REWARDED, CyroTorAdUnlockPhase.UNLOCKING)
            is SolvingEvent.RewardedAdUnlockDispatched -> if (state.adUnlockState.generationId == event.generationId) {
                state.copy(adUnlockState = state.adUnlockState.reset())
            } else {
                state
            }
            is SolvingEvent.FeedbackStatusChanged ->
                FeedbackApplier.applyToQuestion(state.question, event.update)?.let { state.copy(question = it) } ?: state
            // The feedback given on a pro answer's detail page comes back with the page's result.
            is SolvingEvent.ProDetailFeedbackSynchronized ->
                FeedbackApplier.applyToQuestion(state.question, event.update)?.let { state.copy(question = it) } ?: state
            else -> state
        }
        return CyroTorReduceResult(next)
    }

    /**
     * A finished pro card opens its answer's detail page; a card still loading or failed, or whose
     * solution the question does not hold, opens nothing.
     */
    private fun proDetailRoute(state: CyroTorUiState, event: SolvingEvent.ProCardClicked): CyroTorAction.RouteToProDetail? {
        val card = state.proListState.cards.firstOrNull {
            it.model.modelKey == event.modelKey && it.status == CyroTorProCardStatus.SUCCESS && it.serverSolutionId == event.solutionId
        } ?: return null
        val solutionId = card.serverSolutionId ?: return null
        val question = state.question ?: return null
        val solution = question.solutions.orEmpty().firstOrNull {
            (it.solutionIDStr?.takeIf { id -> id.isNotBlank() } ?: it.solutionID.toString()) == solutionId
        } ?: return null
        return CyroTorAction.RouteToProDetail(
            CyroTorProDetailContent(
                model = card.model,
                solution = solution,
                questionId = state.getQuestionId(),
                solutionId = solutionId,
                subjectType = question.stemDesc?.subjectType ?: 0,
                questionStructureType = question.stemDesc?.questionStructureType ?: 0,
                questionFromSource = state.questionFromSource,
                isRecommend = false,
                ocrSubject = null,
                searchType = state.searchType,
                questionStemSnapshotPath = null,
                shortcutEntries = question.questionCopilotInfo?.shortCutEntries.orEmpty(),
                debugEmbeddedChatForceEnabled = state.debugEmbeddedChatForceEnabled,
                embeddedChatEnabled = state.embeddedChatEnabled,
            ),
        )
    }

    private fun reduceNormal(state: CyroTorUiState, event: CyroTorState): CyroTorUiState = when (event) {
        CyroTorState.Waiting -> state.copy(normalStatus = CyroTorNormalStatus.REQUESTING)
        is CyroTorState.Outputing -> state.copy(
            normalStatus = CyroTorNormalStatus.OUTPUTING,
            question = event.question ?: state.question,
            normalAnswer = event.answer,
            passthroughSseData = event.passthroughSseData,
            normalChunkSequence = state.normalChunkSequence + 1L,
            pageStatus = CyroTorPageStatus.CONTENT,
        )
        is CyroTorState.Finished -> state.copy(
            normalStatus = CyroTorNormalStatus.FINISHED,
            question = event.question ?: state.question,
            normalAnswer = event.answer,
            passthroughSseData = event.passthroughSseData,
            pageStatus = CyroTorPageStatus.CONTENT,
        )
        CyroTorState.Idle -> state.copy(
            normalStatus = CyroTorNormalStatus.EMPTY,
            pageStatus = if (state.hasVerifiedSolution) CyroTorPageStatus.CONTENT else CyroTorPageStatus.EMPTY,
        )
        is CyroTorState.Failed -> CyroTorErrorState(event.message, event.canRetry).let { error ->
            state.copy(
                normalStatus = CyroTorNormalStatus.ERROR,
                normalErrorState = error,
                errorState = if (state.hasVerifiedSolution) null else error,
                pageStatus = if (state.hasVerifiedSolution) CyroTorPageStatus.CONTENT else CyroTorPageStatus.ERROR,
            )
        }
    }

    /**
     * Entering the pro tab the first time lays out a card per active model; without the plan the
     * fake cards lead to the purchase guide.
     */
    private fun startPro(state: CyroTorUiState): CyroTorUiState {
        if (state.proTabState.hasStartedInitialPro || state.selectedTab != CyroTorTab.GAUTH_PRO) return state
        val models = state.proListState.activeModels
        val proList = if (state.proEntitlement == CyroTorProEntitlement.ENTITLED) {
            // Cards wait for the normal answer; once it settled, the page requests them.
            state.proListState.copy(cards = models.map { CyroTorProModelCardUiState(it, CyroTorProCardStatus.WAITING_NORMAL) }, presentation = ProPresentation.Idle)
        } else {
            state.proListState.copy(presentation = ProPresentation.PurchaseGuide(models.map { CyroTorFakeProCardUiState(it, false) }))
        }
        return state.copy(proTabState = state.proTabState.copy(hasStartedInitialPro = true), proListState = proList)
    }

    private fun reduceEntitlement(state: CyroTorUiState, subscribed: Boolean): CyroTorUiState {
        val entitlement = if (subscribed) CyroTorProEntitlement.ENTITLED else CyroTorProEntitlement.NOT_ENTITLED
        if (!subscribed || state.proListState.presentation == ProPresentation.Idle) {
            return state.copy(proEntitlement = entitlement)
        }
        // A purchase from the guide turns the fake cards into real ones.
        val cards = state.proListState.activeModels.map { CyroTorProModelCardUiState(it, CyroTorProCardStatus.WAITING_NORMAL) }
        return state.copy(
            proEntitlement = entitlement,
            proListState = state.proListState.copy(cards = cards, presentation = ProPresentation.Idle),
        )
    }

    private fun reduceProCard(list: CyroTorProListUiState, event: ProSolvingState): CyroTorProListUiState =
        list.updateCard(event.modelKey) { card ->
            when (event) {
                is ProSolvingState.Started -> card.copy(status = CyroTorProCardStatus.LOADING, localRequestId = event.localRequestId, errorMessage = null)
                is ProSolvingState.SolutionChanged -> if (card.localRequestId != event.localRequestId) card else card.copy(serverSolutionId = event.solution.solutionIDStr)
                is ProSolvingState.Completed -> if (card.localRequestId != event.localRequestId) card else {
                    card.copy(status = CyroTorProCardStatus.SUCCESS, serverSolutionId = event.solution.solutionIDStr)
                }
                is ProSolvingState.Failed -> if (card.localRequestId != event.localRequestId) card else {
                    card.copy(status = CyroTorProCardStatus.FAILED, errorMessage = event.message)
                }
            }
        }

    private fun CyroTorProListUiState.updateCard(
        modelKey: String,
        update: (CyroTorProModelCardUiState) -> CyroTorProModelCardUiState,
    ): CyroTorProListUiState = copy(cards = cards.map { if (it.model.modelKey == modelKey) update(it) else it })

    private fun CyroTorUiState.moveAd(generationId: Long, from: CyroTorAdUnlockPhase, to: CyroTorAdUnlockPhase): CyroTorUiState =
        if (adUnlockState.generationId == generationId && adUnlockState.phase == from) {
            copy(adUnlockState = adUnlockState.copy(phase = to))
        } else {
            this
        }
}
