package com.pribelor.business.fullpage.pagesolve.ui

/**
 * 子题 UI state。
 */
data class PageSolveQuestionUiState(
    val qid: String,
    val index: Int,
    val phase: PageQuestionUiPhase,
    val stemText: String,
    val answerText: String,
    val solutionId: String?,
    val errorMessage: String?,
    val selected: Boolean,
    val h5ResetQuestionToken: Long,
    val h5ResetQuestionBaseSolutionId: String?,
    val preferH5LoadingOnErrorRefresh: Boolean,
    val useNativeErrorState: Boolean,
)
