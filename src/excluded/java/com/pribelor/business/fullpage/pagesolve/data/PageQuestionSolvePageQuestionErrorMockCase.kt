package com.pribelor.business.fullpage.pagesolve.data

/**
 * Presets for question error mocks. Each spec says whether the error carries a solution id and
 * whether retry is allowed.
 */
enum class PageQuestionSolvePageQuestionErrorMockCase(
  val specs: List<PageQuestionSolvePageQuestionErrorMockSpec>,
) {
  /**
   * No specs.
   */
  NONE(emptyList()),
  /**
   * Same spec as QUESTION_ID_ONLY_RETRY_ALLOWED.
   */
  QUESTION_ID_ONLY(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = false, retryAllowed = true)),
  ),
  SOLUTION_ID(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = true, retryAllowed = true)),
  ),
  /**
   * One error without a solution id and one with it, both retryable.
   */
  BOTH(
    listOf(
      PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = false, retryAllowed = true),
      PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = true, retryAllowed = true),
    ),
  ),
  QUESTION_ID_ONLY_RETRY_FORBIDDEN(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = false, retryAllowed = false)),
  ),
  QUESTION_ID_ONLY_RETRY_ALLOWED(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = false, retryAllowed = true)),
  ),
  SOLUTION_ID_RETRY_FORBIDDEN(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = true, retryAllowed = false)),
  ),
  SOLUTION_ID_RETRY_ALLOWED(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(includeSolutionId = true, retryAllowed = true)),
  ),
  /**
   * Covers all four combinations of the two flags.
   */
  RETRY_MATRIX(
    listOf(
      PageQuestionSolvePageQuestionErrorMockSpec(false, false),
      PageQuestionSolvePageQuestionErrorMockSpec(false, true),
      PageQuestionSolvePageQuestionErrorMockSpec(true, false),
      PageQuestionSolvePageQuestionErrorMockSpec(true, true),
    ),
  ),
}
