/*
 * Pure functions that take a ConcurrentSolvingUiState and return an updated copy, never changing
 * their input. Which path runs depends on proEntitlement, proTabState.isLoading and
 * proListState.deferAllModels. When the user is not entitled, cards are either failed or replaced
 * by a purchase guide of fake cards. Granting entitlement puts unfinished cards back into a
 * waiting state and clears the guide. Every path that leaves the cards alone still returns the
 * presentation to ProPresentationIdle through resetLoadingStep.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorFakeProCardUiState
import solving.ConcurrentSolvingUiState
import app.cyrotor.action.ProPresentation
import solving.resetPendingProCards
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep

/**
 * 语义：Pro 状态归约器。
 */
internal object ProStateReducer {
    fun refreshProCards(state: ConcurrentSolvingUiState): ConcurrentSolvingUiState {
        // Nothing is refreshed when the Pro tab is not loading or when all models are deferred.
        // Only the presentation is reset to idle.
        if (!state.proTabState.isLoading || state.proListState.deferAllModels) {
            return state.resetLoadingStep()
        }
        return when (state.proEntitlement) {
            CyroTorProEntitlement.NOT_ENTITLED -> {
                // A single SUCCESS card decides the branch. With one, the real cards stay and the
                // stalled ones are failed. Without any, a purchase guide is shown instead.
                val hasSuccessCard = state.proListState.cards.any { card ->
                    card.status == CyroTorProCardStatus.SUCCESS
                }
                val resetProListState = if (hasSuccessCard) {
                    state.proListState.copy(
                        cards = state.proListState.cards.map { card ->
                            if (card.model.collapsed) {
                                card
                            } else {
                                when (card.status) {
                                    // Only PENDING and WAITING_NORMAL become FAILED, and LOADING,
                                    // SUCCESS and the rest are kept. resetPendingProCards then
                                    // runs on the updated list state.
                                    CyroTorProCardStatus.PENDING,
                                    CyroTorProCardStatus.WAITING_NORMAL,
                                    -> card.copy(status = CyroTorProCardStatus.FAILED)
                                    else -> card
                                }
                            }
                        },
                        presentation = ProPresentation.ProPresentationIdle,
                    ).resetPendingProCards()
                } else {
                    // The guide holds one fake card per active model, with the boolean true only
                    // for index 0. For example, three active models give true, false, false.
                    state.proListState.copy(
                        presentation = ProPresentation.ProPurchaseGuide(
                            state.proListState.activeModels.mapIndexed { index, model ->
                                CyroTorFakeProCardUiState(model, index == 0)
                            },
                        ),
                    )
                }
                state.copy(
                    proListState = resetProListState,
                )
            }

            // For entitled or unknown users the cards are not touched, and only the presentation
            // goes idle.
            CyroTorProEntitlement.ENTITLED,
            CyroTorProEntitlement.UNKNOWN,
            -> state.resetLoadingStep()
        }
    }

    fun markProCardsWaiting(state: ConcurrentSolvingUiState): ConcurrentSolvingUiState {
        // With deferred models only the entitlement becomes ENTITLED, and the cards and
        // presentation stay as they are.
        if (state.proListState.deferAllModels) {
            return state.copy(
                proEntitlement = CyroTorProEntitlement.ENTITLED,
            )
        }
        val hasPurchaseGuide = state.proListState.presentation is ProPresentation.ProPurchaseGuide
        // UNKNOWN entitlement changes nothing, not even the presentation.
        if (state.proEntitlement == CyroTorProEntitlement.UNKNOWN) {
            return state
        }
        // If the user is already entitled and no purchase guide is shown, nothing changes. The
        // rewrite below therefore runs for NOT_ENTITLED, or for ENTITLED while a purchase guide is
        // still present.
        if (
            state.proEntitlement == CyroTorProEntitlement.ENTITLED &&
            !hasPurchaseGuide
        ) {
            return state
        }
        return state.copy(
            proEntitlement = CyroTorProEntitlement.ENTITLED,
            proListState = state.proListState.copy(
                cards = state.proListState.cards.map { card ->
                    when (card.status) {
                        CyroTorProCardStatus.SUCCESS -> card
                        CyroTorProCardStatus.LOADING -> card
                        else -> {
                            // Collapsed cards are reset only when the other-models section is
                            // expanded. A null otherModels counts as not expanded.
                            if (card.model.collapsed && state.proListState.otherModels?.isExpanded != true) {
                                card
                            } else {
                                // Every remaining status, including FAILED and PENDING, restarts
                                // at WAITING_NORMAL with loading step PROBLEM_ANALYSIS.
                                card.copy(
                                    status = CyroTorProCardStatus.WAITING_NORMAL,
                                    loadingStep = CyroTorProLoadingStep.PROBLEM_ANALYSIS,
                                )
                            }
                        }
                    }
                },
                presentation = ProPresentation.ProPresentationIdle,
            ),
        )
    }

    /**
     * Returns the same instance when the presentation is already idle, so no copy is made when
     * nothing changes.
     */
    private fun ConcurrentSolvingUiState.resetLoadingStep(): ConcurrentSolvingUiState {
        return if (proListState.presentation == ProPresentation.ProPresentationIdle) {
            this
        } else {
            copy(
                proListState = proListState.copy(
                    presentation = ProPresentation.ProPresentationIdle,
                ),
            )
        }
    }
}
