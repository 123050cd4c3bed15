/*
 * Applies restored history snapshots to the page UI state and recomputes page-level fields from
 * the result. reduceQuestionAction checks that a snapshot belongs to the current requester and
 * question. It may seed cymemex state from the snapshot's solution, then merges the question and
 * rebuilds the Pro cards. Its accepted path ends in derivePageState, which turns the handle, the
 * verified solution, the Pro cards, the extra status and the normal status into a tab, a page
 * status and errors. Two fields act as latches across calls: historyDefaultTabResolved only ever
 * turns true, and historyCymemexFirst is kept once non-null.
 */
package com.pribelor.business.concurrent_solving.core

import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.model.CyroTorCardFactory
import com.pribelor.business.concurrent_solving.model.CyroTorHandleUtils
import com.pribelor.business.concurrent_solving.model.ProStateReducer
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import com.pribelor.business.concurrent_solving.model.copySolution
import com.pribelor.business.concurrent_solving.model.getQuestionIdText
import com.pribelor.business.concurrent_solving.model.getSolutionIdText
import com.pribelor.business.concurrent_solving.model.mergeQuestion
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import app.cyrotor.action.CyroTorErrorState
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.SolutionSnapshotEvent
import app.cyrotor.action.SolvingEvent
import cyrotor.getQuestionId

object CyroTorStateReducer {
    /**
     * Recomputes tab, page status, errors and cymemexFirst from the rest of the state. Nothing
     * changes until historyExtraStatus is known.
     */
    fun derivePageState(state: CyroTorUiState): CyroTorUiState {
        val extraStatus = state.historyExtraStatus ?: return state
        val hasHandle = state.cymemexState.handle != null
        val hasVerifiedSolution = state.hasVerifiedSolution
        val hasSuccessfulProCard = state.proListState.cards.any {
            it.status == CyroTorProCardStatus.SUCCESS
        }
        val isNormalTerminalForProRequest = state.normalStatus.isTerminalForProRequest()
        // This is a latch: once the stored flag is true it stays true. Otherwise it becomes true
        // the first time the extra status has left PENDING and the normal status is terminal for
        // the Pro request.
        val defaultTabResolved =
            state.historyDefaultTabResolved ||
                (
                    extraStatus != CyroTorHistoryExtraStatus.PENDING &&
                        isNormalTerminalForProRequest
                    )
        // The default tab is picked only on the call where the latch flips. Every later call keeps
        // state.selectedTab, so a tab the user chose is not overridden. Example: with no verified
        // solution and a handle present, the tab becomes GAUTH_PRO. With a verified solution
        // outside the CYMEMEX_HISTORY scene, it becomes GAUTH.
        val selectedTab =
            if (!state.historyDefaultTabResolved && defaultTabResolved) {
                if (
                    state.launchScene == CyroTorLaunchScene.CYMEMEX_HISTORY ||
                    (!hasVerifiedSolution && (hasHandle || hasSuccessfulProCard))
                ) {
                    CyroTorTab.GAUTH_PRO
                } else {
                    CyroTorTab.GAUTH
                }
            } else {
                state.selectedTab
            }
        // The normal error survives only while normalStatus is ERROR. It falls back to the page
        // error, and it is cleared as soon as the status leaves ERROR.
        val normalError =
            if (state.normalStatus == CyroTorNormalStatus.ERROR) {
                state.normalErrorState ?: state.pageErrorState
            } else {
                null
            }
        val pageStatus =
            when {
                // 已有 handle、已验证解答或成功的 Pro 卡片时直接展示 content，
                // 不受 history-extra / question 失败态影响。
                hasHandle || hasVerifiedSolution || hasSuccessfulProCard ->
                    CyroTorPageStatus.CONTENT
                // Checked before the failure branch, so a PENDING extra status shows content even
                // if the normal status is ERROR.
                extraStatus == CyroTorHistoryExtraStatus.PENDING ->
                    CyroTorPageStatus.CONTENT
                extraStatus == CyroTorHistoryExtraStatus.FAILED ||
                    state.normalStatus == CyroTorNormalStatus.ERROR ->
                    CyroTorPageStatus.ERROR
                // EMPTY is reached only when there is no content signal, the extra status is
                // neither PENDING nor FAILED, and the normal status is not ERROR but is terminal.
                isNormalTerminalForProRequest ->
                    CyroTorPageStatus.EMPTY
                else -> CyroTorPageStatus.CONTENT
            }
        // Decided at most once: a stored value is reused, and until the extra status is READY and
        // the normal status is terminal this stays null and is retried on the next call. Example:
        // a handle with no successful Pro card gives true.
        val cymemexFirst =
            state.historyCymemexFirst ?: when {
                extraStatus == CyroTorHistoryExtraStatus.READY && isNormalTerminalForProRequest ->
                    state.launchScene == CyroTorLaunchScene.CYMEMEX_HISTORY ||
                        (hasHandle && !hasSuccessfulProCard)
                else -> null
            }
        return state.copy(
            selectedTab = selectedTab,
            pageStatus = pageStatus,
            normalErrorState = normalError,
            pageErrorState =
                if (pageStatus == CyroTorPageStatus.ERROR) {
                    // Without a normal error (the FAILED extra status case), a generic history
                    // error with a home action is used instead.
                    normalError
                        ?: CyroTorErrorState(
                            message = "history_extra_failed",
                            showHomeAction = true,
                        )
                } else {
                    null
                },
            historyDefaultTabResolved = defaultTabResolved,
            historyCymemexFirst = cymemexFirst,
        )
    }

