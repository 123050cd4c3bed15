/*
 * Immutable page-wide progress snapshot, defaulting to an idle page with no questions or error.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class PageRepoState(
    val phase: PageRepoPhase = PageRepoPhase.IDLE,
    val totalQuestions: Int = 0,
    val finishedQuestions: Int = 0,
    val firstSwitchDone: Boolean = false,
    val error: PageSolveError? = null,
)
