/*
 * Sends one tracking report for a tab click, built from a snapshot of page UI state. The page
 * model supplies question indices and readiness.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.monitor.FullPageTechTracker

/**
 * 上报题目 tab 点击时目标题的求解状态。
 *
 * 就绪题目的序号从 1 开始计数；没有就绪题目时最大序号记为 0。
 */
internal class QuestionTabClickReporter(
    private val currentState: PageSolveUiState,
    private val model: PageSolveViewModel,
    private val targetQid: String,
) : () -> Unit {
    override fun invoke() {
        // An unknown target qid sends nothing.
        val q = currentState.questions.firstOrNull { it.qid == targetQid } ?: return
        val tabIndex = model.indexOfQuestion(currentState, targetQid)
        val currentIndex = model.indexOfQuestion(currentState, currentState.selectedQid)
        // Example: with questions A, B and C where A and C are ready, this gives [1, 3], so the
        // ready count is 2 and the max is 3.
        val readyIndices = currentState.questions.mapIndexedNotNull { index, item ->
            if (model.isQuestionReady(item, currentState.questionUiStateByQid[item.qid])) index + 1 else null
        }
        val state = currentState.questionUiStateByQid[targetQid]
        // Prefers a non-blank solutionIDStr from the loaded answer, then the numeric solutionID as
        // text, and falls back to the question's own solutionId when no solution is selected.
        val solutionIdStr = state
            ?.answerData
            ?.selection
            ?.solution
            ?.let { it.solutionIDStr?.takeIf(String::isNotBlank) ?: it.solutionID.toString() }
            ?: q.solutionId
        FullPageTechTracker.reportQuestionTabClickState(
            currentState.pageId,
            targetQid,
            solutionIdStr,
            q.phase.name.lowercase(),
            model.isQuestionReady(q, state),
            readyIndices.size,
            currentState.questions.size,
            readyIndices.maxOrNull() ?: 0,
            tabIndex,
            currentIndex,
        )
    }
}
