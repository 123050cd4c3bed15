/*
 * One solution entry within a question, tracking its phase, streamed chunks and merged answer
 * text; solutionId defaults to the key's id, and applyChunk builds each entry anew.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT

data class PageSolutionState(
    val key: SolutionKey,
    val phase: SolutionPhase = SolutionPhase.IDLE,
    val solutionId: String? = key.solutionId,
    val solution: PB_QUESTION.Solution? = null,
    val chunks: List<SOLVE_EVENT.Chunk> = emptyList(),
    val latestChunk: SOLVE_EVENT.Chunk? = null,
    val answerText: String = "",
    val error: PageSolveError? = null,
    val locked: Boolean = false,
)
