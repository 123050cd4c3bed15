package com.pribelor.business.fullpage.pagesolve.ui

/**
 * 把题目 UI 状态格式化为 `qid:phase` 文本。
 */
internal object PageSolveQuestionLabel : (PageSolveQuestionUiState) -> CharSequence {
    /**
     * Phase is rendered through its toString(), matching QuestionLogLabel's output.
     */
    override fun invoke(it: PageSolveQuestionUiState): CharSequence = "${it.qid}:${it.phase}"
}
