/*
 * Turns each QueryResultState emitted for one qid into stored per-question state. The
 * selectionFlag is recomputed through questionViewModel.consume, the result is written to
 * model.questionUiStates, and a one-line debug summary is built from it. The last summary per qid
 * is kept in model.staleQids, and every emission ends with model.refreshUiState.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import kotlinx.coroutines.flow.FlowCollector
import app.event3.QueryResultState

internal class QuestionStateCollector<T>(
    private val model: PageSolveViewModel,
    private val qid: String,
    private val questionViewModel: PageSolveUiStateSource,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        var queryResultState = value as QueryResultState

        // Recompute selectionFlag for the current selection, then store the updated state for this qid.
        val selectionFlow = queryResultState.answerData.selection
        // With no selection the expected flag is null, so a state that carries a non-null flag but
        // no selection has its flag cleared.
        val selectionFlag = selectionFlow?.let { questionViewModel.consume(it) }
        // Copies only on a mismatch, so an already consistent state is stored as the same
        // instance.
        if (queryResultState.answerData.selectionFlag != selectionFlag) {
            val updatedAnswerData = queryResultState.answerData.copy(selectionFlag = selectionFlag)
            queryResultState = queryResultState.copy(answerData = updatedAnswerData)
        }
        // Stored before the summary and refreshUiState, so the new state is already in
        // questionUiStates when refreshUiState runs.
        model.questionUiStates[qid] = queryResultState

        val answerData = queryResultState.answerData
        val selection = answerData.selection
        val solution = selection?.solution
        val chunk = answerData.chunk
        val normal = UIState.asNormal(queryResultState.copilotViewState)
        val debugSummary = buildString {
            val selectedModel = normal?.selectedModel
            val selectedModelStage = normal
                ?.modelStages
                ?.get(selectedModel)
            // Renders as [m1=stage, m2=stage] via describeModelStageState, or as an empty string
            // when there is no normal state or no modelStages map.
            val allModelStages = normal
                ?.modelStages
                ?.entries
                ?.joinToString(prefix = "[", postfix = "]") { (model, state) ->
                    "$model=${PageSolveViewModel.describeModelStageState(state)}"
                }.orEmpty()
            append("pageState=").append(queryResultState.pageState.javaClass.simpleName)
            append(", uiPageState=").append(queryResultState.resolvePageState().javaClass.simpleName)
            append(
                ", modelListState=${
                    normal?.modelList?.state
                }",
            )
            append(", solvingDone=").append(queryResultState.solvingDoneState)
            append(", copilotSelectedModel=").append(selectedModel)
            append(
                ", selectedModelStage=${
                    selectedModelStage?.let { PageSolveViewModel.describeModelStageState(it) }
                }",
            )
            append(", allModelStages=").append(allModelStages)
            append(", hasPayload=").append(queryResultState.hasQuestionPayload())
            append(", questionId=").append(answerData.questionId)
            append(", hasCurAnswer=").append(selection != null)
            append(", answerId=").append(selection?.answerId)
            // Prefers a non-blank solutionIDStr and otherwise falls back to solutionID as text:
            // solutionIDStr "" with solutionID 42 gives 42, and no solution gives an empty string.
            append(
                ", solutionId=${
                    solution?.solutionIDStr?.takeIf { it.isNotBlank() } ?: solution?.solutionID?.toString().orEmpty()
                }",
            )
            append(", solutionType=").append(solution?.solutionType)
            append(", solutionStatus=").append(solution?.solutionStatus)
            append(", lock=").append(solution?.solutionLock?.status)
            // Null when there is no solution; otherwise the length of the first answerExts entry's
            // text, or 0 when any link in that chain is null.
            append(
                ", answerTextLen=${
                    solution?.let { it.answerExts?.firstOrNull()?.answer?.answerText.orEmpty().length }
                }",
            )
            append(", hasChunk=").append(chunk != null)
            append(", chunkSolutionId=").append(chunk?.solutionID.orEmpty())
            append(", chunkDone=").append(chunk?.isDone)
            append(", chunkLen=").append(chunk?.content.orEmpty().length)
            append(", hasQuestionType=").append(answerData.questionType != null)
            append(", hasKeyPoint=").append(answerData.keyPoint != null)
            append(", transLen=").append(answerData.translation.length)
            append(", msgSize=").append(answerData.chatMessages?.size ?: 0)
            append(", solutionMsgSize=").append(answerData.solutionMessages?.size ?: 0)
            append(", liveTutorEntranceType=").append(queryResultState.liveTutorEntranceType)
            append(", hasPro=").append(queryResultState.hasGauthAiProSolution)
        }
        // Log only when the summary for this qid changed.
        if (model.staleQids[qid] != debugSummary) {
            // The summary doubles as the change marker, so a new log line appears only when a
            // summarized field differs from the previous emission.
            model.staleQids[qid] = debugSummary
            PageSolveViewModel.logDebug(
                "question UIState qid=$qid, $debugSummary",
            )
        }
        model.refreshUiState()
    }
}
