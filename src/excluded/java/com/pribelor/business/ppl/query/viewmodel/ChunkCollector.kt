/*
 * Collects streamed solution chunks, stores each non-null one as the answer's current chunk in the
 * view model's UI state, and logs its progress. A null chunk is ignored entirely. The current
 * question's solveModelKey picks the reporter: a non-empty key selects the development path,
 * otherwise the release path runs, which only logs when the solution type is 6. Each path logs a
 * data event when the chunk has content and a done event when isDone is set, so one chunk can
 * trigger both.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.query.QueryDevFeatureLogger
import com.pribelor.common.business.solve.SolveLogger
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger

internal class ChunkCollector(private val viewModel: QueryResultViewModel) : FlowCollector<Chunk?> {

    override suspend fun emit(chunk: Chunk?) {
       Logger.d("QueryResultViewModel", "collect chunk: ${chunk?.content}")
        chunk?.let {
            // update retries the copy against the latest state, so concurrent writers to _uiState
            // don't lose this chunk; the new chunk replaces any earlier one rather than being
            // appended.
            viewModel._uiState.update { state ->
                state.copy(answerData = state.answerData.copy(chunk = it))
            }
            val logger = viewModel.solveLoggerHelper
            // The key is read again for every chunk, so a change of current question mid-stream
            // can switch the reporting path.
            val solveModelKey =
                logger.repo.getCurrentQuestion()?.solution?.userSolutionSetting?.solveModelKey
            if (solveModelKey.isNotNullOrEmpty()) {
                reportDevelopmentChunkNonEmpty(logger, chunk)
            } else {
                reportReleaseChunkNonEmpty(logger, chunk)
            }
        }
    }

    /**
     * Not gated on solution type, unlike the release path.
     */
    private fun reportDevelopmentChunkNonEmpty(logger: QueryDevFeatureLogger, chunk: Chunk) {
        if (chunk.content.isNotNullOrEmpty()) {
            val sourceLabel = logger.getSourceLabel()
            val collectTag =
                "get_chunk_data"
            val q = logger.repo.getCurrentQuestion()
            val describeSolution =
                QueryDevFeatureLogger.describeSolution(q?.solution)
            logger.reportOnceTimed(
                phase = collectTag,
                source = sourceLabel,
                solveTypeDescribe = describeSolution,
                duration = logger.repo.getQuestionId().toString(),
                keyPointId = chunk.solutionID
            )
        }
        // Checked independently of content, so an empty final chunk still reports completion, with
        // the session id taken from logger.aid.
        if (chunk.isDone) {
            val sourceLabel2 = logger.getSourceLabel()
            val q2 = logger.repo.getCurrentQuestion()
            val describeSolution2 =
                QueryDevFeatureLogger.describeSolution(q2?.solution)
            val duration = logger.repo.getQuestionId().toString()
            val solutionID = chunk.solutionID
            SolveLogger.logQueryProDone(
                source = sourceLabel2,
                solveTypeDescribe = describeSolution2,
                duration = duration,
                keyPointId = solutionID,
                queryProSessionId = logger.aid,
                isReachCopilotBudget = false
            )
        }
    }

    private fun reportReleaseChunkNonEmpty(logger: QueryDevFeatureLogger, chunk: Chunk) {
        val q = logger.repo.getCurrentQuestion()
        val solutionType = q?.solution?.solutionType
        // Any other solution type, including a null question or solution, skips all logging for
        // this chunk.
        if (solutionType == 6) {
            if (chunk.content.isNotNullOrEmpty()) {
                val sourceLabel = logger.getSourceLabel()
                val collectTag =
                    "get_chunk_data"
                val q2 = logger.repo.getCurrentQuestion()
                val describeSolution =
                    QueryDevFeatureLogger.describeSolution(q2?.solution)
                // Unlike the development path, this also passes whether the current round is a
                // first try.
                logger.reportOnce(
                    phase = collectTag,
                    source = sourceLabel,
                    solveTypeDescribe = describeSolution,
                    duration = logger.repo.getQuestionId().toString(),
                    keyPointId = chunk.solutionID,
                    isFirstRual = logger.repo.getRoundInfo().isFirstTry
                )
            }
            if (chunk.isDone) {
                val sourceLabel2 = logger.getSourceLabel()
                val q3 = logger.repo.getCurrentQuestion()
                val describeSolution2 =
                    QueryDevFeatureLogger.describeSolution(q3?.solution)
                val duration = logger.repo.getQuestionId().toString()
                val solutionID = chunk.solutionID
                SolveLogger.logFirstSolutionDone(
                    source = sourceLabel2,
                    solveTypeDescribe = describeSolution2,
                    duration = duration,
                    keyPointId = solutionID,
                    isFirstRual = logger.repo.getRoundInfo().isFirstTry,
                    isReachCopilotBudget = false
                )
            }
        }
    }
}
