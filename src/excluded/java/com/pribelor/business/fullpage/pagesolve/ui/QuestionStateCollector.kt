/*
 * Handles state updates for one question. Each value is stored under the question's qid and
 * condensed into a one-line debug summary, which is logged only when it differs from the last
 * summary kept for that qid. The model's UI state is rebuilt after every emission, whether or not
 * anything was logged.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageQuestionState
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionStateCollector(
    private val model: PageSolveViewModel,
    private val qid: String
) : FlowCollector<PageQuestionState> {
    override suspend fun emit(value: PageQuestionState) {
        model.questionStateByQid[qid] = value
        val debugState =
            "phase=${value.derivePhase()}, " +
                "solutionId=${value.activeSolution?.solutionId.orEmpty()}, " +
                "hasQuestion=${value.question != null}, " +
                "hasSolution=${value.solution != null}, " +
                "lock=${value.solution?.solutionLock?.status}, " +
                "chunks=${value.activeSolution?.chunks.orEmpty().size}, " +
                "latestChunkSolutionId=${value.activeSolution?.latestChunk?.solutionID.orEmpty()}, " +
                "latestChunkDone=${value.activeSolution?.latestChunk?.isDone}, " +
                "latestChunkLen=${value.activeSolution?.latestChunk?.content.orEmpty().length}, " +
                "answerTextLen=${value.activeSolution?.answerText.orEmpty().length}, " +
                "transLen=${value.transEvent.length}, " +
                "error=${value.error?.message}"
        // The last summary is cached in pendingLockIds keyed by qid, so repeated identical states
        // log nothing, while a qid with no cached summary logs on its first emission.
        if (model.pendingLockIds[qid] != debugState) {
            model.pendingLockIds[qid] = debugState
            PageSolveViewModel.logDebug("question repo state qid=$qid, $debugState")
        }
        model.refreshUiState()
    }
}
