/*
 * Handles each solve callback for one question. It records first-answer success when the chunk is
 * done. It logs first-chunk latency once. It then always passes the chunk to first-solution
 * tracking. The latency log reads and clears the repository's shared startTime, so only the first
 * callback that arrives in solve round 1 while startTime is set gets logged.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.commonbusiness.context.track.logEventWithParams

internal class ChunkPassthroughCallback(
    private val repository: PageSolveRepository,
    private val meta: PageQuestionMeta,
) : (SOLVE_EVENT.SolveEventType, PB_QUESTION.Solution?, SOLVE_EVENT.Chunk?) -> Unit {
    override fun invoke(eventType: SOLVE_EVENT.SolveEventType, solution: PB_QUESTION.Solution?, stageChunk: SOLVE_EVENT.Chunk?) {
        val qid = meta.qid
        // A null chunk counts as not done, so success is not tracked for it.
        if (stageChunk?.isDone == true) {
            repository.trackFirstAnswerSuccess(qid)
        }
        // Report the latency of the first chunk of the first solve round, only once
        if (repository.eventDispatcher.getSolveRound(qid) == 1L) {
            val t0 = repository.startTime
            if (t0 != null) {
                // startTime is cleared before logging, so later callbacks find null and skip the
                // log until startTime is set again.
                repository.startTime = null
                LogParams().apply {
                    put("type", "full_page_first_chunk_receive")
                    put("scene", eventType.name)
                    put("solution_type", solution?.userSolutionSetting?.solveModelKey ?: solution?.solutionType)
                    put("question_id", solution?.questionID)
                    put("solution_id", solution?.solutionID)
                    // Elapsed milliseconds since startTime. For example, a start of 1000 and a
                    // current time of 1350 gives 350.
                    put("duration", System.currentTimeMillis() - t0)
                }.also {
                    logEventWithParams("dev_query_event", it, true)
                }
            }
        }
        // This runs on every callback, whether or not the chunk is done or latency was logged.
        repository.trackFirstSolutionDone(qid, solution, stageChunk)
    }
}
