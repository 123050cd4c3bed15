/*
 * Names sets of PageQuestionSolvePageQuestionErrorMockSpec values, each built from two booleans
 * and listed in order. Some cases hold identical lists: QUESTION_ID_ONLY and
 * QUESTION_ID_ONLY_RETRY_ALLOWED both hold (false, true), and SOLUTION_ID and
 * SOLUTION_ID_RETRY_ALLOWED both hold (true, true). Code that compares specs rather than enum
 * constants cannot tell these pairs apart.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageQuestionSolvePageQuestionErrorMockCase(
  val specs: List<PageQuestionSolvePageQuestionErrorMockSpec>,
) {
  /**
   * Holds an empty spec list, so iterating its specs does nothing.
   */
  NONE(emptyList()),
  QUESTION_ID_ONLY(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(false, true)),
  ),
  SOLUTION_ID(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(true, true)),
  ),
  /**
   * Two specs in order: (false, true) first, then (true, true).
   */
  BOTH(
    listOf(
      PageQuestionSolvePageQuestionErrorMockSpec(false, true),
      PageQuestionSolvePageQuestionErrorMockSpec(true, true),
    ),
  ),
  QUESTION_ID_ONLY_RETRY_FORBIDDEN(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(false, false)),
  ),
  QUESTION_ID_ONLY_RETRY_ALLOWED(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(false, true)),
  ),
  SOLUTION_ID_RETRY_FORBIDDEN(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(true, false)),
  ),
  SOLUTION_ID_RETRY_ALLOWED(
    listOf(PageQuestionSolvePageQuestionErrorMockSpec(true, true)),
  ),
  /**
   * Lists all four combinations of the two flags, with the first flag varying slowest.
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
