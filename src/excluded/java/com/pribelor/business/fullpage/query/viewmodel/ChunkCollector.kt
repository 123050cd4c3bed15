/*
 * Collects a stream of nullable solve chunks for QueryResultViewModel. Each non-null chunk
 * replaces the chunk inside the view model's answer data. Then, unless the view model says to skip
 * logging, chunk-arrival and completion events are reported through its dev feature logger. The
 * repository's current solution state picks which logging path runs, so one chunk may produce an
 * arrival event, a done event, both or neither.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.QueryDevFeatureLogger
import com.pribelor.common.business.solve.logFirstSolutionDone
import com.pribelor.common.business.solve.logQueryProDone
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger

internal class ChunkCollector(
    private val viewModel: QueryResultViewModel,
) : FlowCollector<SOLVE_EVENT.Chunk?> {
    /**
     * A null value is only written to the debug log. It leaves the stored chunk in place and
     * triggers no event.
     */
    override suspend fun emit(value: SOLVE_EVENT.Chunk?) {
        val chunk = value
        Logger.d("QueryResultViewModel", "collect chunk: ${chunk?.content}")
        if (chunk != null) {
            // update may rerun its lambda if the state changes concurrently, so the lambda must
            // stay free of side effects. The UI write happens before, and regardless of, the
            // logging decision below.
            viewModel.innerUiState.update {
                it.copy(
                    answerData = it.answerData.copy(chunk = chunk)
                )
            }
            if (!viewModel.shouldSkipLogging()) {
                val queryLogger = viewModel.queryDevFeatureLogger
                // A non-empty solve model key takes precedence: when one is present, the
                // solutionType check below is never reached, even if that type is 6.
                if (queryLogger.repo.currentState()?.solution?.userSolutionSetting?.solveModelKey?.isNotNullOrEmpty() == true) {
                    // A chunk with null or empty content reports no arrival event but still
                    // reaches the isDone check, so a single chunk with content that is also done
                    // logs both events.
                    if (chunk.content.isNotNullOrEmpty()) {
                        val sourceLog = queryLogger.getSourceLog()
                        val currentState = queryLogger.repo.currentState()
                        queryLogger.reportTimedEventOnce(
                            name = "get_chunk_data",
                            sourceLog = sourceLog,
                            modelLog = QueryDevFeatureLogger.getSolveModelLog(currentState?.solution),
                            cardId = queryLogger.repo.queryId().toString(),
                            solutionId = chunk.solutionID
                        )
                    }

                    if (chunk.isDone) {
                        // This branch times from queryLogger.startTimeMs, whereas the solutionType
                        // branch uses solveStartTime from the repository's answer snapshot.
                        logQueryProDone(
                            queryLogger.getSourceLog(),
                            QueryDevFeatureLogger.getSolveModelLog(queryLogger.repo.currentState()?.solution),
                            queryLogger.repo.queryId().toString(),
                            chunk.solutionID,
                            queryLogger.startTimeMs,
                            true
                        )
                    }
                } else if (queryLogger.repo.currentState()?.solution?.solutionType == 6) {
                    // Same content rule as above, but reported through reportEventOnce with an
                    // explicit start time taken from the answer snapshot.
                    if (chunk.content.isNotNullOrEmpty()) {
                        val sourceLog = queryLogger.getSourceLog()
                        val currentState = queryLogger.repo.currentState()
                        queryLogger.reportEventOnce(
                            name = "get_chunk_data",
                            sourceLog = sourceLog,
                            modelLog = QueryDevFeatureLogger.getSolveModelLog(currentState?.solution),
                            cardId = queryLogger.repo.queryId().toString(),
                            solutionId = chunk.solutionID,
                            startTime = queryLogger.repo.answerSnapshot().solveStartTime
                        )
                    }

                    if (chunk.isDone) {
                        logFirstSolutionDone(
                            queryLogger.getSourceLog(),
                            QueryDevFeatureLogger.getSolveModelLog(queryLogger.repo.currentState()?.solution),
                            queryLogger.repo.queryId().toString(),
                            chunk.solutionID,
                            queryLogger.repo.answerSnapshot().solveStartTime,
                            true
                        )
                    }
                }
            }
        }
    }
}
