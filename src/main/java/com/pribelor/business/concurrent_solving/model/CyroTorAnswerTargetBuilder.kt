package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CymemexAnswerTarget
import app.cyrotor.action.CyroTorCymemexUiState

/**
 * The Real Tutor answer that feedback and read reports are about: the launch's page and trace, and
 * the ids of the solution's preferred answer. Null until all of them are known.
 */
internal object CyroTorAnswerTargetBuilder {

    fun buildAnswerTarget(cymemex: CyroTorCymemexUiState): CymemexAnswerTarget? {
        val handle = cymemex.handle?.takeIf { it.pageId.isNotBlank() && it.traceId.isNotBlank() } ?: return null
        val solution = cymemex.solution ?: return null
        val answer = SolutionResponseMapper.findPreferredAnswerExt(solution) ?: return null
        val questionId = solution.questionID.takeIf { it > 0L } ?: handle.questionId?.toLongOrNull() ?: return null
        val solutionId = solution.solutionID.takeIf { it > 0L } ?: handle.solutionId?.toLongOrNull() ?: return null
        val answerId = answer.answerID.takeIf { it > 0L } ?: return null
        return CymemexAnswerTarget(handle.pageId, handle.traceId, questionId, solutionId, answerId)
    }
}
