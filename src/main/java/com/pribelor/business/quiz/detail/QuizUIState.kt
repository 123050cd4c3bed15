/*
 * Immutable snapshot of one quiz screen's state; session, question, tracking and preview-scroll
 * parts may be null.
 */
package com.pribelor.business.quiz.detail

data class QuizUIState(
    val quizID: String,
    val quizSessionID: String?,
    val currentQuestionID: String?,
    val phase: QuizUIPhase,
    // 用户交互行为
    val tracking: QuizTrackingState?,
    // 题目预览相关状态
    val previewScroll: QuizPreviewScrollState?
)
