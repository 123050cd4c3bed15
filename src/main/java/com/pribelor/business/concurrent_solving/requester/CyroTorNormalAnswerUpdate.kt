/*
 * Bundles one answer update: the question it belongs to (possibly null), the normal answer, and
 * the passthrough SSE events that came with it. findSolution looks up the answer's solution id in
 * that question.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CyroTorNormalAnswer
import app.cyrotor.action.CyroTorPassthroughEvent
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.welsato.h.question.proto.PB_QUESTION.Question

internal data class CyroTorNormalAnswerUpdate(
    val question: Question?,
    val answer: CyroTorNormalAnswer,
    val passthroughSseData: List<CyroTorPassthroughEvent>
) {
    /**
     * Resolves answer.solutionId within question, which may be null;
     * CyroTorSolutionUtils decides the fallback.
     */
    fun findSolution() = CyroTorSolutionUtils.findSolutionOrFallback(
        question,
        answer.solutionId
    )
}
