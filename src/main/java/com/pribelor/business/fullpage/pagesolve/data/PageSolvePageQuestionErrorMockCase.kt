package com.pribelor.business.fullpage.pagesolve.data

/**
 * PageSolve page/question 错误 debug mock 场景。
 */
enum class PageSolvePageQuestionErrorMockCase(
    val specs: List<PageSolvePageQuestionErrorMockSpec>,
) {
    /**
     * No specs, so no page/question error is mocked.
     */
    NONE(emptyList()),

    // 单字段 x Debug retry 开关
    QUESTION_ID_ONLY(listOf(PageSolvePageQuestionErrorMockSpec(false, true))),
    SOLUTION_ID(listOf(PageSolvePageQuestionErrorMockSpec(true, true))),

    // 双字段共存：question_id -> solution_id
    BOTH(
        listOf(
            PageSolvePageQuestionErrorMockSpec(false, true),
            PageSolvePageQuestionErrorMockSpec(true, true),
        ),
    ),

    // 细粒度覆盖：字段 x debug retry 开关
    QUESTION_ID_ONLY_RETRY_FORBIDDEN(listOf(PageSolvePageQuestionErrorMockSpec(false, false))),
    /**
     * Repeats the single spec of QUESTION_ID_ONLY. SOLUTION_ID_RETRY_ALLOWED likewise repeats
     * SOLUTION_ID.
     */
    QUESTION_ID_ONLY_RETRY_ALLOWED(listOf(PageSolvePageQuestionErrorMockSpec(false, true))),
    /**
     * The RETRY_FORBIDDEN cases and half of RETRY_MATRIX are the only specs with shouldRetry =
     * false. Every other case allows retry.
     */
    SOLUTION_ID_RETRY_FORBIDDEN(listOf(PageSolvePageQuestionErrorMockSpec(true, false))),
    SOLUTION_ID_RETRY_ALLOWED(listOf(PageSolvePageQuestionErrorMockSpec(true, true))),

    // 双字段 x 双 retry 开关，覆盖 2x2 组合
    RETRY_MATRIX(
        listOf(
            PageSolvePageQuestionErrorMockSpec(false, false),
            PageSolvePageQuestionErrorMockSpec(false, true),
            PageSolvePageQuestionErrorMockSpec(true, false),
            PageSolvePageQuestionErrorMockSpec(true, true),
        ),
    ),
}
