package com.pribelor.business.quiz.detail

/**
 * Quiz 退出行为。
 *
 * @see [QuizDetailActivity.onBackPressed]  PREVIEW → BACK；COMPLETED → EXIT
 */
enum class QuizExitAction {
    BACK,
    EXIT,
    /**
     * Accepted only in COMPLETED; onBackPressed never sends this action.
     */
    DONE,
}
