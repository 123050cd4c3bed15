/*
 * Holds an immutable snapshot of a page-solving screen: page identity, overall phase, the question
 * list, per-question result states keyed by qid, progress counts and a page error. Every derived
 * property is recomputed from these fields on each read and nothing is cached. So a copy with a
 * new selectedQid or result map updates the tab items, the selected result, the model-switch
 * marker and the edit-disabled reason together.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveMockNetworkCounter
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderState
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewEditDisabledReason
import com.pribelor.business.fullpage.uitls.toUIState
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.service.idladdtionaldef.PbModelKey
import app.event3.QueryResultState

data class PageSolveUiState(
    val pageId: String = "",
    val pageImageUrl: String = "",
    val fullPageHeaderState: FullPageResultHeaderState? = null,
    val phase: PageSolveUiPhase = PageSolveUiPhase.EMPTY,
    val questions: List<PageSolveQuestionUiState> = emptyList(),
    val selectedQid: String = "",
    val questionUiStateByQid: Map<String, QueryResultState> = emptyMap(),
    val preloadObserveData: PreloadObserveData = PreloadObserveData(),
    val totalQuestions: Int = 0,
    val finishedQuestions: Int = 0,
    val pageErrorMessage: String? = null,
    val pageErrorCanRetry: Boolean = false,
    val mockNetworkCounter: PageSolveMockNetworkCounter? = null,
    val isFromHistory: Boolean = false,
) {

    val hasQuestions: Boolean
        get() = questions.isNotEmpty()

    /**
     * First searches the result map for a question with a non-default advanced model still in a
     * loading stage, and returns that map key. Only when none matches does it fall back to the
     * first question whose phase is MODEL_SWITCHING. When several entries match, map iteration
     * order picks the winner.
     */
    val modelSwitchingQid: String?
        get() = questionUiStateByQid.entries
            .firstOrNull { (_, queryResultState) ->
                queryResultState.modelState.modelStages.any { (modelKey, stageState) ->
                    modelKey is UIState.Normal.ModelType.AdvancedModelKey &&
                        modelKey.key != PbModelKey.Defaults.defaultModel &&
                        stageState is ModelStageState.ModelStage.LoadingStage
                }
            }
            ?.key
            ?: questions.firstOrNull { it.phase == PageQuestionUiPhase.MODEL_SWITCHING }?.qid

    val questionItems: List<PageQuestionTabUiState>
        get() = questions.map {
            // A displayIndex of 0 or below shows "?", and a blank qid marks the tab as
            // unsupported.
            PageQuestionTabUiState(
                qid = it.qid,
                indexText = if (it.displayIndex > 0) it.displayIndex.toString() else "?",
                phase = it.phase,
                isLocked = it.isLocked,
                isSupportedInCurrentVersion = it.qid.isNotBlank(),
            )
        }

    /**
     * Null when no question has a qid equal to selectedQid.
     */
    val selectedQuestion: PageSolveQuestionUiState?
        get() = questions.firstOrNull { it.qid == selectedQid }

    /**
     * State of the currently selected question, adapted to its current advanced model.
     *
     * Note: This mapping ONLY takes the result side into account and fills it to [QueryResultState.result].
     */
    val selectedQuestionUiState: QueryResultState?
        get() {
            // A missing entry yields null. A current model that is not an advanced model key
            // returns the raw state unfiltered.
            val rawState = questionUiStateByQid[selectedQid] ?: return null
            val curModel = rawState.modelState.currentModel as? UIState.Normal.ModelType.AdvancedModelKey
                ?: return rawState
            val clumpSolve = rawState.result
            // The model solve survives only if its solution converts, through toUIState, to the
            // current model.
            val selectedModelSolve = clumpSolve.modelSolve
                ?.takeIf { it.solution.toUIState() == curModel }
            val chunk = rawState.result.solveChunk
                ?.takeIf { chunk ->
                    // The chunk is kept only if it belongs to the selected solution (string id first, numeric id as fallback)
                    val solutionId = selectedModelSolve?.solution?.let { solution ->
                        solution.solutionIDStr?.takeIf { id -> id.isNotBlank() }
                            ?: solution.solutionID.takeIf { id -> id != 0L }?.toString()
                    }
                    // A blank string id falls back to the numeric id, and 0 counts as absent. For
                    // example, solutionIDStr "" with solutionID 42 compares the chunk's id to
                    // "42". If no model solve was kept, the chunk is always dropped.
                    solutionId != null && chunk.solutionID == solutionId
                }
            // When filtering removed nothing, the same instance is returned instead of a copy.
            if (
                selectedModelSolve == clumpSolve.modelSolve &&
                chunk == clumpSolve.solveChunk
            ) {
                return rawState
            }
            return rawState.copy(
                result = clumpSolve.copy(
                    modelSolve = selectedModelSolve,
                    modelSolveFlag = selectedModelSolve?.let { clumpSolve.modelSolveFlag },
                    solveChunk = chunk,
                )
            )
        }

    val editDisabledReason: FullPagePreviewEditDisabledReason?
        get() = when {
            isFromHistory -> FullPagePreviewEditDisabledReason.HISTORY_RESTORE
            modelSwitchingQid != null -> FullPagePreviewEditDisabledReason.ADVANCED_MODEL_SOLVING
            // Scans every question, not just the selected one, and reads the raw modelSolve
            // without filtering by the current model. A solve with solutionType 6 and either a
            // solution lock status of 1 or an answer lock status of 7, 2 or 3 disables editing.
            questionUiStateByQid.values.any { queryResultState ->
                val selectedModelSolve = queryResultState.result.modelSolve ?: return@any false
                if (selectedModelSolve.solution.solutionType != 6) {
                    return@any false
                }
                val answerLockStatus = selectedModelSolve.getAnswerExt()?.lockStatus
                selectedModelSolve.solution.solutionLock?.status == 1 ||
                    answerLockStatus == 7 ||
                    answerLockStatus == 2 ||
                    answerLockStatus == 3
            } -> FullPagePreviewEditDisabledReason.FIRST_SOLVE_LOCKED

            else -> null
        }
}
