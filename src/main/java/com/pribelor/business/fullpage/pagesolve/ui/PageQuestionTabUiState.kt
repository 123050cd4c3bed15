package com.pribelor.business.fullpage.pagesolve.ui

/**
 * Describes one question tab by its phase rather than by a visual state.
 */
data class PageQuestionTabUiState(
    val qid: String,
    val title: String,
    val phase: PageQuestionUiPhase,
    val selected: Boolean,
    val enabled: Boolean,
)
