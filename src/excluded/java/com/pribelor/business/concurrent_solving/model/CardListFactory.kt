/*
 * Turns one ConcurrentSolvingUiState into the ordered list of ModelItem cards for the screen. The
 * Pro section is built first from the Pro list's presentation. Then the code decides whether a
 * cymemex card exists, which display state it carries, and whether it sits above or below the Pro
 * cards. The launch scene drives every stage: only STANDARD can make the cymemex entry
 * interactive, and outside STANDARD the cymemex card always comes first. Each call reads the state
 * and returns a new list.
 */
package com.pribelor.business.concurrent_solving.model

import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CymemexAvailability
import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import uistate.ConcurrentSolvingUiState
import app.cyrotor.action.ProPresentation.ProPresentationIdle
import app.cyrotor.action.ProPresentation.ProPurchaseGuide
import app.cyrotor.action.ProPresentation.ProPurchaseGuideLoading

/**
 * 卡片列表构建器：根据 launchScene + 各子状态组装卡片列表
 */
internal object CardListFactory {

    /**
     * The Pro section is built before the cymemex card because the card's position and top spacing
     * depend on it.
     */
    fun buildCardList(state: ConcurrentSolvingUiState): List<ModelItem> {
        // history 预加载中：只显示空状态卡片
        if (state.launchScene == CyroTorLaunchScene.CYMEMEX_HISTORY &&
            state.historyExtraStatus == CyroTorHistoryExtraStatus.PENDING) {
            // While the history preload is pending, only the empty-state cymemex card is returned,
            // with both flags off, whatever the Pro list holds.
            return listOf(ModelItem.Cymemex(isHistorySessionPending = false, showsConfirmation = false, emptyStatePresentation = CymemexDisplayState.CyroTorEmptyState, isStandardScene = false))
        }

        val proList = state.proListState

        // 构建 Pro 部分的卡片列表
        val proCards = mutableListOf<ModelItem>()
        when (val presentation = proList.presentation) {
            ProPresentationIdle -> {
                val models = proList.cards.map { ModelItem.ProModel(it) }
                // The other-models entry appears only while it is collapsed; a null or expanded
                // otherModels adds nothing.
                val csom = proList.otherModels?.takeUnless { it.isExpanded }?.let { ModelItem.OtherModels(it) }
                // CYMEMEX_HOME puts the other-models entry before the Pro model cards, while
                // STANDARD and CYMEMEX_HISTORY put it after them.
                when (state.launchScene) {
                    CyroTorLaunchScene.CYMEMEX_HOME -> {
                        if (csom != null) proCards.add(csom)
                        proCards.addAll(models)
                    }
                    CyroTorLaunchScene.STANDARD,
                    CyroTorLaunchScene.CYMEMEX_HISTORY -> {
                        proCards.addAll(models)
                        if (csom != null) proCards.add(csom)
                    }
                }
            }
            is ProPurchaseGuideLoading -> {
                // Both purchase-guide states add a header and then one fake card per fakeCards
                // entry; the loading state marks the header inactive and the fakes as skeletons.
                proCards.add(ModelItem.PurchaseGuideHeader(isActive = false))
                presentation.fakeCards.forEach { card ->
                    proCards.add(ModelItem.FakeProModel(card = card, skeletonMode = true))
                }
            }
            is ProPurchaseGuide -> {
                proCards.add(ModelItem.PurchaseGuideHeader(isActive = true))
                presentation.fakeCards.forEach { card ->
                    proCards.add(ModelItem.FakeProModel(card = card, skeletonMode = false))
                }
            }
        }

        // 构建 Cymemex 部分
        val cs = state.cymemexState
        // 只有 STANDARD 场景允许展示可交互的 cymemex 入口
        val sceneAllows = when (state.launchScene) {
            CyroTorLaunchScene.STANDARD -> {
                // The entry needs either no request and no bound handle, or a retryable existing
                // question. In both cases there must also be no solution, and confirmation must be
                // eligible from IDLE or already be AWAITING_RESULT.
                val statusAllows = (cs.requestState == CymemexRequestState.NOT_REQUESTED && cs.handle == null) ||
                    CymemexEligibilityPolicy.isExistingQuestionRetryable(cs)
                statusAllows && cs.solution == null && (
                    CymemexEligibilityPolicy.isConfirmationEligible(state, CymemexConfirmationState.IDLE) ||
                    cs.confirmationState == CymemexConfirmationState.AWAITING_RESULT
                )
            }
            CyroTorLaunchScene.CYMEMEX_HISTORY,
            CyroTorLaunchScene.CYMEMEX_HOME -> false
        }
        // True once any trace of cymemex activity exists. Such a card is always built.
        val hasStrictCsStarted = cs.confirmationState == CymemexConfirmationState.AWAITING_RESULT
            || cs.requestState != CymemexRequestState.NOT_REQUESTED
            || cs.handle != null
            || cs.solution != null
        val isStandard = state.launchScene == CyroTorLaunchScene.STANDARD
        // 未开始的 STANDARD 场景，history 未加载或已就绪且 cymemex 可用时，按 Pro 区展示状态决定 cymemex 展示态
        val canResolvePresentation = isStandard && !hasStrictCsStarted &&
            (state.historyExtraStatus == null || state.historyExtraStatus == CyroTorHistoryExtraStatus.READY) &&
            cs.availability == CymemexAvailability.AVAILABLE
        var emptyStatePresentation: CymemexDisplayState? = null
        // When an untouched STANDARD session has usable history and cymemex is available, the Pro
        // presentation can fix the display state: a loading purchase guide gives idle and a shown
        // guide gives hidden.
        if (canResolvePresentation) {
            emptyStatePresentation = when (state.proListState.presentation) {
                is ProPurchaseGuideLoading -> CymemexDisplayState.CyroTorIdleState
                is ProPurchaseGuide -> CymemexDisplayState.CyroTorHiddenState
                // The flag takes the other-models waiting value when otherModels exists. Without
                // it, the flag is true if any non-detailed card is PENDING, WAITING_NORMAL or
                // LOADING. Offline is chosen only when this flag and sceneAllows are both true.
                ProPresentationIdle -> {
                    // Pro 卡片加载中，或 other-models 等待首批 priority 模型时
                    val priorityCompleted = state.proListState.otherModels?.isWaitingForInitialPriorityModels
                        ?: state.proListState.cards.any {
                            !it.model.isDetailed && (it.status == CyroTorProCardStatus.PENDING ||
                                it.status == CyroTorProCardStatus.WAITING_NORMAL ||
                                it.status == CyroTorProCardStatus.LOADING)
                        }
                    // A null result here leaves the display state to shouldShowCymemex and the
                    // factory below.
                    if (sceneAllows && priorityCompleted) CymemexDisplayState.CyroTorOfflineState else null
                }
            }
        }
        // STANDARD 场景提交 existing question 期间也展示 cymemex 卡片
        val isSubmittingExistingQuestion = isStandard &&
            cs.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION
        // A fixed display state suppresses the interactive entry, so shouldShowCymemex and a
        // non-null emptyStatePresentation never hold at the same time.
        val shouldShowCymemex = (sceneAllows || isSubmittingExistingQuestion) && emptyStatePresentation == null

        // Example: in STANDARD with nothing started, the scene not allowing the entry and no fixed
        // state, no card is built; every non-STANDARD scene gets one.
        val cymemexCard = if (shouldShowCymemex || emptyStatePresentation != null || hasStrictCsStarted || !isStandard) {
            // A card shown only because an existing question is being submitted is interactive
            // only if confirmation is also eligible from IDLE.
            val isInteractive = shouldShowCymemex && CymemexEligibilityPolicy.isConfirmationEligible(
                state, CymemexConfirmationState.IDLE
            )
            // A fixed display state takes priority; otherwise CymemexDisplayStateFactory builds
            // one from the state and the show flag.
            val finalPresentation = emptyStatePresentation ?: CymemexDisplayStateFactory.buildDisplayState(state, shouldShowCymemex)
            ModelItem.Cymemex(
                isHistorySessionPending = shouldShowCymemex,
                showsConfirmation = isInteractive,
                emptyStatePresentation = finalPresentation,
                isStandardScene = state.launchScene == CyroTorLaunchScene.STANDARD,
            )
        } else null

        // 展示态（loading/offline/idle/hidden）
        val isDisplayState =
            cymemexCard?.emptyStatePresentation == CymemexDisplayState.CyroTorLoadingState ||
            cymemexCard?.emptyStatePresentation == CymemexDisplayState.CyroTorOfflineState ||
            cymemexCard?.emptyStatePresentation == CymemexDisplayState.CyroTorIdleState ||
            cymemexCard?.emptyStatePresentation == CymemexDisplayState.CyroTorHiddenState

        // cymemex 卡片位置：STANDARD 场景下，非展示态、history 已有状态且尚未拿到回答时放在最前
        val shouldPlaceAtTop = if (state.launchScene == CyroTorLaunchScene.STANDARD) {
            // In STANDARD, the card leads only if it is not in one of the four display states,
            // history has a status, and a response is awaited. When isAwaitingResponse is null, a
            // response counts as awaited if no Pro card is SUCCESS. Example: history READY, all
            // cards LOADING and isAwaitingResponse null put the card on top.
            !isDisplayState && state.historyExtraStatus != null &&
                (state.isAwaitingResponse ?: state.proListState.cards.none {
                    it.status == CyroTorProCardStatus.SUCCESS
                })
        } else true

        return buildList {
            if (shouldPlaceAtTop) {
                cymemexCard?.let { add(it.withTopSpacing(false)) }
                addAll(proCards)
            } else {
                addAll(proCards)
                cymemexCard?.let { card ->
                    // 仅 Idle 展示时按末尾是否为 OtherModels 决定间距
                    val presentation = state.proListState.presentation
                    if (presentation == ProPresentationIdle) {
                        // size and get see only the Pro items added so far, so top spacing is used
                        // exactly when the last Pro item is the collapsed other-models entry.
                        val lastIsOtherModels = size > 0 && get(size - 1) is ModelItem.OtherModels
                        add(card.withTopSpacing(lastIsOtherModels))
                    } else {
                        add(card)
                    }
                }
            }
        }
    }
}
