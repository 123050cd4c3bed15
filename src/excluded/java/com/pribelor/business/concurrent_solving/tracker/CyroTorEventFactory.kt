/*
 * Turns a UI state into at most one exposure record for the last cymemex card in the built card
 * list, returning null whenever a needed piece is missing. If the card shows the entrance, it
 * reports an entrance exposure. Otherwise it reports a solution-card exposure whose status comes
 * from tutorStatus, which falls back to errorStatus for error presentations. Both kinds start from
 * CyroTorTracker.threadSolvingParams with the solution keys stripped, and only the solution card
 * puts them back.
 */
package com.pribelor.business.concurrent_solving.tracker

import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId
import com.pribelor.business.concurrent_solving.model.CardListFactory
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexSolutionPolicy
import com.pribelor.business.concurrent_solving.model.CyroTorStatePresentationState
import com.pribelor.business.concurrent_solving.model.ModelItem
import com.welsato.h.question.proto.PB_QUESTION

/**
 * Builds the exposure for the last cymemex card, or null when there is nothing to report.
 */
internal object CyroTorEventFactory {
    fun createTrackingEvent(state: CyroTorUiState): ItemExposure? {
        // Only the last cymemex item counts; with none, no exposure is built.
        val cymemexItem = CardListFactory.buildCardList(state)
            .filterIsInstance<ModelItem.Cymemex>()
            .lastOrNull() ?: return null
        // The state's own question id wins over the handle's, and with neither there is nothing to
        // report.
        val questionId = state.getQuestionId()
            ?: state.cymemexState.handle?.questionId
            ?: return null
        // toMutableMap copies the shared params, and the solution keys are removed so an entrance
        // exposure never carries them.
        val baseParams = CyroTorTracker.threadSolvingParams(state).toMutableMap().apply {
            remove("solution_id")
            remove("solution_type")
            remove("answer_id")
            remove("model_type")
            put("question_id", questionId)
            put("ocr_subject", state.question?.stemDesc?.subject ?: "")
            // Keeps any non-null search_type already present and defaults it to "single"
            // otherwise.
            put("search_type", get("search_type") ?: "single")
        }
        // This check runs before the presentation is read, so an entrance is reported even when
        // presentation is null.
        if (cymemexItem.showsEntrance) {
            return ItemExposure(
                id = "$questionId:entrance",
                itemType = "tutor_entrance",
                params = baseParams
            )
        }
        val presentation = cymemexItem.presentation ?: return null
        // These presentations have no solution card to report.
        if (
            presentation == CyroTorStatePresentationState.CyroTorOfflineState ||
            presentation == CyroTorStatePresentationState.CyroTorIdleState ||
            presentation == CyroTorStatePresentationState.CyroTorHiddenState
        ) {
            return null
        }
        val handle = state.cymemexState.handle ?: return null
        // A null or blank solution id ends the solution-card path with null.
        val solutionId = handle.solutionId?.takeIf { it.isNotBlank() } ?: return null
        val status = tutorStatus(presentation, state) ?: return null
        // For example, question "q1", trace "t9", solution "s3" and status "finish" give the id
        // "q1:t9:s3:finish".
        return ItemExposure(
            id = "$questionId:${handle.traceId}:$solutionId:$status",
            itemType = "solution_card",
            params = baseParams.apply {
                put("solution_id", solutionId)
                put("solution_type", "tutor")
                put("tutor_status", status)
                put("pitch_subject", "")
            }
        )
    }

    /**
     * A progress presentation reports its stage's enum name in lowercase, and an answer reports
     * "finish". An error reports only "refuse" or "timeout" from errorStatus, and every other
     * presentation gives null.
     */
    private fun tutorStatus(
        presentation: CyroTorStatePresentationState,
        state: CyroTorUiState,
    ): String? {
        return when (presentation) {
            is CyroTorStatePresentationState.CyroTorProgressState -> presentation.stage.name.lowercase()
            is CyroTorStatePresentationState.CyroTorAnswerState -> "finish"
            is CyroTorStatePresentationState.CyroTorErrorState -> {
                val solution = state.cymemexState.solution ?: return null
                // Only terminal error statuses are reported for the error card.
                errorStatus(solution)?.takeIf { it == "refuse" || it == "timeout" }
            }
            else -> null
        }
    }

    /**
     * The first matching branch wins, so a solution with statusType 2 returns "inviting" even when
     * its result type is 6, and tutorStatus then drops that value.
     */
    private fun errorStatus(solution: PB_QUESTION.Solution): String? {
        return when {
            solution.statusFormat?.statusType == 2 -> "inviting"
            solution.statusFormat?.statusType == 3 -> "solving"
            solution.statusFormat?.statusType == 8 -> "reviewing"
            solution.solutionResultType == 6 -> "timeout"
            solution.eventHistoryList?.firstOrNull()?.event == 13 -> "timeout"
            CyroTorCymemexSolutionPolicy.resolveOutcome(solution) ==
                CyroTorCymemexSolutionPolicy.Outcome.FAILED -> "refuse"

            else -> null
        }
    }
}
