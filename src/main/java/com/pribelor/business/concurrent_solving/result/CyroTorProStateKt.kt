/*
 * Builds the request plan for pro model cards still waiting for a normal answer, and formats a
 * one-line debug summary of the pro list state. buildReportState returns null unless four things
 * hold: ProGate reports the pro request as settled, pro entry is allowed, a question id exists,
 * and at least one card qualifies. describeState only reads the state and changes nothing.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.model.ProGate
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.ProPresentation
import app.cyrotor.action.getQuestionId

internal fun buildReportState(currentState: CyroTorUiState): CyroTorProRequestPlan? {
    if (!ProGate.isProRequestSettled(currentState) || !currentState.isProEntryAllowed) return null
    val questionId = currentState.getQuestionId() ?: return null
    val otherModels = currentState.proListState.otherModels
    // A null other-models section counts as not expanded.
    val showCollapsed = otherModels?.isExpanded == true
    // Collapsed models only count while the other-models section is expanded.
    val waitingKeys = currentState.proListState.cards.mapNotNull { card ->
        card.model.modelKey.takeIf {
            card.status == CyroTorProCardStatus.WAITING_NORMAL &&
                (!card.model.collapsed || showCollapsed)
        }
    }
    // Example: card A is WAITING_NORMAL and not collapsed, card B is WAITING_NORMAL and collapsed,
    // and card C is SUCCESS. With the section collapsed the plan holds only A; with it expanded,
    // it holds A and B.
    if (waitingKeys.isEmpty()) return null
    // ocrSubject is null when the question, its stem or its subject is missing, or when the
    // subject is blank.
    return CyroTorProRequestPlan(
        questionId = questionId,
        modelKeys = waitingKeys,
        fromSource = currentState.questionFromSource,
        searchType = currentState.searchType,
        ocrSubject = currentState.question?.stemDesc?.subject?.takeIf { it.isNotBlank() },
    )
}

internal fun CyroTorUiState.describeState(): String {
    val proList = proListState
    val otherModels = proList.otherModels
    // Priority cards are the ones that are not collapsed; one that is neither SUCCESS nor FAILED
    // counts as unfinished.
    val hasUnfinishedPriority = proList.cards.any {
        !it.model.collapsed &&
            it.status != CyroTorProCardStatus.SUCCESS &&
            it.status != CyroTorProCardStatus.FAILED
    }
    // True when the other-models section is still waiting for priority models even though none are
    // left unfinished.
    val stuckOtherLoading =
        otherModels?.isWaitingForInitialPriorityModels == true && !hasUnfinishedPriority
    val presentationText = when (proList.presentation) {
        ProPresentation.Idle -> "content"
        is ProPresentation.PurchaseGuideLoading -> "purchase_guide_loading"
        is ProPresentation.PurchaseGuide -> "purchase_guide"
    }
    return "normalStatus=$normalStatus, selectedTab=$selectedTab, entitlement=$proEntitlement, " +
        "presentation=$presentationText, " +
        "otherWaiting=${otherModels?.isWaitingForInitialPriorityModels}, " +
        "unfinishedPriority=$hasUnfinishedPriority, stuckOtherLoading=$stuckOtherLoading, " +
        "otherExpanded=${otherModels?.isExpanded}, " +
        "otherModels=${otherModels?.models?.map { it.modelKey }.orEmpty()}, " +
        "cards=${
            proList.cards.joinToString(prefix = "[", postfix = "]", transform = ProStateCardLogSummary)
        }"
}
