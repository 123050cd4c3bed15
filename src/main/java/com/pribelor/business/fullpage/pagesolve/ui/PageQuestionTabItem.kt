package com.pribelor.business.fullpage.pagesolve.ui

/**
 * Holds what one tab renders: question id, title, selection, enabled state and look.
 */
data class PageQuestionTabItem(
    val qid: String,
    val title: String,
    val selected: Boolean,
    val enabled: Boolean,
    val visualState: PageQuestionTabVisualState,
)
