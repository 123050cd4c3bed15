/*
 * Holds the settings for a mocked page solve: question count, page image size, whether the first
 * solve is locked, and which error or fail-info case each stage simulates.
 */
package com.pribelor.business.fullpage.pagesolve.data

/**
 * With all defaults it asks for three questions, a zero-sized image and every case set to NONE.
 */
data class PageSolveMockOptions(
    val questionCount: Int = 3,
    val pageImageWidth: Int = 0,
    val pageImageHeight: Int = 0,
    val mockLockedFirstSolve: Boolean = false,
    val requestErrorMockCase: PageSolveRequestErrorMockCase = PageSolveRequestErrorMockCase.NONE,
    val pageQuestionErrorMockCase: PageSolvePageQuestionErrorMockCase = PageSolvePageQuestionErrorMockCase.NONE,
    val historyPageFailInfoMockCase: FullPagePageFailInfoMockCase = FullPagePageFailInfoMockCase.NONE,
    val historyFailInfoMockCase: FullPageQuestionFailInfoMockCase = FullPageQuestionFailInfoMockCase.NONE,
    val pageQuestionSolveErrorMockCase: PageQuestionSolvePageQuestionErrorMockCase = PageQuestionSolvePageQuestionErrorMockCase.NONE,
    val pageQuestionSolveTransportErrorMockCase: PageQuestionSolveTransportErrorMockCase = PageQuestionSolveTransportErrorMockCase.NONE,
)