    /**
     * Ignores snapshots that do not belong to the current page and request, then folds the
     * accepted snapshot into the question, cymemex and Pro card state.
     */
    fun reduceQuestionAction(
        old: CyroTorUiState,
        action: SolvingEvent.HistorySnapshotRestored,
    ): CyroTorUiState {
        val snapshot = action.snapshot
        // Snapshots that arrive before historyExtraStatus has any value are dropped entirely.
        if (old.historyExtraStatus == null) {
            return old
        }
        // A blank page id, a different requester or a different question id means the snapshot
        // belongs to another request, so the state is left untouched.
        if (
            action.pageId.isBlank() ||
            action.requesterId != old.requestContext.requesterId ||
            snapshot.questionId != getQuestionId(old)
        ) {
            return old
        }
        // If the snapshot carries a question, its own id must agree with the snapshot's
        // questionId; a question without an id is accepted.
        val snapshotQuestionIdText = snapshot.question?.let { getQuestionIdText(it) }
        if (
            snapshotQuestionIdText != null &&
            snapshotQuestionIdText != snapshot.questionId
        ) {
            return old
        }

        var mergedCymemexState = old.cymemexState
        val snapshotSolution = snapshot.cymemexSolution
        // The snapshot seeds cymemex state only when no handle exists yet, so a live request
        // is never overwritten. The requester id serves as trace id.
        if (mergedCymemexState.handle == null && snapshotSolution != null) {
            val snapshotHandle = CymemexHandleSnapshot(
                pageId = action.pageId,
                traceId = action.requesterId,
                origin = CymemexLaunchOrigin.EXISTING_QUESTION,
                questionId = snapshot.questionId,
                solutionId = getSolutionIdText(snapshotSolution),
            )
            // Seeding happens only when the snapshot solution matches the handle built from it.
            // The request state is forced to STARTED first because reduceSolutionEvent ignores
            // every event outside STARTED. Feedback is then derived from the solution's preferred
            // answer extension.
            if (
                CyroTorHandleUtils.isSolutionMatching(
                    snapshotHandle,
                    snapshotSolution,
                )
            ) {
                mergedCymemexState =
                    CymemexStateReducer.reduceSolutionEvent(
                        mergedCymemexState.copy(
                            requestState = CymemexRequestState.STARTED,
                            handle = snapshotHandle,
                        ),
                        SolutionSnapshotEvent.SnapshotChanged(copySolution(snapshotSolution)),
                    ).copy(
                        feedbackState = SolutionResponseMapper.feedbackStateOf(
                            SolutionResponseMapper.findPreferredAnswerExt(snapshotSolution),
                        ),
                    )
            }
        }

        // The override ids come from the handle held before this snapshot was applied, and are
        // null when there was none. historyExtraStatus is replaced by the snapshot's value.
        var updated = old.copy(
            question = mergeQuestion(
                old.question,
                snapshot.question,
                overrideSolutionId = old.cymemexState.handle?.solutionId,
                overrideCymemexQuestionId = old.cymemexState.handle?.questionId,
                webSourceKey = snapshot.questionId,
            ),
            cymemexState = mergedCymemexState,
            historyExtraStatus = snapshot.extraStatus,
        )

        // Any cymemex handle, existing or just seeded, defers all Pro models. This flag is
        // never cleared here.
        val proCardListState =
            old.proListState.copy(
                deferAllModels = old.proListState.deferAllModels || mergedCymemexState.handle != null,
            )
        // The cards are rebuilt from the merged question before refreshProCards and
        // derivePageState run. derivePageState reads the card statuses, so it must see the updated
        // cards.
        updated =
            updated.copy(
                proListState =
                    CyroTorCardFactory.updateCardState(
                        state = proCardListState,
                        question = updated.question,
                    ),
            )
        updated = ProStateReducer.refreshProCards(updated)

        return derivePageState(updated)
    }
}
