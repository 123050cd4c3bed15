/*
 * Holds the current solution and compares an answer against it. handleAction ignores every action,
 * so currentSolution only changes when code outside this class assigns it.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.query.result.AnswerWrapper
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel

class SolutionMatchHandler(
    repo: QueryResultViewModel,
    emit: (event: UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    var currentSolution: AnswerWrapper? = null

    override fun handleAction(action: ViewAction) {

    }

    /**
     * 当前[AnswerWrapper]是否与给定的[AnswerWrapper]相同。
     * 有answerId走 Id 比较，无 answerId 走 solutionId 比较
     */
    fun isSameSolution(answer: AnswerWrapper?): Boolean {
        // Null input never matches. With a non-zero answerId, 5 against a current answerId of 5
        // matches whatever the solutions are. An answerId of 0 falls back to comparing solutionID,
        // and a null current solution never matches.
        if (answer == null) return false

        if (answer.answerId != 0L) {
            if (currentSolution == null || answer.answerId != currentSolution?.answerId) {
                return false
            }
        } else {
            if (
                currentSolution == null ||
                currentSolution?.solution == null ||
                answer.solution.solutionID != currentSolution?.solution?.solutionID
            ) return false
        }
        return true
    }
}
