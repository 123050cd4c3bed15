/*
 * Enumerates four named loading stages, with no fields or behavior.
 */
package com.pribelor.business.fullpage.query

enum class PageSolveLoadingStage {
    BEFORE_QUESTIONS,
    WAITING_SELECTED_QUESTION,
    PAGE_ERROR,
    QUESTION_RENDERING
}
