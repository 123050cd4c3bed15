package com.pribelor.business.quiz.detail

/**
 * Quiz 当前阶段。
 */
enum class QuizUIPhase {
    /**
     * Only BACK exits here; QUESTION refuses every action in tryExitQuiz.
     */
    PREVIEW,
    /** 答题中 */
    QUESTION,
    /** 答题完成 */
    COMPLETED,
}
