package com.pribelor.business.fullpage.pagesolve.ui

/**
 * 把题目 UI 状态压缩为日志摘要里的 `qid:phase` 文本。
 */
internal object QuestionLogLabel : (PageSolveQuestionUiState) -> CharSequence {
    /**
     * Produces exactly the same text as PageSolveQuestionLabel.
     */
    override fun invoke(it: PageSolveQuestionUiState): CharSequence = "${it.qid}:${it.phase}"
}
