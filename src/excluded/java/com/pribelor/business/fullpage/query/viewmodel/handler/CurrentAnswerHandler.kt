/*
 * Keeps the answer currently held by the handler and decides whether another selection refers to
 * the same one; it reacts to no view actions.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.event3.SolutionSelection
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class CurrentAnswerHandler(
    repo: QueryViewModelContract,
    emit: (UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    var currentAnswer: SolutionSelection? = null

    override fun onResult(action: ViewAction) {}

    /**
     * 是否是同一个答案
     *
     * @param answer SolutionSelection
     * @return Boolean
     */
    fun isSameAnswer(answer: SolutionSelection?): Boolean {
        if (answer == null) return false

        val inputAnswerId = answer.answerId

        // A zero answerId means no usable id, so matching falls back to solution ids; a null
        // current answer or null current solution gives false.
        if (inputAnswerId != 0L) {
            // 传入的 answerId 可用，则直接匹配 answerid
            return inputAnswerId == currentAnswer?.answerId
        }

        // 传入的 answerId 不可用，则需要用 solutionId 来匹配
        return (currentAnswer ?: return false)
            .solution
            ?.let {
                answer.solution.solutionID == it.solutionID
            } == true
    }

}
